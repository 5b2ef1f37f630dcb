// Stand-in for Banner 1.4 (youth) (com.youth.banner.Transformer): only what the app calls. The page animations for
// Banner.setBannerAnimation.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    /** The pager's own slide. */
    public static final ViewPager.PageTransformer Default = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
        }
    };

    /** Pages turn about their vertical axis as they slide. */
    public static final ViewPager.PageTransformer Tablet = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            float rotation = (position < 0 ? 30f : -30f) * Math.abs(position);
            page.setPivotX(page.getWidth() * 0.5f);
            // Banner's TabletTransformer pivots at the top edge and shifts the page sideways; this
            // stub doesn't.
            page.setPivotY(page.getHeight() * 0.5f);
            page.setRotationY(Math.max(-90f, Math.min(90f, rotation)));
        }
    };
}
