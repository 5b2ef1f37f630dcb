// Stand-in for PanoramaGL (not served): what every panorama scene has: a camera and hotspots.
package com.panoramagl;

import com.panoramagl.hotspots.PLIHotspot;

import java.util.ArrayList;
import java.util.List;

public abstract class PLPanoramaBase implements PLIPanorama {

    private final PLICamera camera = new PLCamera();
    protected final List<PLIHotspot> hotspots = new ArrayList<>();

    @Override
    public PLICamera getCamera() {
        return camera;
    }

    public void addHotspot(PLIHotspot hotspot) {
        hotspots.add(hotspot);
    }

    /** The picture that stands for the scene, or null. */
    abstract PLImage getPreviewImage();
}
