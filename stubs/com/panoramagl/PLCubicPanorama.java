// Stand-in for PanoramaGL (not served): a scene made of six pictures, the faces of a cube.
package com.panoramagl;

import com.panoramagl.enumerations.PLCubeFaceOrientation;

public class PLCubicPanorama extends PLPanoramaBase {

    private final PLTexture[] textures = new PLTexture[6];

    /** face: the ordinal of a PLCubeFaceOrientation */
    public void setTexture(PLTexture texture, int face) {
        textures[face] = texture;
    }

    @Override
    PLImage getPreviewImage() {
        PLTexture front = textures[PLCubeFaceOrientation.PLCubeFaceOrientationFront.ordinal()];
        return front == null ? null : front.getImage();
    }
}
