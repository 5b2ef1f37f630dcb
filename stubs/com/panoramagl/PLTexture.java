// Stand-in for PanoramaGL (not served): a picture used as a face of a scene.
package com.panoramagl;

public class PLTexture {

    private final PLImage image;

    public PLTexture(PLImage image) {
        this.image = image;
    }

    public PLImage getImage() {
        return image;
    }
}
