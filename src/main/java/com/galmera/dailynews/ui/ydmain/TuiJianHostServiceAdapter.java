/*
 * Binds a list of service entries to rows that show an icon, loaded through GlideUtil, and a name,
 * and reports taps by position to a listener set from outside. The constructor keeps the caller's
 * list reference rather than a copy, so the caller updates that list and notifies the adapter.
 */
package com.galmera.dailynews.ui.ydmain;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizEntity.ServiceEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TuiJianHostServiceAdapter  extends RecyclerView.Adapter<TuiJianHostServiceAdapter.ViewHolder> {
    private List<ServiceEntity> mServiceNearList;
    public TuiJianHostServiceAdapter(List<ServiceEntity> serviceNearList) {
        mServiceNearList = serviceNearList;
    }

    static class ViewHolder extends  RecyclerView.ViewHolder {
        CircleImageView bookImage;
        TextView bookName;
        ConstraintLayout cl_service;

        public ViewHolder(View view) {
            super(view);
            bookImage = (CircleImageView)view.findViewById(R.id.image_view);
            bookName = (TextView) view.findViewById(R.id.text_view);
            cl_service = (ConstraintLayout)view.findViewById(R.id.cl_service);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_service_item, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ServiceEntity serviceEntity = mServiceNearList.get(position);
        GlideUtil.with(serviceEntity.getServiceIcon(),holder.bookImage);
        holder.bookName.setText(serviceEntity.getServiceName());
        //设置点击事件
        holder.cl_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time. setOnItemClickListener must be
                // called before a row is tapped, since the listener is invoked without a null
                // check.
                mOnItemClickListener.onItemClick(position);
            }
        });

    }

    public OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    /**
     * Callback that receives the tapped row's index in the list.
     */
    public interface OnItemClickListener{
        public void onItemClick(int post);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before its data arrives.
        return  mServiceNearList==null?0:mServiceNearList.size();
    }
}
