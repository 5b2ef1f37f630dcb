/*
 * Caches a row's child views in a SparseArray stored as the row's tag, so findViewById runs only
 * once per id per row.
 */
package com.galmera.dailynews.im.jiguang.chat.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * 列表行里按 id 找子 View，并缓存在行的 tag 上
 */
public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        // A row whose tag already holds any other kind of object throws ClassCastException here.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
