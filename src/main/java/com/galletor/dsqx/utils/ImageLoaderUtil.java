package com.galletor.dsqx.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galletor.dsqx.R;

/**
 * Glide loads. A null or failed URL shows the default picture (none for loadImageNoDefault).
 */
public class ImageLoaderUtil {

    public static void loadImage(String url, ImageView iv) {
        Glide.with(iv.getContext()).load(url).placeholder(R.drawable.detailloading)
                .error(R.drawable.detailloading).into(iv);
    }

    /** Avatars; no cross-fade, which round image views cannot draw. */
    public static void loadUserImage(String url, ImageView iv) {
        Glide.with(iv.getContext()).load(url).placeholder(R.drawable.home_user_photo_deflaut)
                .error(R.drawable.home_user_photo_deflaut).dontAnimate().into(iv);
    }

    public static void loadImageNoDefault(String url, ImageView iv) {
        Glide.with(iv.getContext()).load(url).into(iv);
    }
}
