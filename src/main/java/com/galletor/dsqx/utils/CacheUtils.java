package com.galletor.dsqx.utils;

import android.content.Context;

import java.io.File;

/**
 * Size and clearing of the app's cache directories (internal and external, Glide's included).
 */
public class CacheUtils {

    /** Formatted like "1.25M  ". */
    public static String getCacheSize(Context ctx) {
        long size = walk(ctx.getCacheDir(), false) + walk(ctx.getExternalCacheDir(), false);
        return String.format("%.2fM", size / 1024f / 1024f) + "  ";
    }

    public static void clearCacheSize(Context ctx) {
        walk(ctx.getCacheDir(), true);
        walk(ctx.getExternalCacheDir(), true);
    }

    /** Sums the sizes of the files under dir, deleting them (but not dir) when delete is set. */
    private static long walk(File dir, boolean delete) {
        long size = 0;
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? walk(f, delete) : f.length();
                if (delete) {
                    f.delete();
                }
            }
        }
        return size;
    }
}
