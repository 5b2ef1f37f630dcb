/*
 * Feeds a RecyclerView with large-image news cards built from Rows. Each card shows a cover image,
 * title, source name and icon, and comment and view counts. onCreateViewHolder inflates one card
 * layout, MyViewHolder caches its child views, and onBindViewHolder fills them from list at the
 * bound position. Taps are reported as the item's position through an optional
 * OnItemClickListener, which can be set at any time because it is read only when a click happens.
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

import com.bumptech.glide.Glide;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;

import java.util.List;

public class CzNewsBigImgAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Rows> list;

    public CzNewsBigImgAdapter(List<Rows> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cz_news_big_img, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int pos) {

        MyViewHolder myViewHolder = (MyViewHolder) holder;
        Rows rows = list.get(pos);
        // Other fields are set only when present, so a recycled row keeps the previous item's icon
        // or text when the new value is empty.
        if (!TextUtils.isEmpty(rows.getTitleFilePath())) {
            // The title file path is first reduced to a single URI by UriUtil.getSingleUri, then
            // passed through UriUtil.checkUri before loading.
            GlideUtil.with(UriUtil.checkUri(UriUtil.getSingleUri(rows.getTitleFilePath())), myViewHolder.czNewsTopImg);
        } else {
            // Clearing the Glide request removes any image a recycled holder was showing, so a row
            // without a cover shows no stale picture.
            Glide.with(myViewHolder.czNewsTopImg.getContext()).clear(myViewHolder.czNewsTopImg);
        }
        if (!TextUtils.isEmpty(rows.getTitle())) {
            myViewHolder.czNewsContent.setText(rows.getTitle());
        }
        if (!TextUtils.isEmpty(rows.getDataSourceIcon()))
            GlideUtil.with(UriUtil.checkUri(rows.getDataSourceIcon()),myViewHolder.czNewsDataSourceIcon);
        if (!TextUtils.isEmpty(rows.getDataSource()))
            myViewHolder.czNewsDataSource.setText(rows.getDataSource());
        if (rows.getContentBehavior() != null) {
            // Both counts go through CountUtil.judge for display. They are skipped together when
            // the behavior object is missing.
            myViewHolder.czNewsPinlun.setText(CountUtil.judge(rows.getContentBehavior().getCommentCount()));
            myViewHolder.czNewsSeeNum.setText(CountUtil.judge(rows.getContentBehavior().getPageViewCount()));
        }
        // A new listener is created on every bind and captures pos as it was at bind time, so the
        // reported position is the one this holder was last bound to.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // With no listener set, a tap does nothing.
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
     * Looks up the card's child views once per holder, so binding does not repeat findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView czNewsTopImg;
        TextView czNewsPinlun, czNewsSeeNum, czNewsContent,czNewsDataSource;
        ImageView czNewsDataSourceIcon;

        public MyViewHolder(View itemView) {
            super(itemView);
            czNewsTopImg = itemView.findViewById(R.id.czNewsTopImg);
            czNewsDataSourceIcon = itemView.findViewById(R.id.czNewsDataSourceIcon);
            czNewsContent = itemView.findViewById(R.id.czNewsContent);
            czNewsPinlun = itemView.findViewById(R.id.czNewsPinlun);
            czNewsSeeNum = itemView.findViewById(R.id.czNewsSeeNum);
            czNewsDataSource = itemView.findViewById(R.id.czNewsDataSource);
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
