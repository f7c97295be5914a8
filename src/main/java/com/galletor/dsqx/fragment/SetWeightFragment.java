/*
 * Shows a weight picker: a tune wheel whose current value is echoed as the title text.
 * onCreateView inflates the layout, injects the two views and then calls initView and setListener,
 * both of which need the injected fields. Clicks on the two layout ids open the about-us page.
 * handleMessage reacts to codes 1–3: a code 3 success stores the returned token and account JSON
 * and closes the activity with an isLogin result.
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
import com.galletor.dsqx.view.TuneWheel;

/**
 * 设置体重页面
 */
public class SetWeightFragment extends BaseFragment {
    /**
     * Title bar; setListener registers the fragment with it, and the wheel listener rewrites its
     * title text.
     */
    @InjectView(R.id.titleView)
    TitleView titleView;
    @InjectView(R.id.rrview)
    TuneWheel rrview;

    /**
     * Starting weight for the wheel; it is scaled by 10 in initView.
     */
    float defaultValue = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_weight, container, false);
        context = getActivity();
        ButterKnife.inject(this, view);
        initView(view);
        setListener();
        return view;
    }

    @Override
    public void initView(View view) {
        // The value is scaled by 10 and truncated to an int: 0 gives 0, and 65.37 would give 653.
        rrview.initViewParam((int)(defaultValue*10),50, 1, TuneWheel.MOD_TYPE_HALF);
    }

    @Override
    public void setListener() {
        titleView.setListener(this);
        // Every wheel change is written as the title, so for example 65.5f shows as "65.5".
        rrview.setValueChangeListener(new TuneWheel.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                titleView.setTitle(String.valueOf(value));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields after the view is destroyed.
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        // Either layout id opens the ABOUT_US simple-back page. Any other id does nothing.
        switch (v.getId()) {
            case R.id.boy_layout:
            case R.id.girl_layout:
                UIHelper.showSimpleBack(context, SimpleBackPage.ABOUT_US);
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each case casts msg.obj to a ResponseResult and acts only when handleResult accepts it.
        // The method returns false for every message.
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
                    // The top-level token is copied into the nested account detail before that
                    // detail is serialized, so the stored JSON carries the token.
                    ad.getAccountDetail().setToken(ad.getToken());
                    UserInfoDao.instance(context).saveUserToken(ad.getToken());
                    UserInfoDao.instance(context).saveUserInfoJson(JsonParseUtils.tranferSrt(ad.getAccountDetail()));
                    // The activity's own launch intent is reused as the result, with isLogin set
                    // to true, and it is set before finish() so the caller receives it.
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
