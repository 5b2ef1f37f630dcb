/*
 * Extends BaseRecyclerAdapter, which hands onBind each item together with the full list. This
 * class inflates item_service_item cells and binds the icon and name with the app font. Taps on a
 * cell's container go to an optional listener with the position that onBind received.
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
import com.galmera.dailynews.util.FontsUtil;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;

/**
 * Grid of hot services below an optional header; taps are reported by the position in the data.
 */
public class TuiJianHostServiceAdapter_ extends BaseRecyclerAdapter<ServiceEntity> {
    /**
     * Keeps references to the icon, the name and the tappable container, so binding needs no view
     * lookups.
     */
    class ViewHolder extends Holder {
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
     * Public and nullable; taps are ignored until it is set.
     */
    public OnItemClickListener mOnItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int position, ServiceEntity item, ArrayList<ServiceEntity> beans) {
        // The cast relies on onCreate here always returning this ViewHolder type.
        final ViewHolder viewHolder = (ViewHolder) holder;
        // An icon that StringUtils.isEmpty treats as empty is replaced by an empty string before
        // it goes to GlideUtil.
        GlideUtil.withSmall(StringUtils.isEmpty(item.getServiceIcon()) ? "" : item.getServiceIcon(), viewHolder.bookImage);
        viewHolder.bookName.setText(item.getServiceName());
        FontsUtil.replaceSingleFont(viewHolder.bookName);
        // The click handler is replaced on every bind, so a recycled cell reports its current
        // position and not an old one.
        viewHolder.cl_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(TuiJianHostServiceAdapter_.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
