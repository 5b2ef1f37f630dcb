/*
 * Shows each RegionNewsBean as a row with the media name and logo, inflating item_region_news for
 * every view type. BaseRecyclerAdapter hands onBind the model for each position, and onBind casts
 * the holder back to the ViewHolder made in onCreate.
 */
package com.galmera.dailynews.newspaper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.newspaper.entity.RegionNewsBean;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;

import java.util.ArrayList;

public class RegionNewsAdapter extends BaseRecyclerAdapter<RegionNewsBean> {

    @Override
    public ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_region_news, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int position, RegionNewsBean model, ArrayList<RegionNewsBean> list) {
        // The cast holds because onCreate only ever returns this ViewHolder.
        ViewHolder vh = (ViewHolder) holder;
        vh.tv_name.setText(model.getMedia_name());
        GlideUtil.with(model.getMedia_logo(), vh.img_url);
    }

    /**
     * Finds the row's views once, when the holder is created, so binding only has to update the
     * name and the logo.
     */
    class ViewHolder extends Holder {
        LinearLayout ll_item;
        TextView tv_name;
        ImageView img_url;

        public ViewHolder(View v) {
            super(v);
            tv_name = (TextView) v.findViewById(R.id.tv_name);
            img_url = (ImageView) v.findViewById(R.id.img_url);
            ll_item = (LinearLayout) v.findViewById(R.id.ll_item);
        }
    }
}
