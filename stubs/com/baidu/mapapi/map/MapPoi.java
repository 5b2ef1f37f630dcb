// Stand-in for the Baidu map SDK (com.baidu.mapapi): a named place tapped on a map. The stand-in
// map has no places, so none is ever made.
package com.baidu.mapapi.map;

public final class MapPoi {

    private MapPoi() {
    }
}
