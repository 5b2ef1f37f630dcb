package com.galmera.dailynews.util;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Item animator for the follow lists: rows fade in and out and shift over 300 ms.
 */
public class ItemAnimator extends DefaultItemAnimator {

    public ItemAnimator() {
        setAddDuration(300);
        setRemoveDuration(300);
        setMoveDuration(300);
        setChangeDuration(300);
    }
}
