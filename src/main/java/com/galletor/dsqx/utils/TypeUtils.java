/*
 * Both public methods run a silent Umeng update check and mark the given view only when a newer
 * version is reported: a tip on a TipButton, or the red dot on a CommonItemView.
 */
package com.galletor.dsqx.utils;

import android.app.Activity;

import com.galletor.dsqx.view.CommonItemView;
import com.galletor.dsqx.view.TipButton;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateStatus;

/**
 * Silent update check (Umeng): a newer version puts a tip on the given view.
 */
public class TypeUtils {

    public static void setUpdateAction(Activity activity, final TipButton tab) {
        checkUpdate(activity, () -> tab.setTipOn(true));
    }

    public static void setUpdateInfo(Activity activity, final CommonItemView item) {
        checkUpdate(activity, () -> item.setDotVisible(true));
    }

    private static void checkUpdate(Activity activity, final Runnable onUpdate) {
        // Turns off the library's own update popup, so the only sign of an update is the view
        // mark.
        UmengUpdateAgent.setUpdateAutoPopup(false);
        // The listener is registered before update() starts, so the result of this check reaches
        // it.
        UmengUpdateAgent.setUpdateListener((updateStatus, updateInfo) -> {
            // Any other status, such as no update or a timeout, leaves the view unchanged.
            if (updateStatus == UpdateStatus.Yes) {
                onUpdate.run();
            }
        });
        UmengUpdateAgent.update(activity);
    }
}
