// Stand-in for PanoramaGL (not served): a point on the screen.
package com.panoramagl.ios.structs;

public class CGPoint {

    public float x;
    public float y;

    public CGPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
