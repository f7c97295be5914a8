// Plain stand-in for the Baidu map SDK (a renderer, not served); it draws nothing.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    /** Every overlay added, in order; and the last map status set. */
    public final List<OverlayOptions> overlays = new ArrayList<>();
    public MapStatusUpdate mapStatus;

    public Overlay addOverlay(OverlayOptions options) {
        overlays.add(options);
        return options instanceof PolylineOptions ? new Polyline() : new Overlay();
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update;
    }
}
