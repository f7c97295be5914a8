/*
 * Team list used as a tab. newInstance stores the tab's type in the arguments, and sendRequestData
 * sends it to the team-list endpoint together with the page and page size. Tapping a row hands
 * that TeamBean to the car-team detail page.
 */
package com.galletor.dsqx.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.dsqx.adapter.MyCarTeamAdapter;
import com.galletor.dsqx.base.BaseListFragment;
import com.galletor.dsqx.bean.SimpleBackPage;
import com.galletor.dsqx.bean.TeamBean;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.http.UrlPath;
import com.galletor.dsqx.utils.UIHelper;

import java.util.List;

/**
 * Team list of one MyCarTeamFragment tab: type 0 my teams, 1 nearby teams.
 */
public class MyCarTeamListFragment extends BaseListFragment<TeamBean> {

    /**
     * Instances must come from here, because sendRequestData reads "type" from the arguments.
     */
    public static Fragment newInstance(int type) {
        MyCarTeamListFragment fragment = new MyCarTeamListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected MyCarTeamAdapter getListAdapter() {
        return new MyCarTeamAdapter();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle args = new Bundle();
        // The whole TeamBean goes under "team", which is the key CarTeamDetailFragment reads in
        // onCreate.
        args.putSerializable("team", mAdapter.getItem(position));
        UIHelper.showSimpleBack(getActivity(), SimpleBackPage.CARTEAM_DETAIL, args);
    }

    @Override
    protected void sendRequestData() {
        paramMap = new RequestParams();
        paramMap.put("pageNo", mCurrentPage);
        paramMap.put("pageSize", getPageSize());
        // A missing "type" reads as 0.
        paramMap.put("type", getArguments().getInt("type"));
        requestGet(UrlPath.HTTP_TEAM_LIST, 1, new TypeToken<ResponseResult<List<TeamBean>>>() {
        }.getType());
    }
}
