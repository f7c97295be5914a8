/*
 * Reads and writes boolean flags in the private "app_data" preferences file.
 */
package com.galletor.dsqx.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings such as "isfirstin".
 */
public class SharedPreferencesUtil {
    private final SharedPreferences sp;

    public SharedPreferencesUtil(Context context) {
        sp = context.getSharedPreferences("app_data", Context.MODE_PRIVATE);
    }

    public void putBoolValue(String key, boolean value) {
        // apply writes to disk in the background, so a read that follows at once already sees the
        // new value in memory.
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolValue(String key, boolean def) {
        // def is returned when the key has never been stored.
        return sp.getBoolean(key, def);
    }
}
