/*
 * Lists nearby service entries, each as an icon loaded through GlideUtil and a name in a replaced
 * font. A tap anywhere on the row's container reports the row's adapter position to the listener.
 * The caller then looks the entry up in its own list.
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

public class NearServiceAdapter extends RecyclerView.Adapter<NearServiceAdapter.ViewHolder> {

    /**
     * The wildcard lets lists of any ServiceEntity subtype be passed; the adapter only reads from
     * it.
     */
    private List<? extends ServiceGuideBean.ServiceEntity> mServiceNearList;
    public OnItemClickListener mOnItemClickListener;


    public interface OnItemClickListener {

        void onItemClick(int position);

    }

    public NearServiceAdapter(List<? extends ServiceGuideBean.ServiceEntity> serviceNearList) {
        this.mServiceNearList = serviceNearList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_service_near_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        ServiceGuideBean.ServiceEntity serviceNearBean = mServiceNearList.get(position);
        // An icon value that StringUtils.isEmpty reports as empty is replaced by an empty string
        // before it reaches GlideUtil.
        GlideUtil.withSmall(StringUtils.isEmpty(serviceNearBean.getServiceIcon()) ? "" : serviceNearBean.getServiceIcon(),viewHolder.bookImage);
        viewHolder.bookName.setText(serviceNearBean.getServiceName());
        // The font is applied on every bind, after the text is set, so recycled rows get it too.
        FontsUtil.replaceSingleFont(viewHolder.bookName);
        viewHolder.cl_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // position is fixed when the row is bound, so a click reports the index the
                    // row had at that bind.
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return mServiceNearList == null ? 0 : mServiceNearList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView bookImage;
        TextView bookName;
        ConstraintLayout cl_service;

        public ViewHolder(View view) {
            super(view);
            bookImage = view.findViewById(R.id.image_view);
            bookName = view.findViewById(R.id.text_view);
            cl_service = view.findViewById(R.id.cl_service);
        }
    }
}
