/*
 * Shows a paged list of TestList rows fetched from a recommend path under SERVER_ADDR. Each row
 * click opens the ORDER_DETAIL simple-back page, no matter which row is tapped. Listeners are set
 * in onViewCreated, after the base class has created mListView. Requests send the page number as a
 * string under the name page and are tagged what 1.
 */
package com.galletor.dsqx.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.dsqx.http.UrlPath;
import com.galletor.dsqx.adapter.MyStudyTourListAdapter;
import com.galletor.dsqx.base.BaseListFragment;
import com.galletor.dsqx.bean.SimpleBackPage;
import com.galletor.dsqx.bean.TestList;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.utils.UIHelper;
import com.galletor.dsqx.view.PicCarouselView;

import java.util.List;

public class MyStudyTourListFragment extends BaseListFragment<TestList> {


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListener();
    }

    public static MyStudyTourListFragment newInstance() {
        MyStudyTourListFragment newFragment = new MyStudyTourListFragment();
        return newFragment;
    }

    @Override
    protected MyStudyTourListAdapter getListAdapter() {
        isNormalList = false;
        return new MyStudyTourListAdapter();
    }

    @Override
    public void setListener() {
        //list 详情
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.ORDER_DETAIL);
            }
        });
        // Sets a 10px gap between rows.
        mListView.setDividerHeight(10);
    }

    public void onClick(View v) {

    }

    @Override
    protected void sendRequestData() {
        paramMap = new RequestParams();
        // Sent as the key "page" with a String value, unlike the pageNo int used elsewhere.
        paramMap.put("page", "" + mCurrentPage);
        // Uses a path on SERVER_ADDR instead of a UrlPath constant.
        requestGet(UrlPath.SERVER_ADDR + "HealthManager_web/homepage/recommend/getRecommend.do",
                1, new TypeToken<ResponseResult<List<TestList>>>() {
                }.getType());
    }


    public void onResume() {
        super.onResume();
    }


    public class ThisPageOnListener implements PicCarouselView.MyPageOnClickListener {

        @Override
        public void click(int position) {
        }
    }
}
