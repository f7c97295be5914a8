/*
 * Shows the user's level list of ActivityBean rows in its own layout with pull-to-refresh and an
 * error view. onCreateView inflates the layout, assigns the list, refresh frame and error layout,
 * then lets the base class set up the list. Pages are requested with pageNo only, tagged what 1,
 * which handleMessage passes to the base class. A what 2 response is treated as a delete result:
 * on success the row at postionOper is removed and a toast shown.
 */
package com.galletor.dsqx.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.dsqx.R;
import com.galletor.dsqx.adapter.LevelListAdapter;
import com.galletor.dsqx.base.BaseSimpleListFragment;
import com.galletor.dsqx.bean.ActivityBean;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.http.UrlPath;
import com.galletor.dsqx.utils.ToastUtil;
import com.galletor.dsqx.view.EmptyLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

/**
 * 个人皇榜 list 公用
 */
public class MyLevelFragment extends BaseSimpleListFragment<ActivityBean> {
    /**
     * Index of the row removed when a what 2 response succeeds; an int field, so 0 until assigned.
     */
    int postionOper;//操作的postion
    LevelListAdapter levelListAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Same order as the other fragments: inflate, inject, initView, setListener.
     */
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_mylevel_listview, container, false);
        context = getActivity();
        ButterKnife.inject(this, view);
        initView(view);
        setListener();
        return view;
    }

    @Override
    public void initView(View view) {
        // The three fields are assigned first so that super.initView() runs with the list, refresh
        // frame and error layout already set.
        mListView = (ListView) view.findViewById(R.id.fragment_list_view);
        ptrFrame = (PtrClassicFrameLayout) view.findViewById(R.id.fragment_ptr_frame);
        mErrorLayout = (EmptyLayout) view.findViewById(R.id.error_layout);
        super.initView();
    }

    @Override
    protected LevelListAdapter getListAdapter() {
        // The adapter is also kept in levelListAdapter as well as being returned to the base
        // class.
        levelListAdapter = new LevelListAdapter(false);
        return levelListAdapter;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    protected void afterRequestData() {

    }

    //删除
    private void delDialog() {
    }


    @Override
    protected void sendRequestData() {
        // Unlike the other list fragments, no pageSize is sent.
        paramMap = new RequestParams();
        paramMap.put("pageNo", mCurrentPage);
        requestGet(UrlPath.HTTP_GETMEDALLIST,
                1, new TypeToken<ResponseResult<List<ActivityBean>>>() {
                }.getType());
    }


    public void onResume() {
        super.onResume();
    }


    /**
     * On a failed what 2 result, returns false at once without calling the base handler; on
     * success the toast and removal happen before the base handler runs.
     */
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                ResponseResult result = (ResponseResult) msg.obj;
                if (!handleResult(result)) {
                    return false;
                }
                ToastUtil.show(context, "删除成功");
                // Looks up the item at postionOper and removes that item from the adapter.
                mAdapter.removeItem(mAdapter.getItem(postionOper));
                return super.handleMessage(msg);
            default:
                return super.handleMessage(msg);
        }
    }

    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

}
