// Plain stand-in for the Baidu map SDK (a renderer, not served); it draws nothing.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
