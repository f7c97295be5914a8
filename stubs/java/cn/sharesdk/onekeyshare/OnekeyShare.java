// Plain stand-in for ShareSDK's OnekeyShare, which is not served: show() only records what was shared.
package cn.sharesdk.onekeyshare;

import android.content.Context;

public class OnekeyShare {
    /** The last content shown. */
    public static OnekeyShare lastShown;
    public String title, text, imageUrl, url;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void show(Context context) {
        lastShown = this;
    }
}
