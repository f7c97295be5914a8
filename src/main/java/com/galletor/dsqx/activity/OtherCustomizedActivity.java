/*
 * Customization list loaded page by page from the server, where each row can be liked or commented
 * on. The adapter callbacks store the tapped row in postionCustom. A like posts at once with tag
 * 2; a comment opens the bottom bar and keyboard, and the send button then posts the text for that
 * row with tag 3. handleMessage updates the stored row's counts and comments on success and leaves
 * page loads (tag 1) to the base list class, while the root layout shows or hides the comment bar
 * as the keyboard opens or closes.
 */
package com.galletor.dsqx.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.dsqx.R;
import com.galletor.dsqx.adapter.OtherCustomAdapter;
import com.galletor.dsqx.base.BaseListActivity;
import com.galletor.dsqx.bean.CommentChild;
import com.galletor.dsqx.bean.OtherCustoms;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.http.UrlPath;
import com.galletor.dsqx.utils.StringUtil;
import com.galletor.dsqx.utils.SystemUtil;
import com.galletor.dsqx.utils.ToastUtil;
import com.galletor.dsqx.view.EmptyLayout;
import com.galletor.dsqx.view.KeyboardListenRelativeLayout;
import com.galletor.dsqx.view.LineEditText;
import com.galletor.dsqx.view.TitleView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

/**
 * 定制界面
 */

public class OtherCustomizedActivity extends BaseListActivity<OtherCustoms> {
    @InjectView(R.id.comment_et)
    LineEditText commentEt;
    @InjectView(R.id.send_btn)
    Button sendBtn;
    @InjectView(R.id.comment_relly)
    RelativeLayout commentRelly;
    @InjectView(R.id.custom_layout)
    KeyboardListenRelativeLayout customLayout;

    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_customized_listview;
    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {
        titleView = (TitleView) findViewById(R.id.titleView);
        mListView = (ListView) findViewById(R.id.fragment_list_view);
        ptrFrame = (PtrClassicFrameLayout) findViewById(R.id.fragment_ptr_frame);
        mErrorLayout = (EmptyLayout) findViewById(R.id.error_layout);
        // setDividerHeight takes pixels, so rows are 10 px apart whatever the screen density.
        mListView.setDividerHeight(10);
        titleView.setTitle("定制列表");
        titleView.setBackButtonShow(true);
        // Title-view clicks reach onClick, where R.id.blackBut finishes the activity.
        titleView.setListener(this);
        super.initView();
    }

    // 用于请求网络数据
    protected void sendRequestData() {
        params = new RequestParams();
        params.put("pageNo", mCurrentPage);
        params.put("pageSize", getPageSize());
        params.put("orderType", "1");
        // orderType is always "1" here, and tag 1 leaves the page reply to the base list class.
        requestGet(UrlPath.HTTP_FINDCUSTOMLIST, 1, new TypeToken<ResponseResult<List<OtherCustoms>>>() {
        }.getType());
    }

    // 获取当前展示的Adapter;
    protected OtherCustomAdapter getListAdapter() {
        OtherCustomAdapter otherCustomAdapter = new OtherCustomAdapter(this);
        otherCustomAdapter.setOnClikeInterface(new OtherCustomAdapter.OnClikeInterface() {
            //点赞
            @Override
            public void doLike(int postion) {
                postionCustom = postion;
                params = new RequestParams();
                // Sends the row's id with type 7; the tag-2 reply raises that row's like count.
                params.put("id", mAdapter.getItem(postion).getId());
                params.put("type", 7);
                requestPost(UrlPath.HTTP_ADD_PRAISE, 2, new TypeToken<ResponseResult<String>>() {
                }.getType());
            }

            @Override
            public void doComment(int position) {
                postionCustom = position;
                // The comment itself is sent later by the send button, for the row stored here.
                commentRelly.setVisibility(View.VISIBLE);
                commentEt.requestFocus();
                SystemUtil.KeyBoardOpen((Activity) context, commentEt);
            }
        });
        return otherCustomAdapter;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {

    }

    /**
     * 初始化监听器
     */
    @Override
    public void setListener() {
        sendBtn.setOnClickListener(this);
        customLayout.setOnKeyboardStateChangedListener(new KeyboardListenRelativeLayout.IOnKeyboardStateChangedListener() {

            @Override
            public void onKeyboardStateChanged(int state) {
                // Any state other than the two handled ones leaves the comment bar as it is.
                switch (state) {
                    // 键盘弹出
                    case -3:
                        commentRelly.setVisibility(View.VISIBLE);
                        break;
                    // 键盘收起
                    case -2:
                        commentRelly.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.blackBut:
                finish();
                break;
            case R.id.send_btn:
                doComment();
                break;
        }
    }

    private void doComment() {
        // Nothing is sent when the field is empty per StringUtil.isNull; otherwise the comment
        // goes to the row remembered in postionCustom.
        if (!StringUtil.isNull(getTextValue(commentEt))) {
            showDialog("评论中...");
            params = new RequestParams();
            params.put("id", mAdapter.getItem(postionCustom).getId());
            params.put("type", 7);
            params.put("content", getTextValue(commentEt));
            requestPost(UrlPath.HTTP_ADDCOMMENT, 3, new TypeToken<ResponseResult<CommentChild>>() {
            }.getType());
        }
    }

    /**
     * Row last tapped for a like or comment; both requests and their replies index the adapter
     * with it.
     */
    int postionCustom;

    /**
     * 处理请求返回的消息
     *
     * @return 是否已处理
     */
    @Override
    public boolean handleMessage(Message msg) {

        // A rejected tag-2 or tag-3 reply returns false at once; accepted ones and all other tags
        // fall through to super.handleMessage.
        switch (msg.what) {

            case 2:
                ResponseResult reqBean = (ResponseResult) msg.obj;

                if (handleResult(reqBean)) {
                    ToastUtil.show(context, "点赞成功");
                    // Updates the count locally instead of reloading, so a row showing praiseNo 4
                    // shows 5 after a successful like.
                    mAdapter.getItem(postionCustom).setPraiseNo(mAdapter.getItem(postionCustom).getPraiseNo() + 1);
                    mAdapter.notifyDataSetChanged();
                } else {
                    return false;
                }
                break;
            case 3:
                ResponseResult commentResult = (ResponseResult) msg.obj;

                if (handleResult(commentResult)) {
                    ToastUtil.show(context, "评论成功");
                    // The field is cleared, then the returned comment is appended to the row's
                    // comment list and commentNo is raised by one, for example from 2 to 3.
                    commentEt.setText("");
                    CommentChild comment = (CommentChild) commentResult.getResult();
                    mAdapter.getItem(postionCustom).getComment().add(comment);
                    mAdapter.getItem(postionCustom).setCommentNo(mAdapter.getItem(postionCustom).getCommentNo() + 1);
                    mAdapter.notifyDataSetChanged();
                } else {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are bound right after super.onCreate; the fields used by setListener and the
        // callbacks are null until then.
        ButterKnife.inject(this);
    }

}
