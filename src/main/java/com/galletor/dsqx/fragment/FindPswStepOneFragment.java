/*
 * First step of password recovery. The phone number must pass StringUtil.isMobileNO before either
 * button does anything. The code button requests an SMS code with request code 1, and the confirm
 * button sends the phone and code for checking with request code 2. handleMessage tells the two
 * replies apart by msg.what.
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
import com.galletor.dsqx.bean.SimpleBackPage;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.http.UrlPath;
import com.galletor.dsqx.utils.StringUtil;
import com.galletor.dsqx.utils.ToastUtil;
import com.galletor.dsqx.utils.UIHelper;
import com.galletor.dsqx.view.VerficationCodeBtn;

/**
 * 找回密码第一步: phone + SMS code; a checked code opens UPDATE_FIND_PSW with "phone".
 */
public class FindPswStepOneFragment extends BaseFragment {
    EditText phoneEt;
    EditText vcodeEt;
    // 获取验证码
    VerficationCodeBtn sendVcodeTv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_findpsw_stepone;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        phoneEt = (EditText) view.findViewById(R.id.phone_et);
        vcodeEt = (EditText) view.findViewById(R.id.vcode_et);
        sendVcodeTv = (VerficationCodeBtn) view.findViewById(R.id.send_vcode_tv);
        // Both buttons share one listener, and onClick tells them apart by view id only after the
        // phone check.
        sendVcodeTv.setOnClickListener(this);
        view.findViewById(R.id.find_psw_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Checked first for both buttons, so neither request goes out with a malformed number.
        if (!StringUtil.isMobileNO(getTextValue(phoneEt))) {
            ToastUtil.show(context, "请输入正确的手机号码");
        } else if (v.getId() == R.id.send_vcode_tv) { // 获取验证码
            showDialog("获取短信验证码中...");
            paramMap = new RequestParams();
            paramMap.put("account", getTextValue(phoneEt));
            requestPost(UrlPath.HTTP_GET_VALIDCODE, 1, new TypeToken<ResponseResult<String>>() {
            }.getType());
        } else if (StringUtil.isNull(getTextValue(vcodeEt))) {
            ToastUtil.show(context, "请输入验证码");
        } else { // 验证验证码
            showDialog("验证验证码中...");
            paramMap = new RequestParams();
            paramMap.put("code", getTextValue(vcodeEt));
            paramMap.put("account", getTextValue(phoneEt));
            // The phone is read from the field again at this point. If the user edits it after
            // asking for a code, the new number is the one checked.
            requestPost(UrlPath.HTTP_VALID_CODE, 2, new TypeToken<ResponseResult<String>>() {
            }.getType());
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // A failed reply of either kind ends here. The countdown therefore starts only after the
        // server accepts the code request, and the next step opens only after the code is
        // accepted.
        if (!handleResult((ResponseResult) msg.obj)) {
            return false;
        }
        if (msg.what == 1) {
            ToastUtil.show(context, "请等待接受验证码");
            // The countdown begins only on this success path.
            sendVcodeTv.startCountDown();
        } else {
            Bundle bundle = new Bundle();
            // The phone goes to the next step as a Serializable string, read from the field at
            // reply time.
            bundle.putSerializable("phone", getTextValue(phoneEt));
            UIHelper.showSimpleBack(context, SimpleBackPage.UPDATE_FIND_PSW, bundle);
            // Finishing this page means Back from the new-password step does not return here.
            getActivity().finish();
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Matches startCountDown, so a running countdown is stopped when the view is torn down.
        sendVcodeTv.stopCountDown();
        super.onDestroyView();
    }
}
