package com.galletor.dsqx.activity;

import android.widget.TextView;

import com.galletor.dsqx.R;
import com.galletor.dsqx.base.BaseActivity;
import com.galletor.dsqx.dao.UserInfoDao;
import com.galletor.dsqx.utils.ActivityManager;
import com.galletor.dsqx.utils.ApplicationUtils;

/**
 * The launcher: shows the splash for a second, then the guide on the first start, else the
 * login page when no user is stored and home otherwise (the rule GuideActivity uses).
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.version_tv)).setText("V" + ApplicationUtils.getNowVersion(this));
    }

    @Override
    public void initData() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (appDataSP.getBoolValue("isfirstin", true)) {
                    ActivityManager.getManager().goTo(WelcomeActivity.this, GuideActivity.class);
                } else if (UserInfoDao.instance(context).getUserInfoFromStr() == null) {
                    ActivityManager.getManager().goTo(WelcomeActivity.this, LoginActivity.class);
                } else {
                    ActivityManager.getManager().goTo(WelcomeActivity.this, HomeActivity.class);
                }
                finish();
            }
        }, 1000);
    }
}
