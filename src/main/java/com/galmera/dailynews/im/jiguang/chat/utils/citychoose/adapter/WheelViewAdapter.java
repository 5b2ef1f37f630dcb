/*
 * Supplies the wheel's item count and builds the view for one index; WheelView always passes null
 * as convertView.
 */
package com.galmera.dailynews.im.jiguang.chat.utils.citychoose.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * 滚轮的数据：项数与每一项的视图
 */
public interface WheelViewAdapter {

    int getItemsCount();

    View getItem(int index, View convertView, ViewGroup parent);
}
