// Stand-in for PanoramaGL (not served): a spot of a scene the user can tap, shown by a picture at a place of the scene.
package com.panoramagl.hotspots;

import com.panoramagl.PLImage;

public class PLHotspot implements PLIHotspot {

    private final long identifier;
    private final PLImage image;
    private final float x, y, z;
    private final float width, height;

    /** atv, ath: the place on the sphere (vertical and horizontal angle) */
    public PLHotspot(long identifier, PLImage image, float atv, float ath, float width, float height) {
        // atv and ath are stored as x and y with z 0, not placed on the sphere as PanoramaGL does.
        this(identifier, image, atv, ath, 0.0f, width, height);
    }

    public PLHotspot(long identifier, PLImage image, float x, float y, float z, float width, float height) {
        this.identifier = identifier;
        this.image = image;
        this.x = x;
        this.y = y;
        this.z = z;
        this.width = width;
        this.height = height;
    }

    @Override
    public long getIdentifier() {
        return identifier;
    }
}
