/*
 * Feedback page. The text must be non-empty; it is then posted to the feedback endpoint behind a
 * progress dialog. A successful reply thanks the user and closes the page.
 */
package com.galletor.dsqx.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.dsqx.R;
import com.galletor.dsqx.base.BaseFragment;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.http.UrlPath;
import com.galletor.dsqx.utils.StringUtil;
import com.galletor.dsqx.utils.ToastUtil;

/**
 * 意见反馈
 */
public class FeedBackFragment extends BaseFragment {
    EditText feedBackEt;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        feedBackEt = (EditText) view.findViewById(R.id.feed_back_et);
        // Submit is the only view wired to this listener, so onClick never checks the view id.
        view.findViewById(R.id.submit_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Empty input is stopped here with a toast, and no request is sent.
        if (StringUtil.isNull(getTextValue(feedBackEt))) {
            ToastUtil.show(context, "请输入反馈内容");
        } else {
            showDialog("提交中...");
            paramMap = new RequestParams();
            paramMap.put("content", getTextValue(feedBackEt));
            requestPost(UrlPath.HTTP_FEEDBACK, 1, new TypeToken<ResponseResult<String>>() {
            }.getType());
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The result is judged by handleResult. When it returns false, the page stays open and the
        // typed text is kept.
        if (handleResult((ResponseResult) msg.obj)) {
            ToastUtil.show(context, "提交成功，感谢您的反馈");
            // Finishes the hosting activity, which closes the whole page and not just this
            // fragment.
            getActivity().finish();
        }
        return false;
    }
}
