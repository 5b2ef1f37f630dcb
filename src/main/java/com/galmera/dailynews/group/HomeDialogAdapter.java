/*
 * Adapts an array of strings to a list using built-in Android row layouts.
 */
package com.galmera.dailynews.group;

import android.app.Activity;
import android.widget.ArrayAdapter;

/**
 * 弹出菜单的选项列表
 *
 * 单选样式时每项带单选圈，否则只有文字
 */
public class HomeDialogAdapter extends ArrayAdapter<String> {

    public HomeDialogAdapter(Activity activity, String[] items, boolean singleChoice) {
        // singleChoice only picks the row layout; the ListView's choice mode must still track
        // which item is chosen.
        super(activity, singleChoice ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_1, items);
    }
}
