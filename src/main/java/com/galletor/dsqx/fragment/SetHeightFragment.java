/*
 * Shows a TuneUprightWheel and copies each value it reports into the title. onCreateView binds the
 * views and then configures the wheel and the title listener. Clicks on boy_layout or girl_layout
 * open the same simple-back page. handleMessage handles three reply codes. The third stores the
 * returned token and account details, then finishes the host activity with isLogin set.
 */
package com.galletor.dsqx.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.galletor.dsqx.view.TuneUprightWheel;

public class SetHeightFragment extends BaseFragment {
    @InjectView(R.id.titleView)
    TitleView titleView;
    @InjectView(R.id.iv_01)
    ImageView iv01;
    @InjectView(R.id.iv_02)
    ImageView iv02;

    @InjectView(R.id.rrview2)
    TuneUprightWheel rrview2;
    @InjectView(R.id.iv_arrow)
    ImageView ivArrow;
    @InjectView(R.id.tv_value)
    TextView tvValue;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_height, container,
                false);
        context = getActivity();
        ButterKnife.inject(this, view);
        initView(view);
        setListener();
        return view;
    }

    @Override
    public void initView(View view) {
        // The wheel is configured with 80, 150, 10 and MOD_TYPE_ONE before its listener is
        // attached.
        rrview2.initViewParam(80, 150, 10, TuneUprightWheel.MOD_TYPE_ONE);
        rrview2.setValueChangeListener(new TuneUprightWheel.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // The float is shown as is, so a value of 120 appears as "120.0".
                titleView.setTitle(String.valueOf(value));
            }
        });
    }

    @Override
    public void setListener() {
        // This fragment handles the title view's clicks through onClick.
        titleView.setListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both ids fall through to the same action, and any other id is ignored.
            case R.id.boy_layout:
            case R.id.girl_layout:
                UIHelper.showSimpleBack(context, SimpleBackPage.ABOUT_US);
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                ResponseResult result = (ResponseResult) msg.obj;
                if (handleResult(result)) {
                    ToastUtil.show(context, "请等待接受验证码");
                }
                break;
            case 2:
                result = (ResponseResult) msg.obj;
                // A successful code 2 reply leads on to doReg.
                if (handleResult(result)) {
                    doReg();
                }
                break;
            case 3:
                result = (ResponseResult) msg.obj;
                if (handleResult(result)) {
                    ToastUtil.show(context, "恭喜注册成功");
                    AccountDetail userInfo = (AccountDetail) result.getResult();
                    // Copies the top-level token into the nested account detail before that detail
                    // is serialized, so the saved JSON includes the token. The token is also saved
                    // on its own.
                    userInfo.getAccountDetail().setToken(userInfo.getToken());
                    UserInfoDao.instance(context).saveUserToken(userInfo.getToken());
                    UserInfoDao.instance(context)
                            .saveUserInfoJson(
                                    JsonParseUtils.tranferSrt(userInfo
                                            .getAccountDetail()));
                    // Returns the launching intent with isLogin set so the caller can tell that
                    // the account was stored.
                    Intent intent = getActivity().getIntent();
                    intent.putExtra("isLogin", true);
                    getActivity().setResult(getActivity().RESULT_OK, intent);
                    getActivity().finish();
                }
                break;
            default:
                break;
        }
        // Returns false for every message code.
        return false;
    }

    /**
     * Runs only after a successful code 2 reply; its body is empty, so that reply has no further
     * effect.
     */
    private void doReg() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
