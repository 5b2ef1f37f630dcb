/*
 * Shows small-service entries as rows, each with an icon loaded from its URL and a title. Each row
 * is inflated from item_service_item into a WorkViewHolder, filled in onBind, and on a tap hands
 * its entry to the listener set through setListener.
 */
package com.galmera.dailynews.group.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;

import java.util.ArrayList;

public class WorkListAdapter extends BaseRecyclerAdapter<SmallServiceEntity.SmallEntiry> {


    private Context context;
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public WorkListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets the row take layout params from the parent while the
        // RecyclerView does the attaching itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_item, parent, false);
        return new WorkViewHolder(view);

    }



    @Override
    public void onBind(RecyclerView.ViewHolder holder,
                       final int position,
                       final SmallServiceEntity.SmallEntiry data,
                       ArrayList<SmallServiceEntity.SmallEntiry> d) {

        // The cast holds because onCreate returns only WorkViewHolder instances.
        WorkViewHolder viewHolder = (WorkViewHolder) holder;
        GlideUtil.with(data.getIconUrl(), viewHolder.image_view);
        viewHolder.text_view.setText(data.getTitle());
        // A new handler is set on every bind, replacing the one for the entry this recycled row
        // showed before, so a tap reports the current entry.
        viewHolder.cl_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so setListener must be called before any tap.
                listener.onclick(data);
            }
        });

    }

    class WorkViewHolder extends BaseRecyclerAdapter<SmallServiceEntity.SmallEntiry>.Holder {
        TextView text_view;
        ImageView image_view;
        ConstraintLayout cl_service;

        /**
         * Views are looked up once here so each bind reuses them.
         */
        public WorkViewHolder(View view) {
            super(view);
            text_view = (TextView) view.findViewById(R.id.text_view);
            image_view = (ImageView) view.findViewById(R.id.image_view);
            cl_service = (ConstraintLayout) view.findViewById(R.id.cl_service);
        }
    }

    public interface OnItemClickListener {
        void onclick(SmallServiceEntity.SmallEntiry data);
    }

}
