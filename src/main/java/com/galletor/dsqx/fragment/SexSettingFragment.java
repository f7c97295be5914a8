/*
 * Sex selection screen with two layouts. A click on either layout leads to the set-weight page, so
 * both choices take the same path. onCreateView inflates, injects and calls setListener, but it
 * does not call initView. handleMessage handles codes 1–3 on ResponseResult objects. A code 3
 * success stores the token and account JSON, then finishes the activity with an isLogin result.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.dsqx.R;
import com.galletor.dsqx.base.BaseFragment;
import com.galletor.dsqx.bean.AccountDetail;
import com.galletor.dsqx.bean.SimpleBackPage;
import com.galletor.dsqx.dao.UserInfoDao;
import com.galletor.dsqx.http.JsonParseUtils;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.utils.ToastUtil;
import com.galletor.dsqx.utils.UIHelper;
import com.galletor.dsqx.view.TitleView;

/**
 * 性别设置界面
 */
public class SexSettingFragment extends BaseFragment {
    @InjectView(R.id.titleView)
    TitleView titleView;
    @InjectView(R.id.boy_layout)
    LinearLayout boyLayout;
    @InjectView(R.id.phone_icon_iv)
    ImageView phoneIconIv;
    /**
     * The two layouts are the only click targets registered in setListener, apart from the title
     * bar's listener.
     */
    @InjectView(R.id.girl_layout)
    LinearLayout girlLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sex, container, false);
        context = getActivity();
        // Injection must come before setListener, which dereferences boyLayout, girlLayout and
        // titleView.
        ButterKnife.inject(this, view);
        setListener();
        return view;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void setListener() {
        boyLayout.setOnClickListener(this);
        girlLayout.setOnClickListener(this);
        titleView.setListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        // Both ids lead to SET_WEIGHT, so the chosen layout is not passed on. Any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.boy_layout:
            case R.id.girl_layout:
                UIHelper.showSimpleBack(context, SimpleBackPage.SET_WEIGHT);
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Code 1 shows a toast, code 2 calls doReg, and code 3 saves the login. Each acts only
        // when handleResult accepts the result, and the method returns false for every message.
        switch (msg.what) {
            case 1:
                ResponseResult rs1 = (ResponseResult) msg.obj;
                if (handleResult(rs1)) {
                    ToastUtil.show(context, "请等待接受验证码");
                }
                break;
            case 2:
                ResponseResult rs2 = (ResponseResult) msg.obj;
                if (handleResult(rs2)) {
                    doReg();
                }
                break;
            case 3:
                ResponseResult rs3 = (ResponseResult) msg.obj;
                if (handleResult(rs3)) {
                    ToastUtil.show(context, "恭喜注册成功");
                    AccountDetail ad = (AccountDetail) rs3.getResult();
                    // The token is put into the nested account detail first, so the JSON saved
                    // next includes it.
                    ad.getAccountDetail().setToken(ad.getToken());
                    UserInfoDao.instance(context).saveUserToken(ad.getToken());
                    UserInfoDao.instance(context).saveUserInfoJson(JsonParseUtils.tranferSrt(ad.getAccountDetail()));
                    // The isLogin flag goes on the activity's launch intent, which is set as the
                    // RESULT_OK result before finish() closes the activity.
                    Intent theIntent = getActivity().getIntent();
                    theIntent.putExtra("isLogin", true);
                    getActivity().setResult(Activity.RESULT_OK, theIntent);
                    getActivity().finish();
                }
                break;
        }
        return false;
    }

    private void doReg() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}
