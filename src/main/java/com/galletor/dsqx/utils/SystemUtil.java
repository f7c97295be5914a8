/*
 * Hides or shows the soft keyboard through the activity's InputMethodManager.
 */
package com.galletor.dsqx.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard.
 */
public class SystemUtil {

    public static void KeyBoardHiddent(Activity activity) {
        // Uses the decor view's window token, so the keyboard is hidden whichever view holds
        // focus.
        imm(activity).hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    public static void KeyBoardOpen(Activity activity, View view) {
        // SHOW_IMPLICIT is a request the system may decline; view should be the focused input.
        imm(activity).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    private static InputMethodManager imm(Activity activity) {
        return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
