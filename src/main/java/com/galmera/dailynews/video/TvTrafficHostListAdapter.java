/*
 * Binds a list of host entries into rows inflated from item_host_list, each showing a portrait
 * loaded through GlideUtil, a name, a staff remark and a remark. The list is held by reference as
 * passed to the constructor, so changes made by the caller show up after the RecyclerView is
 * notified. A null list yields zero rows.
 */
package com.galmera.dailynews.video;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.live.entity.NewLiveBean;
import com.galmera.dailynews.live.entity.RecordBean;

import java.util.List;

/**
 * 使用RecyclerView和ViewHolder方式
 */

public class TvTrafficHostListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<NewLiveBean.Host> entityList;
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public TvTrafficHostListAdapter(Context mContext, List<NewLiveBean.Host> entityList) {
        this.mContext = mContext;
        this.entityList = entityList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_* attributes on the root of item_host_list
        // are not applied as layout params.
        View view = View.inflate(mContext, R.layout.item_host_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        // All four fields are read from the list at the bound position each time a row is bound,
        // so a null list entry would fail here.
        GlideUtil.with(entityList.get(position).getHostPortrait(), viewHolder.image_host_photo);
        viewHolder.text_host_name.setText(entityList.get(position).getHostName());
        viewHolder.tv_host_staff_remark.setText(entityList.get(position).getStaffRemarks());
        viewHolder.tv_host_remark.setText(entityList.get(position).getRemarks());

    }

    /**
     * Callback type stored by setListener; it passes the tapped image view, a RecordBean and the
     * position.
     */
    public interface OnItemClickListener {
        void OnItemClick(ImageView view, RecordBean liveBean, int position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so RecyclerView never calls onBindViewHolder.
        return entityList == null ? 0 : entityList.size();
    }

    /**
     * Holds the four views looked up once per inflated row, so each rebind skips findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image_host_photo;
        TextView text_host_name, tv_host_staff_remark, tv_host_remark;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image_host_photo = (ImageView) itemView.findViewById(R.id.image_host_photo);
            text_host_name = (TextView) itemView.findViewById(R.id.text_host_name);
            tv_host_staff_remark = (TextView) itemView.findViewById(R.id.tv_host_staff_remark);
            tv_host_remark = (TextView) itemView.findViewById(R.id.tv_host_remark);

        }
    }
}
