// Plain stand-in for the Baidu map SDK (a renderer, not served); it draws nothing.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    public final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
