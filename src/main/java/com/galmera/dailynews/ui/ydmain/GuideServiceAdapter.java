/*
 * Shows service entries, each as a name in the project font over a background image, and reports
 * taps on a row to one listener by position. onCreate inflates item_service_guide_item into a
 * ViewHolder. onBind fills that holder from the item the base adapter passes in.
 */
package com.galmera.dailynews.ui.ydmain;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizEntity.ServiceGuideBean;
import com.galmera.dailynews.util.FontsUtil;

import java.util.ArrayList;

public class GuideServiceAdapter extends BaseRecyclerAdapter<ServiceGuideBean.ServiceEntity> {
    class ViewHolder extends Holder {
        TextView bookName;
        RelativeLayout rl_guide;
        ImageView bookImage;

        public ViewHolder(View itemView) {
            super(itemView);
            bookName = (TextView) itemView.findViewById(R.id.tv_guide);
            rl_guide = itemView.findViewById(R.id.rl_guide);
            bookImage = (ImageView) itemView.findViewById(R.id.image_view);
        }
    }
    /**
     * Must be set through setOnItemClickListener before any row is tapped, because onClick calls
     * it directly.
     */
    public OnItemClickListener mOnItemClickListener;
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_guide_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int position, ServiceGuideBean.ServiceEntity item, ArrayList<ServiceGuideBean.ServiceEntity> beans) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bookName.setText(item.getServiceName());
        FontsUtil.replaceSingleFont(viewHolder.bookName);
        // If GlideUtil.withMipmap throws NumberFormatException for the item's background value,
        // the row uses icon_service1 as the view background instead.
        try {
            GlideUtil.withMipmap(item.getBackground(), viewHolder.bookImage);
        }catch (NumberFormatException e) {
            viewHolder.bookImage.setBackgroundResource(R.mipmap.icon_service1);
        }

        // A fresh listener is attached on every bind, so the captured position matches the item
        // just bound to this recycled holder.
        viewHolder.rl_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(position);
            }
        });

    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public void setOnItemClickListener(GuideServiceAdapter.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
