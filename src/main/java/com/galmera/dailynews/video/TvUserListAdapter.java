/*
 * Binds LiveBean items into rows inflated from item_live_broadcast_list, each showing a circular
 * logo loaded through GlideUtil and a label. A tap on a row's cl_service layout is forwarded to
 * the listener with the bound item. onClick dereferences listener without a null check, so
 * setListener must be called before any row is tapped. A null list yields zero rows.
 */
package com.galmera.dailynews.video;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.live.entity.LiveBean;
import com.galmera.dailynews.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 使用RecyclerView和ViewHolder方式
 */

public class TvUserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<LiveBean> entityList;
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public TvUserListAdapter(Context mContext, List<LiveBean> entityList) {
        this.mContext = mContext;
        this.entityList = entityList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_* attributes on the root of
        // item_live_broadcast_list are not applied as layout params.
        View view = View.inflate(mContext, R.layout.item_live_broadcast_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int  position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        GlideUtil.with(entityList.get(position).getLogoImg(), viewHolder.image_view);
        // The label shows the name, falling back to the content when StringUtils.isEmpty reports
        // the name as empty.
        viewHolder.text_view.setText(StringUtils.isEmpty(entityList.get(position).getName()) ? entityList.get(position).getContent() : entityList.get(position).getName());

        // A new click handler replaces the old one on every bind; it reads entityList at the
        // position captured at bind time.
        viewHolder.cl_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnItemClick(entityList.get(position));
            }
        });
    }

    /**
     * Callback for row taps; it receives the LiveBean at the tapped position.
     */
    public interface OnItemClickListener {
        void OnItemClick(LiveBean liveBean);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so no binding or click handler is ever set up.
        return entityList == null ? 0 : entityList.size();
    }

    /**
     * Holds the logo, label and clickable container found once per inflated row for reuse across
     * rebinds.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView image_view;
        TextView text_view;
        ConstraintLayout cl_service;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image_view = (CircleImageView) itemView.findViewById(R.id.image_view);
            text_view = (TextView) itemView.findViewById(R.id.text_view);
            cl_service = (ConstraintLayout) itemView.findViewById(R.id.cl_service);
        }
    }
}
