// Stand-in for PanoramaGL (not served): a spot of a scene the user can tap.
package com.panoramagl.hotspots;

public interface PLIHotspot {
    long getIdentifier();
}
