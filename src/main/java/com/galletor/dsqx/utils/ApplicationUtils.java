/*
 * Reads the installed versionName from the PackageManager, falling back to an empty string when
 * the package lookup fails.
 */
package com.galletor.dsqx.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class ApplicationUtils {

    /** The installed versionName. */
    public static String getNowVersion(Context ctx) {
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
