package com.galletor.dsqx.base;

import android.app.Application;

import com.galletor.dsqx.dao.UserInfoDao;
import com.galletor.dsqx.push.PushUtils;

import cn.jpush.android.api.JPushInterface;

public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        JPushInterface.init(this);
        // HomeActivity stops push when it is destroyed: resume it for a user still logged in
        // (openPush itself skips it when push is switched off).
        if (UserInfoDao.instance(this).isUserLoginIn()) {
            PushUtils.openPush(this);
        }
    }
}
