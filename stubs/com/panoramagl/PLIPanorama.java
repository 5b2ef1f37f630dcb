// Stand-in for PanoramaGL (not served): a panorama scene.
package com.panoramagl;

public interface PLIPanorama {
    PLICamera getCamera();
}
