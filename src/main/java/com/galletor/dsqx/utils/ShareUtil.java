package com.galletor.dsqx.utils;

import android.content.Context;

import com.galletor.dsqx.bean.ShareBean;

import cn.sharesdk.onekeyshare.OnekeyShare;

public class ShareUtil {

    /** Opens the share panel; the shared link names the item by id and type. */
    public static void doShare(Context appContext, ShareBean bean) {
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(bean.getTitle());
        oks.setText(bean.getDescription());
        oks.setImageUrl(bean.getImageUrl());
        oks.setUrl(bean.getLink() + "?id=" + bean.getId() + "&type=" + bean.getType());
        oks.show(appContext);
    }
}
