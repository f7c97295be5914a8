/*
 * Runs phone-number sign-up: the user requests an SMS code, then submits the phone number, that
 * code and a password typed twice. onCreateView inflates the layout, binds the views with
 * ButterKnife and registers the fragment as their click listener, and onClick dispatches to
 * getVcode or register. Each request method validates input, shows a progress dialog, refills the
 * shared paramMap and posts with a request number, and handleMessage switches on the same numbers.
 * Code 1 starts the resend countdown, and code 3 stores the token and account JSON, opens the
 * height page and finishes the host activity. The countdown is stopped in both onDestroyView and
 * onDestroy.
 */
package com.galletor.dsqx.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.dsqx.R;
import com.galletor.dsqx.base.BaseFragment;
import com.galletor.dsqx.bean.AccountDetail;
import com.galletor.dsqx.bean.SimpleBackPage;
import com.galletor.dsqx.dao.UserInfoDao;
import com.galletor.dsqx.http.JsonParseUtils;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.http.UrlPath;
import com.galletor.dsqx.utils.StringUtil;
import com.galletor.dsqx.utils.ToastUtil;
import com.galletor.dsqx.utils.UIHelper;
import com.galletor.dsqx.view.VerficationCodeBtn;

public class RegisterFragment extends BaseFragment {
    @InjectView(R.id.blackBut) ImageButton blackBut;
    // 手机
    @InjectView(R.id.phone_icon_iv) ImageView phoneIconIv;
    @InjectView(R.id.phone_et) EditText phoneEt;
    // 验证码
    @InjectView(R.id.vcode_icon_iv) ImageView vcodeIconIv;
    @InjectView(R.id.vcode_et) EditText vcodeEt;
    // 密码
    @InjectView(R.id.psw_icon_iv) ImageView pswIconIv;
    @InjectView(R.id.psw_et) EditText pswEt;
    // 注册协议
    @InjectView(R.id.xieyi_tv) TextView xieyiTv;
    // 注册
    @InjectView(R.id.reg_btn) Button regBtn;
    // 获取验证码
    @InjectView(R.id.send_vcode_tv) VerficationCodeBtn sendVcodeTv;
    @InjectView(R.id.psw_icon_iv2) ImageView pswIconIv2;
    /**
     * Confirmation password field; register compares it with pswEt.
     */
    @InjectView(R.id.psw_two_et) EditText pswTwoEt;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // context is set before binding and listeners, so every later toast has a non-null
        // context.
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        context = getActivity();
        // Binding must come before setListener, which dereferences the bound fields.
        ButterKnife.inject(this, view);
        setListener();
        return view;
    }


    @Override
    public void initView(View view) {
    }

    @Override
    public void setListener() {
        sendVcodeTv.setOnClickListener(this);
        regBtn.setOnClickListener(this);
        xieyiTv.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown before ButterKnife.reset nulls sendVcodeTv, so the button is still
        // reachable here.
        sendVcodeTv.stopCountDown();
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_vcode_tv: // 获取验证码
                getVcode();
                break;
            case R.id.reg_btn: // 注册
                register();
                break;
        }
    }

    /**
     * 注册
     */
    private void register() {
        // Checks run in order and only the first failure is toasted; the request is sent only when
        // every check passes.
        if (!StringUtil.isMobileNO(getTextValue(phoneEt))) {
            ToastUtil.show(context, "请输入正确的手机号码");
        } else if (StringUtil.isNull(getTextValue(vcodeEt))) {
            ToastUtil.show(context, "请输入正确的验证码");
        } else if (StringUtil.isNull(getTextValue(pswEt))) {
            ToastUtil.show(context, "请输入密码");
        }else if(StringUtil.isNull(getTextValue(pswTwoEt))){
            ToastUtil.show(context,"请再次输入密码");
        }else if(getTextValue(pswEt).length()<6){
            ToastUtil.show(context,"密码长度为6-16位，请重新输入");
        }else if(getTextValue(pswTwoEt).length()>16){
            ToastUtil.show(context,"密码长度为6-16位，请重新输入");
        }else if(!getTextValue(pswEt).equals(getTextValue(pswTwoEt))){
            ToastUtil.show(context,"两次输入密码不一样，请重新输入");
        } else {
            showDialog("注册中...");
            // paramMap is replaced rather than added to, so no field from an earlier request is
            // carried over. The SMS code is sent with the sign-up itself.
            paramMap = new RequestParams();
            paramMap.put("account", getTextValue(phoneEt));
            paramMap.put("password", getTextValue(pswEt));
            paramMap.put("vcode", getTextValue(vcodeEt));
            // Request number 3 routes the reply to case 3 of handleMessage, and the TypeToken
            // makes the result an AccountDetail there.
            requestPost(UrlPath.HTTP_REGISTER, 3,
                    new TypeToken<ResponseResult<AccountDetail>>() {
                    }.getType());
        }
    }

    /**
     * 验证验证码
     */
    private void checkVcode() {
        // Posts the code with the phone number under request number 2; on success case 2 of
        // handleMessage calls doReg.
        if (StringUtil.isNull(getTextValue(vcodeEt))) {
            ToastUtil.show(context, "请输入验证码");
        } else {
            showDialog("验证验证码中...");
            paramMap = new RequestParams();
            paramMap.put("code", getTextValue(vcodeEt));
            paramMap.put("account", getTextValue(phoneEt));
            requestPost(UrlPath.HTTP_VALID_CODE, 2, new TypeToken<ResponseResult<String>>() {
            }.getType());
        }
    }

    /**
     * 获取验证码
     */
    private void getVcode() {
        // Only the phone number is checked here; the code field may still be empty.
        if (!StringUtil.isMobileNO(getTextValue(phoneEt))) {
            ToastUtil.show(context, "请输入正确的手机号码");
        } else {
            showDialog("获取短信验证码中...");
            paramMap = new RequestParams();
            paramMap.put("account", getTextValue(phoneEt));
            // Request number 1 routes the reply to case 1 of handleMessage.
            requestPost(UrlPath.HTTP_GET_VALIDCODE, 1, new TypeToken<ResponseResult<String>>() {
            }.getType());
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1: // 获取验证码
                ResponseResult result = (ResponseResult) msg.obj;
                // The countdown starts only on success, so after a failed request the button can
                // be pressed again at once.
                if (handleResult(result)) {
                    ToastUtil.show(context, "请等待接受验证码");
                    sendVcodeTv.startCountDown();
                }
                break;
            case 2: // 验证验证码
                ResponseResult result2 = (ResponseResult) msg.obj;
                if (handleResult(result2)) {
                    doReg();
                }
                break;
            case 3: // 注册
                ResponseResult result3 = (ResponseResult) msg.obj;
                if (handleResult(result3)) {
                    ToastUtil.show(context, "恭喜注册成功");
                    AccountDetail userInfo=(AccountDetail)result3.getResult();
                    // Copies the top-level token into the nested account detail, so the JSON saved
                    // below carries the token.
                    userInfo.getAccountDetail().setToken(userInfo.getToken());
                    UserInfoDao.instance(context).saveUserToken(userInfo.getToken());
                    UserInfoDao.instance(context).saveUserInfoJson(JsonParseUtils.tranferSrt(userInfo.getAccountDetail()));
                    // The body profile pages follow the sign-up.
                    Bundle bundle =new Bundle();
                    // Asks the opened page to hide its title.
                    bundle.putSerializable("BUNDLE_SHOW_TITLE",false);
                    UIHelper.showSimpleBack(context, SimpleBackPage.SET_HEIGHT, bundle);
                    // Returns the activity's own launch intent as result data, with isLogin set to
                    // true, before finishing it; the height page is started first, so it follows
                    // the sign-up screen.
                    Intent intent = getActivity().getIntent();
                    intent.putExtra("isLogin", true);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
                break;
        }
        // Returns false for every message, whether or not it matched a case.
        return false;
    }

    private void doReg() {

    }

    @Override
    public void onDestroy() {
        // ButterKnife.reset in onDestroyView normally nulls sendVcodeTv before this runs, so the
        // null check keeps stopCountDown from throwing.
        if (sendVcodeTv != null) {
            sendVcodeTv.stopCountDown();
        }
        super.onDestroy();
    }
}
