/*
 * Adds to ListAdapter the two calls a sectioned list needs: a header view for a position, and the
 * header id that groups adjacent rows.
 */
package com.galmera.dailynews.im.jiguang.chat.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * 带分组头的列表适配器：headerId 相同的相邻行属于同一组
 */
public interface StickyListHeadersAdapter extends ListAdapter {

    View getHeaderView(int position, View convertView, ViewGroup parent);

    long getHeaderId(int position);
}
