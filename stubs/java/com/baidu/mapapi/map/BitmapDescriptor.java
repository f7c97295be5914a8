// Plain stand-in for the Baidu map SDK (a renderer, not served); it draws nothing.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    public final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
