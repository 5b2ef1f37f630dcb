/*
 * Binds the recent or recommended ServiceEntity list to cells inflated from
 * item_service_near_item, with a GlideUtil icon and a name in the app font. Taps on a cell's
 * container reach an optional listener as the bound position. The adapter keeps the caller's list
 * reference, so edits to it show only after a notify.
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

import java.util.List;

/**
 * Shows the recently used or recommended services as an icon and a name and reports taps on an
 * entry by its position.
 */
public class TuiJianNearServiceAdapter extends RecyclerView.Adapter<TuiJianNearServiceAdapter.ViewHolder> {

    private List<ServiceEntity> mServiceNearList;
    /**
     * Public and nullable; taps are dropped while it is unset.
     */
    public OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {

        void onItemClick(int position);

    }

    public TuiJianNearServiceAdapter(List<ServiceEntity> serviceNearList) {
        this.mServiceNearList = serviceNearList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_service_near_item, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Direct index into the shared list. Only a null list is guarded, by getItemCount.
        ServiceEntity serviceEntity = mServiceNearList.get(position);
        // When StringUtils.isEmpty reports no icon, an empty string is handed to GlideUtil
        // instead.
        GlideUtil.withSmall(StringUtils.isEmpty(serviceEntity.getServiceIcon()) ? "" : serviceEntity.getServiceIcon(), viewHolder.bookImage);
        viewHolder.bookName.setText(serviceEntity.getServiceName());
        // Applied on every bind, so a recycled cell also ends up with the app font.
        FontsUtil.replaceSingleFont(viewHolder.bookName);
        // The whole container takes the tap and reports the position captured when the cell was
        // bound.
        viewHolder.cl_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // A null list gives zero cells.
        return mServiceNearList == null ? 0 : mServiceNearList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView bookImage;
        TextView bookName;
        ConstraintLayout cl_service;

        /**
         * The views are found once per inflated cell and reused on every later bind.
         */
        public ViewHolder(View view) {
            super(view);
            bookImage = view.findViewById(R.id.image_view);
            bookName = view.findViewById(R.id.text_view);
            cl_service = view.findViewById(R.id.cl_service);
        }
    }
}
