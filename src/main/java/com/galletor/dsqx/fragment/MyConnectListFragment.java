/*
 * Lists the user's contacts page by page for multi-selection and returns the chosen ones to the
 * calling activity. The limit comes from the selectCount argument. Pressing the title's right
 * button gathers the checked rows and checks their count against that limit; on success it puts
 * them in the activity's intent as "connect", sets RESULT_OK and finishes. A two-step delete flow
 * (pick the single list item, then confirm) posts the row's id with request id 2, and a successful
 * reply removes the row before the base handling runs.
 */
package com.galletor.dsqx.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.galletor.dsqx.adapter.ConnectListAdapter;
import com.galletor.dsqx.base.BaseSimpleListFragment;
import com.galletor.dsqx.bean.ConnectBean;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.http.UrlPath;
import com.galletor.dsqx.utils.ToastUtil;
import com.galletor.dsqx.view.EmptyLayout;
import com.galletor.dsqx.view.InquiryDialog;
import com.galletor.dsqx.view.TitleView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人列表，用于多选
 *
 */
public class MyConnectListFragment extends BaseSimpleListFragment<ConnectBean> {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();//从activity传过来的Bundle
        if (bundle != null) {
            // Without this key selectCount stays 0, so the limit check in onClick refuses any
            // non-empty selection.
            if (bundle.containsKey("selectCount"))
                selectCount = bundle.getInt("selectCount");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout holds a title bar as well as the list, and initView binds both by id.
        View view = inflater.inflate(R.layout.fragment_connect_listview, container, false);
        context = getActivity();
        ButterKnife.inject(this, view);
        initView(view);
        setListener();
        return view;
    }

    @Override
    public void initView(View view) {
        // The base list fields are assigned before super.initView() runs, so the base setup sees
        // them filled.
        mListView = (ListView) view.findViewById(R.id.fragment_list_view);
        ptrFrame = (PtrClassicFrameLayout) view.findViewById(R.id.fragment_ptr_frame);
        mErrorLayout = (EmptyLayout) view.findViewById(R.id.error_layout);
        titleView = (TitleView) view.findViewById(R.id.titleView);
        // The right title button is the confirm action handled in onClick.
        titleView.setRightButTx("确定");
        mListView.setDividerHeight(1);
        super.initView();
    }

    boolean isShow = false;
    ConnectListAdapter connectListAdapter;

    @Override
    protected ConnectListAdapter getListAdapter() {
        // Kept in connectListAdapter as well as returned to the base class.
        connectListAdapter = new ConnectListAdapter(false);
        return connectListAdapter;
    }

    @Override
    public void setListener() {
        // The fragment itself handles the title bar clicks, including rightBut.
        titleView.setListener(this);
    }

    private List<Integer> indexList = new ArrayList<>();
    /**
     * Largest number of contacts that may be returned; 0 unless the argument sets it.
     */
    int selectCount = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rightBut:
                int count = 0;
                ArrayList<ConnectBean> connectList = new ArrayList<>();
                // Walks every loaded row and counts and collects only the checked ones. For
                // example, with selectCount 3 and two rows checked, count is 2 and both beans are
                // returned.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getItem(i).isCheck()) {
                        count++;
                        connectList.add(mAdapter.getItem(i));
                    }
                }
                if (count == 0) {
                    ToastUtil.show(context, "请选择联系人");
                } else if (count > selectCount) {
                    ToastUtil.show(context, "最多选择" + selectCount + "个联系人");
                } else {
                    // The activity's own launch intent is reused as the result, so its original
                    // extras go back along with "connect".
                    Intent intent = getActivity().getIntent();
                    intent.putExtra("connect", connectList);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
                break;
        }
    }

    @Override
    protected void afterRequestData() {

    }


    /**
     * Shows a one-item list; choosing index 0 opens the confirm dialog.
     */
    private void delCustom() {
        final String[] dialogList = {"删除"};
        final Dialog tipDialog = new AlertDialog.Builder(
                getActivity())
                .setItems(dialogList,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        delDialog();
                                        break;
                                }

                            }
                        }).create();
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.show();
    }

    private void delDialog() {
        InquiryDialog deleteDialog = new InquiryDialog.Builder(getActivity())
                .setTitle(R.string.custom_del)
                .setMessage(R.string.custom_del)
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton(R.string.sure,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // The confirm dialog is dismissed before the progress dialog
                                // appears.
                                dialog.dismiss();
                                showDialog("删除中..");
                                paramMap = new RequestParams();
                                // The id comes from the row at postionOper, the same index
                                // handleMessage removes when the delete succeeds.
                                paramMap.put("id", mAdapter.getItem(postionOper).getId());
                                requestPost(UrlPath.HTTP_DELMYWISH, 2
                                        , new TypeToken<ResponseResult<String>>() {
                                        }.getType());
                            }
                        }).create();
        deleteDialog.show();
    }

    @Override
    protected void sendRequestData() {
        paramMap = new RequestParams();
        paramMap.put("pageNo", mCurrentPage);
        paramMap.put("pageSize", getPageSize());
        // Contacts load with request id 1 and a type token that asks for a list of ConnectBean.
        requestGet(UrlPath.HTTP_GETCONTACTS, 1
                , new TypeToken<ResponseResult<List<ConnectBean>>>() {
                }.getType());
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Index of the row targeted by the delete request and removed when it succeeds.
     */
    int postionOper;

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                ResponseResult responseResult = (ResponseResult) msg.obj;
                // A failed delete returns false here, and the row stays in the list.
                if (!handleResult(responseResult)) {
                    return false;
                }
                ToastUtil.show(context, "删除成功");
                mAdapter.removeItem(mAdapter.getItem(postionOper));
                // falls through to the base handling
            default:
                return super.handleMessage(msg);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields bound by inject once the view is gone.
        ButterKnife.reset(this);
    }
}
