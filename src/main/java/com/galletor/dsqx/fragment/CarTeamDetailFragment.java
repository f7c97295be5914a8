/*
 * Reads a TeamBean from the "team" argument in onCreate and puts its image, name, location and
 * member count in a header above the list. BaseListFragment handles paging, the adapter and the
 * results; this class supplies the header, the adapter, the request parameters and the click
 * target.
 */
package com.galletor.dsqx.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.dsqx.R;
import com.galletor.dsqx.adapter.TeamPersonListAdapter;
import com.galletor.dsqx.base.BaseListFragment;
import com.galletor.dsqx.bean.ActivityBean;
import com.galletor.dsqx.bean.SimpleBackPage;
import com.galletor.dsqx.bean.TeamBean;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.http.UrlPath;
import com.galletor.dsqx.utils.ImageLoaderUtil;
import com.galletor.dsqx.utils.UIHelper;

import java.util.List;

/**
 * One car team (argument "team", a TeamBean): its head view above the list of its members.
 */
public class CarTeamDetailFragment extends BaseListFragment<ActivityBean> {

    TeamBean team;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null and hold a team, because initView and sendRequestData use
        // team without a check.
        team = (TeamBean) getArguments().getSerializable("team");
    }

    @Override
    public void initView(View view) {
        // Inflated with a null parent, because the ListView takes this view as a header rather
        // than as a child of a container.
        View head = LayoutInflater.from(context).inflate(R.layout.team_head_view, null);
        ImageLoaderUtil.loadUserImage(team.getImage(), (ImageView) head.findViewById(R.id.user_avator_iv));
        ((TextView) head.findViewById(R.id.name_tv)).setText(team.getTeamName());
        ((TextView) head.findViewById(R.id.desc_tv)).setText(team.getLocation());
        ((TextView) head.findViewById(R.id.member_count_tv)).setText("成员数:" + team.getUserCount());
        // The false flag makes the header unselectable. List positions still count the header, so
        // each member sits one place after its index in the data.
        mListView.addHeaderView(head, null, false);
        // The header is added before the base setup in super.initView runs.
        super.initView(view);
    }

    @Override
    protected TeamPersonListAdapter getListAdapter() {
        return new TeamPersonListAdapter();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle args = new Bundle();
        args.putSerializable("BUNDLE_SHOW_TITLE", false);
        // Only the title flag is passed. Position and id are ignored, so every member opens the
        // same page with no member data.
        UIHelper.showSimpleBack(getActivity(), SimpleBackPage.TEAM_PERSONDETAIL, args);
    }

    @Override
    protected void sendRequestData() {
        paramMap = new RequestParams();
        paramMap.put("pageNo", mCurrentPage);
        paramMap.put("pageSize", getPageSize());
        // The team id is sent together with the paging values, so each page holds only this team's
        // members.
        paramMap.put("teamID", team.getTeamID());
        requestGet(UrlPath.HTTP_TEAM_MEMBERS, 1, new TypeToken<ResponseResult<List<ActivityBean>>>() {
        }.getType());
    }
}
