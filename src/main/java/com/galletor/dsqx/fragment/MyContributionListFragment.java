/*
 * Shows the user's contribution score above a paged list of SignUp records loaded from the credit
 * endpoint. onCreateView keeps the inflater so that onViewCreated, which runs after the base class
 * has built the list, can inflate a header holding the score and add it to mListView. The score is
 * read from the locally stored UserInfo, not from the list response. Each page request sends
 * pageNo and pageSize and is tagged with what 1 for the response handling.
 */
package com.galletor.dsqx.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.dsqx.R;
import com.galletor.dsqx.adapter.ContributionAdapter;
import com.galletor.dsqx.base.BaseListFragment;
import com.galletor.dsqx.bean.SignUp;
import com.galletor.dsqx.bean.UserInfo;
import com.galletor.dsqx.dao.UserInfoDao;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.http.UrlPath;

import java.util.List;

/**
 * 个人贡献值
 */
public class MyContributionListFragment extends BaseListFragment<SignUp> {

    TextView scoreTv;//分值
    LayoutInflater inflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept for initView, which runs later from onViewCreated and receives no inflater of its
        // own.
        this.inflater = inflater;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(inflater);
        setListener();
    }

    @Override
    protected ContributionAdapter getListAdapter() {
        isNormalList = false;
        ContributionAdapter contributionAdapter = new ContributionAdapter();
        return contributionAdapter;
    }


    /**
     * Inflates the header with no parent and fills it from the cached user record, so a stored
     * credit of 120 shows as "120分"; the header is added as a ListView header, so it sits above
     * all list rows.
     */
    public void initView(LayoutInflater inflater) {
        //动态配置配置 head
        View headView = inflater.inflate(R.layout.contribution_head_view, null);
        scoreTv = (TextView) headView.findViewById(R.id.score_tv);
        UserInfoDao userInfoDao = UserInfoDao.instance(context);
        UserInfo userInfo = userInfoDao.getUserInfoFromStr();
        scoreTv.setText(userInfo.getCredit() + "分");
        mListView.addHeaderView(headView);
        mListView.setDividerHeight(1);
    }


    @Override
    public void setListener() {

    }

    public void onClick(View v) {
    }


    @Override
    protected void sendRequestData() {
        // A new RequestParams on every call, so parameters from an earlier page never carry over;
        // mCurrentPage picks the page and what 1 tags the response.
        paramMap = new RequestParams();
        paramMap.put("pageNo", mCurrentPage);
        paramMap.put("pageSize", getPageSize());
        requestGet(UrlPath.HTTP_FINDCREDIT,
                1, new TypeToken<ResponseResult<List<SignUp>>>() {
                }.getType());
    }


    public void onResume() {
        super.onResume();
    }


}
