/*
 * Shows news Rows in a RecyclerView as tall image cards with an image and a title.
 * onCreateViewHolder inflates the card layout, and onBindViewHolder fills the image and title only
 * when the row has them. A tap sends the bound position to an OnItemClickListener if one is set.
 */
package com.galmera.dailynews.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;

import java.util.List;

public class CzNewsHeightImgAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Rows> list;

    public CzNewsHeightImgAdapter(List<Rows> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cz_news_height_img, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int pos) {

        MyViewHolder myViewHolder = (MyViewHolder) holder;
        Rows rows = list.get(pos);
        // The image path goes through UriUtil.getSingleUri and then UriUtil.checkUri before
        // GlideUtil loads it. With an empty path no load happens and the recycled image stays.
        if (!TextUtils.isEmpty(rows.getTitleFilePath())) {
            GlideUtil.with(UriUtil.checkUri(UriUtil.getSingleUri(rows.getTitleFilePath())), myViewHolder.czNewsImg);
        }
        if (!TextUtils.isEmpty(rows.getTitle())) {
            myViewHolder.czNewsContent.setText(rows.getTitle());
        }
        // Because onItemClickListener is read inside onClick, a listener set after binding still
        // receives taps. With none set, the tap is dropped.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the image and title views so each bind avoids repeated findViewById calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView czNewsImg;
        TextView czNewsContent;

        public MyViewHolder(View itemView) {
            super(itemView);
            czNewsImg = itemView.findViewById(R.id.czNewsImg);
            czNewsContent = itemView.findViewById(R.id.czNewsContent);
        }
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
