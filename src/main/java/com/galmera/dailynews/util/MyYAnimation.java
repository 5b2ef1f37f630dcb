package com.galmera.dailynews.util;

import android.view.View;

/**
 * One turn of the given view around its vertical axis, used when a page switches between its map
 * and list faces.
 */
public class MyYAnimation extends com.galmera.dailynews.anim.MyYAnimation {

    public MyYAnimation(View view) {
        super(360, 1000);
    }
}
