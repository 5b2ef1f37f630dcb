// Stand-in for Banner 1.4 (youth) (com.youth.banner.listener.OnBannerListener): only what the app calls.
package com.youth.banner.listener;

public interface OnBannerListener {

    /** The image at this position was clicked. */
    void OnBannerClick(int position);
}
