/*
 * Gives fragments the same request, dialog and result-check path as BaseActivity. context is set
 * in onAttach, a main-thread Handler with this fragment as its callback receives replies as
 * messages, and onDestroyView closes the dialog, drops pending messages and resets mState, so a
 * recreated view starts with no load in progress. This class calls neither initView nor
 * setListener itself; a subclass does that.
 */
package com.galletor.dsqx.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galletor.dsqx.http.HttpRequest;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.view.LoadDialog;
import com.loopj.android.http.RequestParams;

import java.lang.reflect.Type;

/**
 * Base of every fragment. Subclasses build and bind their own views; requests work as in
 * BaseActivity, and replies that arrive after the view is gone are dropped.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener, Handler.Callback {

    public static final int STATE_NONE = 0;
    public static final int STATE_REFRESH = 1;
    public static final int STATE_LOADMORE = 2;

    protected Context context;
    /**
     * Parameters for the next request; the subclass fills them before calling requestGet or
     * requestPost.
     */
    protected RequestParams paramMap;
    protected LayoutInflater mInflater;
    protected LoadDialog ld;
    protected int mState = STATE_NONE;
    /**
     * Created together with the fragment, before onAttach, which works because it needs only the
     * main looper.
     */
    protected Handler handler = new Handler(Looper.getMainLooper(), this);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    protected int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A subclass that keeps 0 gets no view from this method and has to build its own in an
        // override.
        return getLayoutId() == 0 ? null : inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissDialog();
        handler.removeCallbacksAndMessages(null);
        mState = STATE_NONE;
    }

    public void initView(View view) {
    }

    public void setListener() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    public Application getApplication() {
        return getActivity().getApplication();
    }

    protected void showDialog(String message) {
        if (ld == null) {
            ld = new LoadDialog(getActivity());
        }
        if (!ld.isShowing()) {
            ld.show();
        }
        ld.setMessage(message);
    }

    private void dismissDialog() {
        if (ld != null && ld.isShowing()) {
            ld.dismiss();
        }
    }

    protected String getTextValue(TextView view) {
        return view.getText().toString().trim();
    }

    protected void requestGet(String url, int what, Type type) {
        request(false, url, what, type);
    }

    protected void requestPost(String url, int what, Type type) {
        request(true, url, what, type);
    }

    private void request(boolean post, String url, final int what, Type type) {
        HttpRequest.send(getActivity(), post, url, paramMap, type, new HttpRequest.Listener() {
            @Override
            public void onResult(ResponseResult result) {
                // isAdded is false once the fragment is detached and getView is null after
                // onDestroyView, so a late reply is dropped without touching the dialog or the
                // handler.
                if (!isAdded() || getView() == null) {
                    return;
                }
                dismissDialog();
                handler.obtainMessage(what, result).sendToTarget();
            }
        });
    }

    protected boolean handleResult(ResponseResult result) {
        // Passes the activity stored in onAttach, which checkResult casts to Activity for the
        // login redirect.
        return BaseActivity.checkResult(context, result);
    }

    /**
     * Runs the same check as handleResult; a subclass can override either one on its own.
     */
    protected boolean handleErrorResult(ResponseResult result) {
        return handleResult(result);
    }
}
