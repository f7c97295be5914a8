/*
 * Conversation screen with one sender: loads the messages between the logged-in user and that
 * sender page by page, and lets the user delete an entry by long press or send a new one from the
 * bottom bar. initView reads the sender from the intent and the current user from UserInfoDao, and
 * later requests use both. Requests are tagged 1 (page load, left to the base list class), 2
 * (delete) and 3 (send), and handleMessage updates the adapter for 2 and 3. currentPostion carries
 * the long-pressed row from the adapter callback to the delete request and its reply.
 */
package com.galletor.dsqx.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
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
import com.galletor.dsqx.adapter.MessageDetailAdapter;
import com.galletor.dsqx.base.BaseListActivity;
import com.galletor.dsqx.bean.MessageBean;
import com.galletor.dsqx.bean.MessageDetail;
import com.galletor.dsqx.bean.UserInfo;
import com.galletor.dsqx.dao.UserInfoDao;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.http.UrlPath;
import com.galletor.dsqx.utils.StringUtil;
import com.galletor.dsqx.utils.ToastUtil;
import com.galletor.dsqx.view.EmptyLayout;
import com.galletor.dsqx.view.InquiryDialog;
import com.galletor.dsqx.view.LineEditText;
import com.galletor.dsqx.view.TitleView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

/**
 * 消息详情界面
 */
public class MessageListActivity extends BaseListActivity<MessageDetail> {
    @InjectView(R.id.send_btn)
    Button sendBtn;
    @InjectView(R.id.comment_relly)
    RelativeLayout commentRelly;
    private UserInfo userInfo;

