/*
 * Shows a list of LiveEntity items, each row as a round picture and a line of text, and reports a
 * tapped row to the OnItemClickListener given through setListener. Rows come from the
 * item_live_broadcast_list layout. The adapter keeps the list passed to its constructor and reads
 * it on every bind and count, so later changes to that list appear once the adapter is notified.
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
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.video.entity.LiveEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LiveBroadcastListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 内容
    private List<LiveEntity> entityList;
    private Context mContext;

    private OnItemClickListener listener;

    /**
     * Callback for a tapped row. It receives the entity at that row's position.
     */
    interface OnItemClickListener{
        void OnItemClick(LiveEntity entity);
    }

    /**
     * Set this before any row is tapped, because the row click handler calls the listener
     * directly.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public LiveBroadcastListAdapter(Context mContext, List<LiveEntity> entityList) {
        this.mContext = mContext;
        this.entityList = entityList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view is inflated with no parent, and the RecyclerView attaches it later.
        View view = View.inflate(mContext, R.layout.item_live_broadcast_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The head image URL is used when it is non-empty, and the plain image URL otherwise. For
        // example, a head URL of "" and an image URL of "a.png" loads "a.png".
        GlideUtil.with(StringUtils.isEmpty(entityList.get(i).getHeadImageUrl()) ? entityList.get(i).getImgUrl() : entityList.get(i).getHeadImageUrl(), holder.image_view);
        // Text follows the same fallback: the username, or the title when the username is empty.
        holder.text_view.setText(StringUtils.isEmpty(entityList.get(i).getUsername()) ? entityList.get(i).getTitle() : entityList.get(i).getUsername());
        // Both branches set a colour because recycled rows may still carry the previous item's
        // colour.
        if (entityList.get(i).isClick()) {
            holder.text_view.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            holder.text_view.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        holder.cl_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the entity at position i as it stood when this row was bound.
                listener.OnItemClick(entityList.get(i));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is shown.
        return null == entityList ? 0 : entityList.size();
    }

    /**
     * Finds the three row views once per inflated row, so binding does not search the layout
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView image_view;
        TextView text_view;
        ConstraintLayout cl_service;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image_view = itemView.findViewById(R.id.image_view);
            text_view = itemView.findViewById(R.id.text_view);
            cl_service = itemView.findViewById(R.id.cl_service);
        }
    }
}
