/*
 * Shows small service entries as icons with optional titles. Each bind passes the icon URL through
 * UriUtil.checkUri before loading it and decides title visibility from the entry's isShowName
 * flag. It also wires a click on the icon that reports the bound position to the listener.
 */
package com.galmera.dailynews.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.util.StringUtils;

import java.util.List;

public class SmallServiceAdapter extends RecyclerView.Adapter<SmallServiceAdapter.ViewHolder> {

    private List<SmallServiceEntity.SmallEntiry> mSmallServiceList;

    public SmallServiceAdapter(List<SmallServiceEntity.SmallEntiry> smallList) {
        mSmallServiceList = smallList;
    }

    @Override
    public SmallServiceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_service_near_item, parent, false);
        SmallServiceAdapter.ViewHolder holder = new SmallServiceAdapter.ViewHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(SmallServiceAdapter.ViewHolder holder, int position) {
        SmallServiceEntity.SmallEntiry entiry = mSmallServiceList.get(position);
        GlideUtil.with(UriUtil.checkUri(entiry.getIconUrl()), holder.bookImage);
        //是否显示标题
        if (!StringUtils.isEmpty(entiry.getIsShowName()) && "0".equals(entiry.getIsShowName())) {
            // Reached only when isShowName is exactly "0"; an empty, null or any other value falls
            // to the else branch and shows the title.
            holder.bookName.setVisibility(View.GONE);
        } else {
            holder.bookName.setVisibility(View.VISIBLE);
        }
        // The text is set in both branches, so a hidden title still holds the entry's text.
        holder.bookName.setText(entiry.getTitle());
        // Only the icon is clickable, not the title or the row, and setOnItemClickListener must be
        // called before the first tap because the handler calls the listener directly.
        holder.bookImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(position);
            }
        });
    }

    public void setOnItemClickListener(SmallServiceAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mSmallServiceList == null ? 0 : mSmallServiceList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView bookImage;
        TextView bookName;

        public ViewHolder(View itemView) {
            super(itemView);
            bookImage = itemView.findViewById(R.id.image_view);
            bookName = itemView.findViewById(R.id.text_view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public SmallServiceAdapter.OnItemClickListener mOnItemClickListener;

}
