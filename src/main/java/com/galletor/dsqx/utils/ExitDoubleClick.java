/*
 * One shared instance remembers the time of the last back press, and getInstance rebinds it to the
 * calling activity. A press within the interval finishes every activity tracked by
 * ActivityManager; otherwise a toast hint is shown.
 */
package com.galletor.dsqx.utils;

import android.app.Activity;

/**
 * Back twice within the interval leaves the app; the first press shows a hint.
 */
public class ExitDoubleClick {
    private static final ExitDoubleClick instance = new ExitDoubleClick();
    private Activity activity;
    private long lastTime;

    public static ExitDoubleClick getInstance(Activity activity) {
        instance.activity = activity;
        return instance;
    }

    public void doDoubleClick(int intervalMillis, int messageResId) {
        long now = System.currentTimeMillis();
        // With an interval of 2000, presses at 1000 and 2500 differ by 1500, so the second one
        // exits.
        if (now - lastTime < intervalMillis) {
            // Clearing the time makes the next press count as a first press and show the hint.
            lastTime = 0;
            ActivityManager.getManager().finishAll();
        } else {
            lastTime = now;
            ToastUtil.show(activity, messageResId);
        }
    }
}
