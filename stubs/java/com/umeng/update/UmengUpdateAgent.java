// Plain stand-in for the Umeng update SDK, which is not served: the answer is the UpdateStatus int in the system property "dsqx.update" (default No).
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;

public class UmengUpdateAgent {
    private static UmengUpdateListener listener;

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    /** Answers the listener at once. */
    public static void update(Context context) {
        int status = Integer.parseInt(System.getProperty("dsqx.update", String.valueOf(UpdateStatus.No)));
        listener.onUpdateReturned(status, new UpdateResponse());
    }

    public static void showUpdateDialog(Context context, UpdateResponse updateInfo) {
        new AlertDialog.Builder(context).setMessage("发现新版本").setPositiveButton("确定", null).show();
    }
}
