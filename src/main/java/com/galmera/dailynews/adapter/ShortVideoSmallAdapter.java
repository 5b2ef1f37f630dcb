/*
 * Lists small service entries as an icon and a title per row, using a list supplied at
 * construction. Each bind loads the icon, sets the title and attaches a click handler to the row
 * container. That handler forwards the bound position to an optional listener.
 */
package com.galmera.dailynews.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ShortVideoSmallAdapter extends RecyclerView.Adapter<ShortVideoSmallAdapter.ViewHolder> {

    private List<SmallServiceEntity.SmallEntiry> mServiceNearList;

    public ShortVideoSmallAdapter(List<SmallServiceEntity.SmallEntiry> serviceList) {
        mServiceNearList = serviceList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_short_video_small, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rows read the list directly by position, so the caller's list and the adapter's
        // notifications have to stay in step.
        SmallServiceEntity.SmallEntiry entiry = mServiceNearList.get(position);
        GlideUtil.with(entiry.getIconUrl(), holder.bookImage);
        holder.bookName.setText(entiry.getTitle());
        // The whole row container takes the click, and the position reported is the one captured
        // when this row was bound.
        holder.cl_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until a listener has been set.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are shown.
        return mServiceNearList == null ? 0 : mServiceNearList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView bookImage;
        TextView bookName;
        ConstraintLayout cl_service;

        public ViewHolder(View itemView) {
            super(itemView);
            bookImage = itemView.findViewById(R.id.image_view);
            bookName = itemView.findViewById(R.id.text_view);
            cl_service = itemView.findViewById(R.id.cl_service);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public OnItemClickListener mOnItemClickListener;

}
