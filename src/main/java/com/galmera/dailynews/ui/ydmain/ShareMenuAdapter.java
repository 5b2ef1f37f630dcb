/*
 * Shows ServiceEntity items as icon-and-name cells inflated from item_share_menu_item. A tap on a
 * cell's cl_service layout is forwarded, with its bound position, to an optional
 * OnItemClickListener.
 */
package com.galmera.dailynews.ui.ydmain;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizEntity.ServiceEntity;

import java.util.List;

public class ShareMenuAdapter extends RecyclerView.Adapter<ShareMenuAdapter.ViewHolder> {
    private List<ServiceEntity> mServiceNearList;

    public ShareMenuAdapter(List<ServiceEntity> serviceEntityList) {
        // The list is kept by reference, so changes the caller makes to it show up only after a
        // notify call on this adapter.
        mServiceNearList = serviceEntityList;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout cl_service;
        ImageView bookImage;
        TextView bookName;

        public ViewHolder(View view) {
            super(view);
            bookImage = view.findViewById(R.id.image_view);
            bookName = view.findViewById(R.id.text_view);
            cl_service = view.findViewById(R.id.cl_service);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_menu_item, parent, false);
        ViewHolder holder = new ViewHolder(view);;
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The click listener captures the position passed to this bind. A list change without a
        // rebind can therefore report a stale index.
        ServiceEntity book = mServiceNearList.get(position);
        GlideUtil.with(book.getServiceIcon(), holder.bookImage);
        holder.bookName.setText(book.getServiceName());
        holder.cl_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no listener is set, taps are ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no cells are shown.
        return mServiceNearList == null ? 0 : mServiceNearList.size();
    }
}
