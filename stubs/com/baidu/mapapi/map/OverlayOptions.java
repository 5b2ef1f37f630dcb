// Stand-in for the Baidu map SDK (com.baidu.mapapi): what is drawn on a map; each kind makes
// its own overlay when added.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay newOverlay();
}
