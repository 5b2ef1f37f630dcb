// Stand-in for the Baidu map SDK (com.baidu.mapapi): turns points of the map view into
// coordinates, with a Web Mercator projection around the map's centre.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {

    private static final double TILE_SIZE = 256;

    private final MapStatus status;

    Projection(MapStatus status) {
        this.status = status;
    }

    public LatLng fromScreenLocation(Point point) {
        if (status.target == null || status.targetScreen == null) {
            return status.target;
        }
        double worldSize = TILE_SIZE * Math.pow(2, status.zoom);
        double centerX = (status.target.longitude + 180) / 360 * worldSize;
        double sinLat = Math.sin(Math.toRadians(status.target.latitude));
        double centerY = (0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI)) * worldSize;
        double x = centerX + (point.x - status.targetScreen.x);
        double y = centerY + (point.y - status.targetScreen.y);
        double longitude = x / worldSize * 360 - 180;
        double n = Math.PI - 2 * Math.PI * y / worldSize;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(latitude, longitude);
    }
}
