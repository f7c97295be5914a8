/*
 * Signs in with a phone number and an SMS code. Both buttons first check the phone number. The
 * code button posts a send-code request (code 1), and the login button posts the login (code 2).
 * On code 1, handleMessage starts the resend countdown. On code 2 it stores the token, alias, card
 * types, profile and account, turns push on and opens the home screen. onDestroyView stops the
 * countdown.
 */
package com.galletor.dsqx.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.dsqx.R;
import com.galletor.dsqx.activity.HomeActivity;
import com.galletor.dsqx.base.BaseFragment;
import com.galletor.dsqx.bean.AccountDetail;
import com.galletor.dsqx.dao.UserInfoDao;
import com.galletor.dsqx.http.JsonParseUtils;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.http.UrlPath;
import com.galletor.dsqx.push.PushUtils;
import com.galletor.dsqx.utils.ActivityManager;
import com.galletor.dsqx.utils.StringUtil;
import com.galletor.dsqx.utils.ToastUtil;
import com.galletor.dsqx.view.VerficationCodeBtn;

/**
 * 验证码登录: phone + SMS code, stored like LoginActivity's password login.
 */
public class VcodeLoginFragment extends BaseFragment {
    EditText phoneEt;
    EditText vcodeEt;
    // 获取验证码
    VerficationCodeBtn sendVcodeTv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        phoneEt = (EditText) view.findViewById(R.id.phone_et);
        vcodeEt = (EditText) view.findViewById(R.id.vcode_et);
        sendVcodeTv = (VerficationCodeBtn) view.findViewById(R.id.send_vcode_tv);
        sendVcodeTv.setOnClickListener(this);
        view.findViewById(R.id.login_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Checked before the buttons are told apart, so a bad number blocks both the code request
        // and the login.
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
        } else { // 登录
            showDialog("登录中...");
            paramMap = new RequestParams();
            paramMap.put("account", getTextValue(phoneEt));
            paramMap.put("vcode", getTextValue(vcodeEt));
            // loginType "2" and the device model are sent with every code login.
            paramMap.put("loginType", "2");
            paramMap.put("modelType", Build.MODEL);
            requestPost(UrlPath.HTTP_LOGIN, 2, new TypeToken<ResponseResult<AccountDetail>>() {
            }.getType());
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        ResponseResult result = (ResponseResult) msg.obj;
        // A rejected reply stops here, so the countdown starts only after the server accepted the
        // send.
        if (!handleResult(result)) {
            return false;
        }
        if (msg.what == 1) {
            ToastUtil.show(context, "请等待接受验证码");
            sendVcodeTv.startCountDown();
        } else {
            AccountDetail userInfo = (AccountDetail) result.getResult();
            // The token and daySign come at the top level of the reply; copying them into the
            // nested profile lets them be saved with it below.
            userInfo.getAccountDetail().setToken(userInfo.getToken());
            userInfo.getAccountDetail().setDaySign(userInfo.getDaySign());
            //保存登录信息
            UserInfoDao userInfoDao = UserInfoDao.instance(context.getApplicationContext());
            userInfoDao.saveUserToken(userInfo.getToken());
            userInfoDao.saveUserAlias(userInfo.getAlias());
            userInfoDao.saveUseCardTypeJson(JsonParseUtils.tranferSrt(userInfo.getCardTypeList()));
            userInfoDao.saveUserInfoJson(JsonParseUtils.tranferSrt(userInfo.getAccountDetail()));
            // The stored account is the phone number from the profile.
            userInfoDao.saveUserAccount(userInfo.getAccountDetail().getPhone());
            ToastUtil.show(context, "登录成功");
            PushUtils.openPush(context.getApplicationContext());
            ActivityManager.getManager().goTo(getActivity(), HomeActivity.class);
            // Finishing the login screen keeps Back from returning to it.
            getActivity().finish();
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // The countdown is stopped while its button still exists, before the view is torn down.
        sendVcodeTv.stopCountDown();
        super.onDestroyView();
    }
}
