// Stand-in for PanoramaGL (not served): the view that shows a panorama.
package com.panoramagl;

public interface PLIView {
}
