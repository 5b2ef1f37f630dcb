/*
 * Binds news Rows into a grid of small cards in a RecyclerView, each with an image, title, view
 * count and comment count. Each holder caches its views once. Binding writes a field only when the
 * row supplies it, and taps are forwarded by position to an optional OnItemClickListener read at
 * click time.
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

import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;

import java.util.List;

public class CzNewsGridAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Rows> list;

    public CzNewsGridAdapter(List<Rows> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cz_news_grid_child, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int pos) {

        MyViewHolder myViewHolder = (MyViewHolder) holder;
        Rows rows = list.get(pos);

        // The image is not cleared when the path is empty, so a recycled cell keeps its previous
        // picture in that case.
        if (!TextUtils.isEmpty(rows.getTitleFilePath())) {
            GlideUtil.with(UriUtil.checkUri(UriUtil.getSingleUri(rows.getTitleFilePath())), myViewHolder.czNewsGridImg);
        }
        // View count and comment count are both formatted with CountUtil.judge and are written
        // only when the row carries a behavior object. Otherwise the cell keeps whatever counts it
        // showed before.
        if (rows.getContentBehavior() != null) {
            myViewHolder.czNewsGridSeeNum.setText(CountUtil.judge(rows.getContentBehavior().getPageViewCount()));
            myViewHolder.czNewsGridPinlunNum.setText(CountUtil.judge(rows.getContentBehavior().getCommentCount()));
        }
        // An empty title leaves the previous text in place rather than blanking it.
        if (!TextUtils.isEmpty(rows.getTitle())) {
            myViewHolder.czNewsGridContent.setText(rows.getTitle());
        }

        // pos is the position captured when this holder was bound. A null listener at click time
        // means the tap is ignored.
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
     * Holds the four child views, found once when the holder is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView czNewsGridImg;
        TextView czNewsGridSeeNum, czNewsGridPinlunNum, czNewsGridContent;

        public MyViewHolder(View itemView) {
            super(itemView);
            czNewsGridImg = itemView.findViewById(R.id.czNewsGridImg);
            czNewsGridSeeNum = itemView.findViewById(R.id.czNewsGridSeeNum);
            czNewsGridPinlunNum = itemView.findViewById(R.id.czNewsGridPinlunNum);
            czNewsGridContent = itemView.findViewById(R.id.czNewsGridContent);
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
