package com.galletor.dsqx.push;

import android.content.Context;

import com.galletor.dsqx.dao.UserInfoDao;

import cn.jpush.android.api.JPushInterface;

/**
 * Push on and off for the logged-in user (JPush).
 */
public class PushUtils {

    /** Resumes push and binds the user's alias, unless the user switched push off in Settings. */
    public static void openPush(Context appContext) {
        UserInfoDao dao = UserInfoDao.instance(appContext);
        if (!dao.isPush()) {
            return;
        }
        JPushInterface.resumePush(appContext);
        JPushInterface.setAlias(appContext, dao.getUserAlias());
    }

    /** Unbinds the alias and stops push: logout or switched off. */
    public static void closePush(Context appContext) {
        JPushInterface.setAlias(appContext, "");
        JPushInterface.stopPush(appContext);
    }

    /** Stops push but keeps the alias: the user stays logged in. */
    public static void closePushOnly(Context appContext) {
        JPushInterface.stopPush(appContext);
    }
}
