/*
 * Lets a host bind each RecyclerView row, given its position and the item count.
 */
package com.galmera.dailynews.score;

import android.support.v7.widget.RecyclerView;

public interface OnBindCallBack {

    void onBind(RecyclerView.ViewHolder holder, int position, int itemCount);

}
