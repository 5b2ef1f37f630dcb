// Stand-in for Banner 1.4 (youth) (com.youth.banner.BannerConfig): only what the app calls. The app also passes some of these
// values as plain numbers (style 0, 1, 5; gravity 6, 7).
package com.youth.banner;

public class BannerConfig {

    /** setBannerStyle: no indicator. */
    public static final int NOT_INDICATOR = 0;
    /** setBannerStyle: a dot per page. */
    public static final int CIRCLE_INDICATOR = 1;
    /** setBannerStyle: "page/count". */
    public static final int NUM_INDICATOR = 2;
    /** setBannerStyle: the page's title with the dots beside it, over the image. */
    public static final int CIRCLE_INDICATOR_TITLE_INSIDE = 5;

    /** setIndicatorGravity values. */
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
