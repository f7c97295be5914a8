/*
 * Pages through the user's mileage records. BaseListFragment drives the paging and calls
 * sendRequestData, which sends the current page and the page size as a GET. The reply is parsed as
 * a list of ActivityBean and shown through MileageListAdapter.
 */
package com.galletor.dsqx.fragment;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.dsqx.adapter.MileageListAdapter;
import com.galletor.dsqx.base.BaseListFragment;
import com.galletor.dsqx.bean.ActivityBean;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.http.UrlPath;

import java.util.List;

/**
 * 总里程: my mileage records.
 */
public class MileageListFragment extends BaseListFragment<ActivityBean> {

    @Override
    protected MileageListAdapter getListAdapter() {
        return new MileageListAdapter();
    }

    @Override
    protected void sendRequestData() {
        paramMap = new RequestParams();
        paramMap.put("pageNo", mCurrentPage);
        paramMap.put("pageSize", getPageSize());
        requestGet(UrlPath.HTTP_MILEAGE_LIST, 1, new TypeToken<ResponseResult<List<ActivityBean>>>() {
        }.getType());
    }
}
