/*
 * Holds the row views of a RecyclerView item, found once by id when the holder is built, and
 * declares the click callbacks that a list can report to.
 */
package com.galmera.dailynews.ui.ydmain;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmera.dailynews.R;

class viewHolder extends RecyclerView.ViewHolder {

    TextView tvTextFirstLine;

    RelativeLayout item_rl;

    ImageView img_zan;

    public viewHolder(View view) {
        super(view);
        tvTextFirstLine = (TextView) view.findViewById(R.id.item_text);
        item_rl = (RelativeLayout) view.findViewById(R.id.item_rl);
        img_zan = (ImageView) view.findViewById(R.id.img_zan);
    }



    /**
     * A click reports the item position and its row layout; a long click reports the position
     * only.
     */
    public interface RecyclerItemClickListener {
        void onItemClickListener(int position,RelativeLayout relativeLayout);
        void onItemLongClickListener(int position);
    }
}
