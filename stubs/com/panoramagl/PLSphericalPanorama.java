// Stand-in for PanoramaGL (not served): a scene made of one picture wrapped round a sphere.
package com.panoramagl;

public class PLSphericalPanorama extends PLPanoramaBase {

    private PLImage image;

    public void setImage(PLImage image) {
        this.image = image;
    }

    @Override
    PLImage getPreviewImage() {
        return image;
    }
}
