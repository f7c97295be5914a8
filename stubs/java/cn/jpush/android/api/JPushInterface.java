// Plain stand-in for the JPush Android client, which is not served; it only keeps its state.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static boolean stopped;
    public static String alias;

    public static void init(Context context) {
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void setAlias(Context context, String alias) {
        JPushInterface.alias = alias;
    }
}
