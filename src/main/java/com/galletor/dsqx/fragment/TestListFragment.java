/*
 * Shows a list of TestList items from a recommendation endpoint, using BaseListFragment with
 * TestListAdapter, and the row and click hooks left empty.
 */
package com.galletor.dsqx.fragment;

import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.galletor.dsqx.http.UrlPath;
import com.galletor.dsqx.adapter.TestListAdapter;
import com.galletor.dsqx.base.BaseListFragment;
import com.galletor.dsqx.bean.TestList;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.http.ResponseResultList;

public class TestListFragment extends BaseListFragment<TestList> {

	@Override
	protected TestListAdapter getListAdapter() {
		return new TestListAdapter();
	}

	public void initView(View view) {
		super.initView(view);
	}

	public void setListener() {
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void sendRequestData() {
		// The endpoint is SERVER_ADDR plus a fixed path. No page number or size is put into
		// paramMap here, and the reply is parsed as a ResponseResult wrapping a
		// ResponseResultList.
		requestGet(UrlPath.SERVER_ADDR + "HealthManager_web/homepage/recommend/getRecommend.do",1,
				new TypeToken<ResponseResult<ResponseResultList<TestList>>>() {
				}.getType());
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
