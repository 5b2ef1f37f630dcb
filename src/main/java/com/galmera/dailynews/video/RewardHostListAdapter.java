/*
 * Lists hosts as tappable text labels, one per NewLiveBean.Host. Each row shows the host name: red
 * text on a red-rounded shape when isClick() is true, otherwise black text on a gray border. A tap
 * only forwards the host and its position to the listener. The adapter never changes isClick
 * itself, so the caller must update those flags and refresh the list to move the highlight.
 */
package com.galmera.dailynews.video;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.live.entity.NewLiveBean;

import java.util.List;

/**
 * 主播配置
 */
public class RewardHostListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<NewLiveBean.Host> entityList;
    /**
     * Optional; it stays null until setListener is called.
     */
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        //回调
        void OnItemClick(NewLiveBean.Host value, int position);
    }

    public RewardHostListAdapter(Context context, List<NewLiveBean.Host> value) {
        mContext = context;
        entityList = value;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with no parent means the layout params on the XML root are not applied to the
        // row.
        View inflate = View.inflate(mContext, R.layout.item_reward_host_config, null);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewholder = (ViewHolder) holder;
        final NewLiveBean.Host item = entityList.get(position);
        viewholder.tv_host.setText(entityList.get(position).getHostName());
        // The colour and background are set in both branches, so a recycled row never keeps the
        // previous host's highlight.
        if (item.isClick()) {
            viewholder.tv_host.setTextColor(mContext.getResources().getColor(R.color.red));
            viewholder.tv_host.setBackgroundResource(R.drawable.shape_4_radius_reward_red);
        } else {
            viewholder.tv_host.setTextColor(mContext.getResources().getColor(R.color.black));
            viewholder.tv_host.setBackgroundResource(R.drawable.shape_border_gray);
        }

        viewholder.tv_host.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored rather than failing.
                if (listener != null) {
                    // position is the value captured at bind time, and the host is read again from
                    // the list at tap time.
                    listener.OnItemClick(entityList.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero rows instead of throwing.
        return entityList == null ? 0 : entityList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_host;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_host = itemView.findViewById(R.id.tv_host);
        }
    }
}
