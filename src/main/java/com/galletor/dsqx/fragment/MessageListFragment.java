/*
 * Shows one page at a time of messages filtered by the status given to newInstance, which is sent
 * to the server as msgType. The base list class drives paging through sendRequestData, and replies
 * reach handleMessage, where a successful what-2 result removes one row before the base handling
 * runs. Tapping a row opens MessageListActivity with that row's MessageBean, except when status is
 * 1.
 */
package com.galletor.dsqx.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.dsqx.activity.MessageListActivity;
import com.galletor.dsqx.adapter.MessageListAdapter;
import com.galletor.dsqx.base.BaseListFragment;
import com.galletor.dsqx.bean.MessageBean;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.http.UrlPath;
import com.galletor.dsqx.utils.ActivityManager;
import com.galletor.dsqx.utils.ToastUtil;

import java.util.List;

public class MessageListFragment extends BaseListFragment<MessageBean> {
    /**
     * Message type read from the "status" argument and used by both the request filter and the
     * click rule; it stays 0 when the argument is absent.
     */
    int status;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached only after the base onViewCreated has returned, so the base view setup is
        // finished first.
        setListener();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("status"))
                status = bundle.getInt("status");
        }
    }

    /**
     * Passes status through the arguments Bundle, which onCreate reads back; for example
     * newInstance(1) gives a list whose rows do nothing when tapped.
     */
    public static MessageListFragment newInstance(int status) {
        MessageListFragment newFragment = new MessageListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    protected MessageListAdapter getListAdapter() {
        MessageListAdapter adapter = new MessageListAdapter();
        return adapter;
    }

    @Override
    public void setListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows open a conversation only for status values other than 1.
                if(status != 1){
                    Intent intent = new Intent(getActivity(), MessageListActivity.class);
                    // The list has no header, so the position is the adapter index.
                    intent.putExtra("sendUserId",mAdapter.getItem(position));
                    ActivityManager.getManager().goTo(getActivity(), intent);
                }
            }
        });
        // ListView divider height is given in pixels.
        mListView.setDividerHeight(10);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void sendRequestData() {
        // A new RequestParams on each call keeps parameters from an earlier request from carrying
        // over; mCurrentPage and getPageSize come from the base paging.
        paramMap = new RequestParams();
        paramMap.put("pageNo", mCurrentPage);
        paramMap.put("pageSize", getPageSize());
        paramMap.put("msgType", status);
        // Request id 1 with a type token that asks for the body to be parsed as a list of
        // MessageBean.
        requestGet(UrlPath.HTTP_MESSAGELIST, 1
                , new TypeToken<ResponseResult<List<MessageBean>>>() {
                }.getType());
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Adapter index of the row that a successful what-2 reply removes.
     */
    int postionOper;

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                ResponseResult responseResult = (ResponseResult) msg.obj;
                // On a failed result handleResult returns false, and the method returns without
                // removing a row or reaching the base handler.
                if (!handleResult(responseResult)) {
                    return false;
                }
                ToastUtil.show(context, "取消成功");
                mAdapter.removeItem(mAdapter.getItem(postionOper));
                // falls through to the base handling
            default:
                return super.handleMessage(msg);
        }
    }
}
