/*
 * Shows a paged list of activity records fetched by GET, with a header view inflated above the
 * rows, and every tapped row opens the same team person detail page. BaseListFragment drives the
 * flow: it takes the adapter from getListAdapter and calls sendRequestData, which reads the base
 * paging state mCurrentPage and getPageSize. The inflater from onCreateView is kept so that
 * onViewCreated can build the header. setListener runs in both onCreateView and onViewCreated, and
 * the second call replaces the click listener set by the first.
 */
package com.galletor.dsqx.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.dsqx.R;
import com.galletor.dsqx.adapter.TeamPersonDetailListAdapter;
import com.galletor.dsqx.base.BaseListFragment;
import com.galletor.dsqx.bean.ActivityBean;
import com.galletor.dsqx.bean.SimpleBackPage;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.http.UrlPath;
import com.galletor.dsqx.utils.UIHelper;

import java.util.List;

public class TeamPersonDetailFragment extends BaseListFragment<ActivityBean> {

	/**
	 * Saved in onCreateView so initView can inflate the header later in onViewCreated.
	 */
	LayoutInflater inflater;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;
		View view = super.onCreateView(inflater, container, savedInstanceState);
		setListener();
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Uses the inflater saved in onCreateView, so onCreateView must have run first.
		initView(inflater);
		setListener();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected TeamPersonDetailListAdapter getListAdapter() {
		isNormalList = false;
		return new TeamPersonDetailListAdapter();
	}

	public void initView(LayoutInflater inflater) {
		// Inflating with a null parent means the header root's layout params from XML are not
		// applied.
		View viewFlowChileView = inflater.inflate(R.layout.team_person_head_view, null);
		mListView.addHeaderView(viewFlowChileView);
	}

	public void setListener() {
		// position and id are not read, so every row, including the header, opens the same page.
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle args = new Bundle();
				// Sent as a Serializable Boolean so the target page hides its title.
				args.putSerializable("BUNDLE_SHOW_TITLE",false);
		    	UIHelper.showSimpleBack(getActivity(), SimpleBackPage.TEAM_PERSONDETAIL, args);
			}
		});
		mListView.setDividerHeight(0);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void sendRequestData() {
		paramMap = new RequestParams();
		paramMap.put("pageNo", mCurrentPage);
		paramMap.put("pageSize", getPageSize());
		// type is always 1 here. Request id 1 and the TypeToken tell the base class to parse the
		// reply as a ResponseResult holding a List of ActivityBean.
		paramMap.put("type", 1);
		requestGet(UrlPath.HTTP_ACTIVITY_LIST, 1,
				new TypeToken<ResponseResult<List<ActivityBean>>>() {
				}.getType());
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
