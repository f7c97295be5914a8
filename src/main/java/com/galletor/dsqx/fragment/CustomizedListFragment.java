/*
 * Shows a paged list of the user's custom items, filtered by status, with deletion by long-press.
 * sendRequestData fetches a page under message code 1, which goes to the base class. A long-press
 * stores the row position, shows a one-item menu and then a confirmation dialog, and posts the
 * delete under code 2. On success, handleMessage removes the item at that same stored position, so
 * postionOper must still point at that row when the reply arrives.
 */
package com.galletor.dsqx.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.dsqx.R;
import com.galletor.dsqx.adapter.CustomizedListAdapter;
import com.galletor.dsqx.base.BaseListFragment;
import com.galletor.dsqx.bean.Customs;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.http.UrlPath;
import com.galletor.dsqx.utils.ToastUtil;
import com.galletor.dsqx.view.InquiryDialog;
import com.galletor.dsqx.view.PicCarouselView;

import java.util.List;

/**
 * 定制游记列表
 *
 */
public class CustomizedListFragment extends BaseListFragment<Customs> {

    /**
     * Read from the arguments; 0 means no status filter.
     */
    int status;
    /**
     * Index of the last long-pressed row, shared by the delete request and the removal.
     */
    int postionOper;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaches the long-click listener once the base view setup has run.
        setListener();
    }

    /**
     * The status is passed under the key "status" and read back in onCreate.
     */
    public static CustomizedListFragment newInstance(int status) {
        CustomizedListFragment fragment = new CustomizedListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without the key, status stays 0, which gives the unfiltered list.
            if (bundle.containsKey("status")) {
                status = bundle.getInt("status");
            }
        }
    }


    @Override
    protected CustomizedListAdapter getListAdapter() {
        // Sets the base flag isNormalList before handing over an adapter that is built for this
        // status.
        isNormalList = false;
        return new CustomizedListAdapter(status);
    }


    @Override
    public void setListener() {
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has no header, so the position is the adapter index, used for both the
                // request and the removal.
                postionOper = position;
                delCustom();
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        // The divider height is in pixels.
        mListView.setDividerHeight(10);
    }

    private void delCustom() {
        // The menu has a single entry, so only which == 0 leads to the delete confirmation.
        String[] list = {"删除"};
        Dialog tipDialog = new AlertDialog.Builder(getActivity())
                .setItems(list, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            delDialog();
                        }
                    }
                }).create();
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.show();
    }

    private void delDialog() {
        // The same string resource serves as both the title and the message.
        InquiryDialog deleteDialog = new InquiryDialog.Builder(getActivity()).setTitle(R.string.custom_del).setMessage(R.string.custom_del)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showDialog("删除中..");
                        paramMap = new RequestParams();
                        // Uses the item at the stored position; if the list changed after the
                        // long-press, this is whatever row now occupies that index.
                        paramMap.put("id", mAdapter.getItem(postionOper).getId());
                        requestPost(UrlPath.HTTP_DELMYCUSTOM, 2, new TypeToken<ResponseResult<String>>() {
                        }.getType());
                    }
                }).create();
        deleteDialog.show();
    }

    @Override
    public void onClick(View v) {
    }


    public class ThisPageOnListener implements PicCarouselView.MyPageOnClickListener {

        @Override
        public void click(int position) {
        }
    }

    @Override
    protected void sendRequestData() {
        paramMap = new RequestParams();
        paramMap.put("pageNo", mCurrentPage);
        paramMap.put("pageSize", getPageSize());
        // Status 0 is left out of the request, so the server applies no filter.
        if (status != 0) {
            paramMap.put("status", status);
        }
        // Code 1 is not handled here; it falls through to super.handleMessage.
        requestGet(UrlPath.HTTP_FIND_MYCUSTOMS, 1, new TypeToken<ResponseResult<List<Customs>>>() {
        }.getType());
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                ResponseResult result = (ResponseResult) msg.obj;
                // On failure, returns false without removing anything.
                if (!handleResult(result)) return false;
                ToastUtil.show(context, "删除成功");
                // There is no break, so after the removal control falls into default, and
                // super.handleMessage also receives code 2.
                mAdapter.removeItem(mAdapter.getItem(postionOper));
            default:
                return super.handleMessage(msg);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

}
