/*
 * Shows one team ranking list, paged, for the period passed as the type argument. newInstance
 * stores type in the arguments and onCreate reads it back. sendRequestData sends it as period,
 * together with the page number and page size, in a GET to HTTP_TEAM_RANK. The list gets a header
 * view, and after the first page loads afterRequestData fills that header with the first team's
 * name and image.
 */
package com.galletor.dsqx.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.dsqx.R;
import com.galletor.dsqx.adapter.RankListAdapter;
import com.galletor.dsqx.base.BaseListFragment;
import com.galletor.dsqx.bean.TeamBean;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.http.UrlPath;
import com.galletor.dsqx.utils.ImageLoaderUtil;
import com.galletor.dsqx.utils.StringUtil;

import java.util.List;

public class RankListFragment extends BaseListFragment<TeamBean> {
    ImageView user_avator_iv;
    TextView name_tv;
    LayoutInflater inflater;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept for onViewCreated, which needs it to inflate the header after the base class has
        // built mListView.
        this.inflater=inflater;
        View v = super.onCreateView(inflater, container, savedInstanceState);
        return v;
    }

    /**
     * 榜单类型 日月年周
     */
    String type;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("type")) {
              type = bundle.getString("type");
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListener();
        initView(inflater);
        mListView.setDividerHeight(1);
        // Gives a 1-pixel divider in #323232 between rows.
        mListView.setDivider(new ColorDrawable(Color.parseColor("#323232")));
    }

    public static RankListFragment newInstance(String type) {
        RankListFragment fragment = new RankListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected RankListAdapter getListAdapter() {
        // Clears the base class flag isNormalList each time the adapter is created, before handing
        // back a RankListAdapter.
        isNormalList = false;
        return new RankListAdapter(getActivity());
    }

    public void initView(LayoutInflater inflater) {
        View viewFlowChileView = inflater.inflate(R.layout.occupy_cover_view, null);
        // As a header this view takes list position 0, so item click positions run one ahead of
        // adapter indexes.
        mListView.addHeaderView(viewFlowChileView);
        user_avator_iv=(ImageView)viewFlowChileView.findViewById(R.id.user_avator_iv);
        name_tv=(TextView)viewFlowChileView.findViewById(R.id.name_tv);

    }

    @Override
    public void setListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {


        }
    }

    @Override
    protected void sendRequestData() {
        paramMap = new RequestParams();
        // mCurrentPage and getPageSize come from BaseListFragment, so paging is driven by the base
        // class.
        paramMap.put("pageNo", mCurrentPage);
        paramMap.put("pageSize", getPageSize());
        paramMap.put("period", type);
        requestGet(UrlPath.HTTP_TEAM_RANK, 1, new TypeToken<ResponseResult<List<TeamBean>>>() {}.getType());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                ResponseResult result = (ResponseResult) msg.obj;
                // A failed result stops here with false and never reaches the base class; a
                // successful one falls through into default.
                if (!handleResult(result)) {
                    return false;
                }
                // 成功时交给父类处理
            default:
                return super.handleMessage(msg);
        }
    }

    @Override
    protected void afterRequestData() {
        // Runs only for page 1 and only when the adapter holds data, so loading page 2 leaves the
        // header showing the first team from page 1.
        if (mCurrentPage == 1 && StringUtil.isListNoNull(mAdapter.getData())) {
            name_tv.setText(mAdapter.getItem(0).getTeamName());
            ImageLoaderUtil.loadUserImage(mAdapter.getItem(0).getImage(),user_avator_iv);
        }
    }
}
