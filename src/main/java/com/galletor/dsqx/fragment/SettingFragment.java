/*
 * Settings screen. On creation, initView fills the version, cache size, logout visibility and push
 * state, and setListener then wires the clicks. The push toggle writes the preference through
 * UserInfoDao and opens or closes push, updating the label to match. Clicks route through onClick
 * to the about-us web page, an update check, the cache clear, feedback, or logout. The cache clear
 * shows a dialog, clears synchronously, then dismisses the dialog and resets the size label after
 * one second through the fragment's handler.
 */
package com.galletor.dsqx.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.dsqx.utils.UIHelper;
import com.galletor.dsqx.bean.SimpleBackPage;
import com.galletor.dsqx.R;
import com.galletor.dsqx.activity.LoginActivity;
import com.galletor.dsqx.activity.WebViewDetail;
import com.galletor.dsqx.base.BaseFragment;
import com.galletor.dsqx.dao.UserInfoDao;
import com.galletor.dsqx.http.UrlPath;
import com.galletor.dsqx.push.PushUtils;
import com.galletor.dsqx.utils.ActivityManager;
import com.galletor.dsqx.utils.ApplicationUtils;
import com.galletor.dsqx.utils.CacheUtils;
import com.galletor.dsqx.utils.ToastUtil;
import com.galletor.dsqx.utils.TypeUtils;
import com.galletor.dsqx.view.CommonItemView;
import com.galletor.dsqx.view.LoadDialog;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.umeng.update.UpdateStatus;

/**
 * 设置界面
 */
public class SettingFragment extends BaseFragment {

    /**
     * Text label that mirrors the toggle state as push on or off.
     */
    @InjectView(R.id.push_tv)
    TextView pushTv;
    @InjectView(R.id.push_tb)
    ToggleButton pushTb;
    @InjectView(R.id.feed_back_cv)
    CommonItemView feedBackCv;
    @InjectView(R.id.about_us_civ)
    CommonItemView aboutUsCiv;
    @InjectView(R.id.version_civ)
    CommonItemView versionCiv;
    @InjectView(R.id.cache_civ)
    CommonItemView cacheCiv;
    /**
     * Shown only while a user is logged in.
     */
    @InjectView(R.id.logout_btn)
    Button logoutBtn;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        context = getActivity();
        // Injection must run before initView and setListener, which both use the bound views.
        ButterKnife.inject(this, view);
        initView(view);
        setListener();
        return view;
    }

    @Override
    public void initView(View view) {
        // The version row gets its update info and then a "V" prefix plus the current version
        // string.
        TypeUtils.setUpdateInfo(getActivity(), versionCiv);
        versionCiv.setTvTagText("V" + ApplicationUtils.getNowVersion(getActivity()));

        // Shows the current cache size in the cache row's tag text.
        cacheCiv.setTvTagText(CacheUtils.getCacheSize(getActivity()));
        if (UserInfoDao.instance(context).isUserLoginIn()) {
            logoutBtn.setVisibility(View.VISIBLE);
        } else {
            logoutBtn.setVisibility(View.GONE);
        }
        // The toggle is restored before setListener attaches its change listener, so this
        // setChecked does not call openPush or closePush again.
        boolean isAutoPush = UserInfoDao.instance(context).isPush();
        pushTb.setChecked(isAutoPush);
        if (isAutoPush) {
            pushTv.setText("接受推送消息(已开启)");
        } else {
            pushTv.setText("接受推送消息(已关闭)");
        }

    }

    @Override
    public void setListener() {
        versionCiv.setOnClickListener(this);
        cacheCiv.setOnClickListener(this);
        aboutUsCiv.setOnClickListener(this);
        logoutBtn.setOnClickListener(this);
        feedBackCv.setOnClickListener(this);
        // On each change the preference is saved first, then the label and push service follow the
        // new state. The application context is passed to PushUtils rather than the activity.
        pushTb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UserInfoDao.instance(context).setPush(isChecked);
                if (isChecked) {
                    pushTv.setText("接受推送消息(已开启)");
                    PushUtils.openPush(context.getApplicationContext());
                } else {
                    pushTv.setText("接受推送消息(已关闭)");
                    PushUtils.closePush(context.getApplicationContext());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * No messages are handled here, so it always returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.about_us_civ:
                // Opens the about-us URL in WebViewDetail through the "urlpath" extra.
                Intent intent = new Intent(getActivity(), WebViewDetail.class);
                intent.putExtra("urlpath", UrlPath.HTTP_ABOUT_US);
                ActivityManager.getManager().goTo(getActivity(), intent);
                break;
            case R.id.version_civ:
                // Updates are checked on any network type, and the update popup is allowed to
                // appear automatically.
                UmengUpdateAgent.setUpdateOnlyWifi(false);
                UmengUpdateAgent.setUpdateAutoPopup(true);
                // The listener is set again on every click before update() is called. Statuses
                // other than Yes, No and Timeout are ignored.
                UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
                    @Override
                    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
                        switch (updateStatus) {
                            case UpdateStatus.Yes: // has update
                                UmengUpdateAgent.showUpdateDialog(context, updateInfo);
                                break;
                            case UpdateStatus.No: // has no update
                                Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
                                break;
                            case UpdateStatus.Timeout: // time out
                                Toast.makeText(context, "检测版本更新超时", Toast.LENGTH_SHORT).show();
                                break;
                            default:
                                break;
                        }
                    }
                });
                UmengUpdateAgent.update(getActivity());
                break;
            case R.id.cache_civ:
                cleanCache();
                break;
            case R.id.feed_back_cv:
                UIHelper.showSimpleBack(context, SimpleBackPage.FEEDBACK);
                break;
            case R.id.logout_btn:
                // Push is closed before the user info is cleared, and then the login activity is
                // opened through goToFirst.
                PushUtils.closePush(context.getApplicationContext());
                UserInfoDao.instance(context).cleanUserInfo();
                ActivityManager.getManager().goToFirst(getActivity(), LoginActivity.class);
                break;
        }
    }

    /**
     * The LoadDialog is kept in the shared ld field so the delayed task can dismiss the same
     * dialog.
     */
    private void cleanCache() {
        ld = new LoadDialog(getActivity());
        ld.show();
        ld.setMessage("正在清除");
        // The clear runs synchronously before the delay is scheduled, so the one-second wait only
        // holds the dialog on screen.
        CacheUtils.clearCacheSize(getActivity());
        // Posted on the fragment's handler, which drops it when the view goes, so it never runs on
        // released views.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ld.dismiss();
                // The label is set to a fixed "0.00M" followed by two spaces rather than
                // re-measured.
                cacheCiv.setTvTagText("0.00M" + "  ");
                ToastUtil.show(context, "清除完成");
            }
        }, 1000);

    }

}
