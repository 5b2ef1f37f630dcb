/*
 * Displays service entries as icon-and-name tiles inflated from item_service_item, and forwards
 * taps on a tile to one listener by position. The list reference is given once in the constructor
 * and read on every bind and count query. Changes to that list appear only after the adapter is
 * notified.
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
import com.galmera.dailynews.ui.ydmain.BizEntity.ServiceGuideBean;
import com.galmera.dailynews.util.FontsUtil;
import com.galmera.dailynews.util.StringUtils;

import java.util.List;

public class HostServiceAdapter extends RecyclerView.Adapter<HostServiceAdapter.ViewHolder> {
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView bookImage;
        TextView bookName;
        ConstraintLayout cl_service;

        public ViewHolder(View itemView) {
            super(itemView);
            bookImage = (ImageView) itemView.findViewById(R.id.image_view);
            bookName = (TextView) itemView.findViewById(R.id.text_view);
            cl_service = itemView.findViewById(R.id.cl_service);
        }
    }
    /**
     * May be null. In that case getItemCount returns zero, so onBindViewHolder is never called.
     */
    private List<? extends ServiceGuideBean.ServiceEntity> mServiceNearList;
    public OnItemClickListener mOnItemClickListener;
    public HostServiceAdapter(List<? extends ServiceGuideBean.ServiceEntity> list) {
        mServiceNearList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_item, parent, false);
        final ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ServiceGuideBean.ServiceEntity mService = mServiceNearList.get(position);
        // When StringUtils.isEmpty reports the icon as empty, an empty string is passed to
        // GlideUtil.withSmall instead of the raw value.
        String src = StringUtils.isEmpty(mService.getServiceIcon()) ? "" : mService.getServiceIcon();
        GlideUtil.withSmall(src,holder.bookImage);
        holder.bookName.setText(mService.getServiceName());
        FontsUtil.replaceSingleFont(holder.bookName);
        // The listener must be set through setOnItemClickListener before a tap. The position
        // reported is the one given to this bind.
        holder.cl_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(position);
            }
        });
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mServiceNearList == null ? 0 : mServiceNearList.size();
    }
}
