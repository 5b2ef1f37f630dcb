/*
 * Reports a click on a RecyclerView row, with its holder and position.
 */
package com.galmera.dailynews.score;

import android.support.v7.widget.RecyclerView;

public interface OnItemClickListener {
    void onClic(RecyclerView.ViewHolder holder, int position);
}
