/*
 * Collects a refund reason for an order and submits it. onCreate reads the order code from the
 * arguments. On submit, an empty reason produces a toast; otherwise a progress dialog is shown and
 * orderCode and remark are posted to HTTP_REFUND with request code 1. When handleResult accepts
 * the response to code 1, a dialog that cannot be cancelled shows the success text. Its button
 * returns RESULT_OK with isSuccess set to true to the caller and finishes the activity. Meanwhile
 * a text watcher shows the reason's current length against 200.
 */
package com.galletor.dsqx.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.dsqx.R;
import com.galletor.dsqx.base.BaseFragment;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.http.UrlPath;
import com.galletor.dsqx.utils.StringUtil;
import com.galletor.dsqx.utils.ToastUtil;
import com.galletor.dsqx.view.CommonRuleInputView;
import com.galletor.dsqx.view.InquiryDialog;

public class RefundFragment extends BaseFragment {


    @InjectView(R.id.feed_back_et)
    EditText feedBackEt;
    @InjectView(R.id.submit_btn)
    Button submitBtn;
    @InjectView(R.id.name_civ)
    CommonRuleInputView nameCiv;
    @InjectView(R.id.money_civ)
    CommonRuleInputView moneyCiv;
    CommonRuleInputView emailCiv;
    String orderCode;
    @InjectView(R.id.text_input_tv)
    TextView textInputTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // orderCode stays null when no arguments were given.
        if (bundle != null) {
            orderCode = bundle.getString("orderCode");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refund, container, false);
        context = getActivity();
        ButterKnife.inject(this, view);
        initView(view);
        setListener();
        return view;

    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void setListener() {
        // The submit button's clicks go to onClick, which checks the reason before sending
        // anything.
        submitBtn.setOnClickListener(this);
        feedBackEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Updates on each change, for example 12 characters shows "12/200字".
                textInputTv.setText(s.length() + "/200字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btn:
                if (checkEmpty()) {
                    submitData();
                }
                break;

        }
    }

    /**
     * Only the reason field is checked, using StringUtil.isNull on its text; on failure it shows a
     * toast and returns false, and nothing is sent.
     */
    private boolean checkEmpty() {
        if (StringUtil.isNull(getTextValue(feedBackEt))) {
            ToastUtil.show(context, "请输入退款原因");
            return false;
        }

        return true;
    }

    private void submitData() {

        // The dialog is shown before the POST so that progress is visible while the request runs.
        showDialog("提交申请中..");
        paramMap = new RequestParams();
        paramMap.put("orderCode", orderCode);
        paramMap.put("remark", getTextValue(feedBackEt));
        requestPost(UrlPath.HTTP_REFUND, 1, new TypeToken<ResponseResult<String>>() {
        }.getType());

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                ResponseResult result = (ResponseResult) msg.obj;
                // On failure nothing more happens here, and the user stays on the form.
                if (handleResult(result)) {
                    InquiryDialog exit = new InquiryDialog
                            .Builder(getActivity()).setTitle(R.string.refund_success_tip)
                            .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Reuses the activity's own starting intent as the result
                                    // data, adding isSuccess true to it.
                                    Intent intent = getActivity().getIntent();
                                    intent.putExtra("isSuccess", true);
                                    getActivity().setResult(Activity.RESULT_OK, intent);
                                    getActivity().finish();
                                }

                            }).create();
                    // Neither an outside touch nor the back key dismisses the dialog, so the
                    // button is the only way out, and it finishes the activity.
                    exit.setCanceledOnTouchOutside(false);
                    exit.setCancelable(false);
                    exit.show();
                }
                break;
            default:
                break;
        }

        return false;
    }

}
