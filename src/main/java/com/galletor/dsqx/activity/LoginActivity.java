/*
 * Login screen: checks that the account is a mobile number and the password is not empty, then
 * posts both to the login endpoint. On an accepted reply it stores the account data, opens push
 * and moves to the home screen. onCreate binds the views through ButterKnife, and setListener
 * sends clicks from four views to onClick. The login request is tagged with what=1, and its parsed
 * ResponseResult comes back through handleMessage, which passes results accepted by handleResult
 * to loginSuccess.
 */
package com.galletor.dsqx.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.dsqx.R;
import com.galletor.dsqx.base.BaseActivity;
import com.galletor.dsqx.bean.AccountDetail;
import com.galletor.dsqx.bean.SimpleBackPage;
import com.galletor.dsqx.dao.UserInfoDao;
import com.galletor.dsqx.http.JsonParseUtils;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.http.UrlPath;
import com.galletor.dsqx.push.PushUtils;
import com.galletor.dsqx.utils.ActivityManager;
import com.galletor.dsqx.utils.StringUtil;
import com.galletor.dsqx.utils.ToastUtil;
import com.galletor.dsqx.utils.UIHelper;

/**
 * 登录页
 */
public class LoginActivity extends BaseActivity {
    @InjectView(R.id.blackBut)
    ImageButton blackBut;
    //用户名
    @InjectView(R.id.user_name_et)
    EditText userNameEt;
    //密码
    @InjectView(R.id.psw_et)
    EditText pswEt;
    //忘记密码
    @InjectView(R.id.forget_psw_tv)
    TextView forgetPswTv;
    //登录按钮
    @InjectView(R.id.login_btn)
    Button loginBtn;
    //立即注册
    @InjectView(R.id.reg_to_tv)
    Button regToTv;
    @InjectView(R.id.wx_login_imgbtn)
    ImageButton wxLoginImgbtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }


    /**
     * 初始化view
     */
    @Override
    public void initView() {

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
        // Each view gets this activity as its listener, so every click arrives in onClick and is
        // told apart by view id.
        loginBtn.setOnClickListener(this);
        forgetPswTv.setOnClickListener(this);
        regToTv.setOnClickListener(this);
        wxLoginImgbtn.setOnClickListener(this);
    }

    protected void onCheckChange(int checkedId) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //登录
            case R.id.login_btn:
                // On failure checkEmpty has already shown its own toast, so nothing else is done
                // here.
                if (checkEmpty()) {
                    showDialog("登录中...");
                    // params is a base-class field, and it is replaced for each attempt so values
                    // from an earlier request do not carry over.
                    params = new RequestParams();
                    params.put("account", getTextValue(userNameEt));
                    params.put("password", getTextValue(pswEt));
                    params.put("loginType", "1");
                    // Sends the device model name from Build.MODEL along with the fixed login type
                    // "1".
                    params.put("modelType", Build.MODEL);
                    // Tag 1 lets handleMessage match the reply. The anonymous TypeToken keeps the
                    // full generic type ResponseResult<AccountDetail>, which a class literal loses
                    // to erasure, so the result can later be cast to AccountDetail.
                    requestPost(UrlPath.HTTP_LOGIN, 1, new TypeToken<ResponseResult<AccountDetail>>() {
                    }.getType());
                }
                break;


            //注册
            case R.id.reg_to_tv:
                Bundle arg = new Bundle();
                // The register page opens inside the simple-back container with false stored under
                // BUNDLE_SHOW_TITLE.
                arg.putSerializable("BUNDLE_SHOW_TITLE", false);
                UIHelper.showSimpleBack(context, SimpleBackPage.REGISTER, arg);
                break;
            case R.id.forget_psw_tv:
                UIHelper.showSimpleBack(context, SimpleBackPage.FIND_PSW_STEPONE);
                break;
        }
    }

    /**
     * Returns true only when the account passes StringUtil.isMobileNO and the password is not null
     * per StringUtil.isNull. Otherwise it toasts the first failing check, phone first, and returns
     * false; for example, a valid phone with an empty password gives the password toast.
     */
    private boolean checkEmpty() {
        if (!StringUtil.isMobileNO(getTextValue(userNameEt))) {
            ToastUtil.show(context, "请输入正确的手机号码");
        } else if (StringUtil.isNull(getTextValue(pswEt))) {
            ToastUtil.show(context, "请输入密码");
        } else {
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks the views up in the activity, so the content layout has to be in place
        // before this call.
        ButterKnife.inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 处理请求返回的消息
     *
     * @return 是否已处理
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Only what == 1, the login reply, is acted on, and the method returns false in every
        // case.
        switch (msg.what) {
            case 1:
                ResponseResult reqBean = (ResponseResult) msg.obj;

                // handleResult decides whether the reply counts as success; only then is the
                // result cast to AccountDetail.
                if (handleResult(reqBean)) {
                    AccountDetail userInfo = (AccountDetail) reqBean.getResult();
                    loginSuccess(userInfo);
                }
                break;
        }
        return false;
    }

    private void loginSuccess(AccountDetail userInfo) {
        // Copies the top-level token and day-sign into the nested account detail before it is
        // serialized below, so the stored user-info JSON carries both.
        userInfo.getAccountDetail().setToken(userInfo.getToken());
        userInfo.getAccountDetail().setDaySign(userInfo.getDaySign());
        //保存登录信息
        UserInfoDao userInfoDao = UserInfoDao.instance(context.getApplicationContext());
        userInfoDao.saveUserToken(userInfo.getToken());
        userInfoDao.saveUserAlias(userInfo.getAlias());
        userInfoDao.saveUseCardTypeJson(JsonParseUtils.tranferSrt(userInfo.getCardTypeList()));
        userInfoDao.saveUserInfoJson(JsonParseUtils.tranferSrt(userInfo.getAccountDetail()));
        ToastUtil.show(context, "登录成功");

        userInfoDao.saveUserAccount(userInfo.getAccountDetail().getPhone());
        // Push is opened only after the login data is stored. Finishing afterwards removes the
        // login screen from the back stack, so Back on the home screen does not return here.
        PushUtils.openPush(context.getApplicationContext());
        ActivityManager.getManager().goTo(this, HomeActivity.class);
        finish();
    }

}