    private MessageBean messageBean;
    @InjectView(R.id.comment_et)
    LineEditText commentEt;

    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_messagedetail_listview;
    }


    /**
     * 初始化view
     */
    @Override
    public void initView() {
        // The extra under key "sendUserId" holds a whole MessageBean; its creator name titles the
        // screen and its creator id is the other party in the page and send requests.
        messageBean = (MessageBean) getIntent().getSerializableExtra("sendUserId");
        // These base-class fields and isBackSort are set before super.initView, which runs last.
        titleView = (TitleView) findViewById(R.id.titleView);
        mListView = (ListView) findViewById(R.id.fragment_list_view);
        ptrFrame = (PtrClassicFrameLayout) findViewById(R.id.fragment_ptr_frame);
        mErrorLayout = (EmptyLayout) findViewById(R.id.error_layout);
        titleView.setTitle("回复" + messageBean.getCreatorName());
        commentRelly.setVisibility(View.VISIBLE);
        userInfo = UserInfoDao.instance(context).getUserInfoFromStr();
        commentEt.setHint("输入消息");
        isBackSort = true;
        super.initView();
    }

    // 用于请求网络数据
    protected void sendRequestData() {
        // pageNo and pageSize come from the base class's paging state; userId is the logged-in
        // user and sendUserId the conversation partner. The tag-1 reply is left to
        // super.handleMessage.
        params = new RequestParams();
        params.put("pageNo", mCurrentPage);
        params.put("pageSize", getPageSize());
        params.put("userId", userInfo.getId());
        params.put("sendUserId", messageBean.getCreatorId());
        requestGet(UrlPath.HTTP_PERSONMESSAGE, 1, new TypeToken<ResponseResult<List<MessageDetail>>>() {
        }.getType());
    }

    // 获取当前展示的Adapter;
    protected MessageDetailAdapter getListAdapter() {
        MessageDetailAdapter messageDetailAdapter = new MessageDetailAdapter(this, true);
        // A long press records the row in currentPostion and then opens the action menu.
        messageDetailAdapter.setClickInterface(new MessageDetailAdapter.ClickInterface() {
            @Override
            public void doLongClick(int postion) {
                currentPostion = postion;
                delCustom();
            }
        });
        return messageDetailAdapter;
    }

    /**
     * Shows a one-item menu; choosing item 0 ("删除") moves on to the delete confirmation, and
     * touching outside dismisses it.
     */
    private void delCustom() {
        String[] dialogList = new String[]{"删除"};
        Dialog tipDialog =
                new AlertDialog.Builder(this).setItems(dialogList, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                showDeleteDialog();
                                break;
                        }
                    }
                }).create();
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.show();
    }

    private void showDeleteDialog() {
        InquiryDialog deleteDialog = new InquiryDialog.Builder(this).setTitle(R.string.del_message)
                .setMessage(R.string.del_message)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showDialog("删除中..");
                        params = new RequestParams();
                        // The row is read at confirm time, so the id sent is that of the last
                        // long-pressed item; the reply comes back with tag 2.
                        params.put("id", mAdapter.getItem(currentPostion).getId());
                        requestPost(UrlPath.HTTP_DEL_MESSAGE, 2, new TypeToken<ResponseResult<String>>() {
                        }.getType());
                    }
                }).create();
        deleteDialog.show();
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
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_btn:
                doComment();
                break;
        }
    }

    private void doComment() {
        // Sends only when StringUtil.isNull reports the field as non-empty. The recipient userId
        // is the partner's creator id, and the text stays in the field until the tag-3 reply
        // clears it.
        if (!StringUtil.isNull(getTextValue(commentEt))) {
            showDialog("评论中...");
            params = new RequestParams();
            params.put("userId", messageBean.getCreatorId());
            params.put("content", getTextValue(commentEt));
            requestPost(UrlPath.HTTP_ADD_MESSAGE, 3, new TypeToken<ResponseResult<MessageDetail>>() {
            }.getType());
        }
    }


    /**
     * 处理请求返回的消息
     *
     * @return 是否已处理
     */
    @Override
    public boolean handleMessage(Message msg) {

        // For tags 2 and 3 a rejected reply returns false at once; accepted ones and every other
        // tag, including 1, fall through to super.handleMessage.
        switch (msg.what) {
            case 2:
                ResponseResult bean = (ResponseResult) msg.obj;

                if (handleResult(bean)) {
                    ToastUtil.show(context, "删除成功");
                    // Removes the row at the remembered index and scrolls to the last item; with 5
                    // rows and currentPostion 2, the list drops to 4 rows and the selection moves
                    // to index 3.
                    mAdapter.getData().remove(currentPostion);
                    mAdapter.notifyDataSetChanged();
                    mListView.setSelection(mAdapter.getCount() - 1);
                } else {
                    return false;
                }
                break;
            case 3:
                ResponseResult reqBean = (ResponseResult) msg.obj;

                if (handleResult(reqBean)) {
                    ToastUtil.show(context, "评论成功");
                    // The server's MessageDetail is filled in locally with the sent text, still in
                    // commentEt because it is cleared only afterwards. It also gets the current
                    // user's id and head picture and an empty date string, then is appended at the
                    // bottom.
                    MessageDetail messageDetail = (MessageDetail) reqBean.getResult();
                    messageDetail.setContent(getTextValue(commentEt));
                    messageDetail.setCreatorId(userInfo.getId());
                    messageDetail.setHeadPic(userInfo.getHeadPic());
                    messageDetail.setCreateDateString("");
                    mAdapter.getData().add(messageDetail);
                    mAdapter.notifyDataSetChanged();
                    mListView.setSelection(mAdapter.getCount() - 1);
                    commentEt.setText("");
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
        ButterKnife.inject(this);
    }

    /**
     * Index of the last long-pressed row, written by the adapter callback and read by the delete
     * request and its reply.
     */
    int currentPostion;

    @Override
    protected void afterRequestData() {
        super.afterRequestData();
        // Scrolls after super.afterRequestData so the selection applies to the freshly loaded
        // rows, leaving the last message in view.
        mListView.setSelection(mAdapter.getCount() - 1);
    }
}
