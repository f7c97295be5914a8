/*
 * Reports whether the active network is connected, using the application instance so no caller
 * context is needed.
 */
package com.galletor.dsqx.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galletor.dsqx.base.BaseApplication;

public class TDevice {

    public static boolean hasInternet() {
        NetworkInfo info = ((ConnectivityManager) BaseApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active.
        return info != null && info.isConnected();
    }
}
