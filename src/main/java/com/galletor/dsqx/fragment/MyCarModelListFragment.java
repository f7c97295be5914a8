/*
 * Pages through the user's car models. Each GET carries the current page and the page size. The
 * reply is parsed as a list of plain Entity items and shown through MyCarModelListAdapter.
 */
package com.galletor.dsqx.fragment;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.dsqx.adapter.MyCarModelListAdapter;
import com.galletor.dsqx.base.BaseListFragment;
import com.galletor.dsqx.bean.Entity;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.http.UrlPath;

import java.util.List;

/**
 * 我的车辆: my car models.
 */
public class MyCarModelListFragment extends BaseListFragment<Entity> {

    @Override
    protected MyCarModelListAdapter getListAdapter() {
        return new MyCarModelListAdapter();
    }

    @Override
    protected void sendRequestData() {
        paramMap = new RequestParams();
        paramMap.put("pageNo", mCurrentPage);
        paramMap.put("pageSize", getPageSize());
        requestGet(UrlPath.HTTP_MY_CARMODELS, 1, new TypeToken<ResponseResult<List<Entity>>>() {
        }.getType());
    }
}
