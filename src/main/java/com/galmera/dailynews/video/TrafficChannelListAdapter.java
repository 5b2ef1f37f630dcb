/*
 * Channel list adapter over NewLiveBean items, where the selected row gets larger text and tapping
 * a row selects it. The selected index lives in the static currentTab, so every bind compares its
 * position against that value. A tap stores the new position, rebinds all rows with
 * notifyDataSetChanged, then reports the item to the listener. The first row also shows v_before
 * and the last shows v_after. Two scaleX animation helpers sit beside this flow.
 */
package com.galmera.dailynews.video;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.live.entity.NewLiveBean;
import com.galmera.dailynews.util.StringUtils;

import java.util.List;

/**
 * 频道列表适配器
 */
public class TrafficChannelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<NewLiveBean> entityList;
    private OnItemClickListener listener;

    /**
     * These are static, so every instance of this adapter shares the same selection, and it
     * survives after the screen is recreated. lastTab is not used.
     */
    private static int currentTab = 0;
    private static int lastTab = -1;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        //回调
        void OnItemClick(NewLiveBean value, int position);
    }

    public TrafficChannelListAdapter(Context context, List<NewLiveBean> value) {
        mContext = context;
        entityList = value;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = View.inflate(mContext, R.layout.item_traffic_channel_list, null);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewholder = (ViewHolder) holder;

        // Selected rows use the textsiz_7 dimension and all others use textsiz_5; both are read as
        // pixel values from resources.
        if (position == currentTab) {
            viewholder.text_view.setTextSize(mContext.getResources().getDimension(R.dimen.textsiz_7));
        } else {
            viewholder.text_view.setTextSize(mContext.getResources().getDimension(R.dimen.textsiz_5));
        }
        // With three rows, row 0 shows v_before, row 2 shows v_after and row 1 shows neither. With
        // one row, position 0 is also the last row, but the first branch wins, so only v_before
        // shows.
        if (position == 0) {
            viewholder.v_before.setVisibility(View.VISIBLE);
            viewholder.v_after.setVisibility(View.GONE);
        } else if (position == (entityList.size() - 1)) {
            viewholder.v_before.setVisibility(View.GONE);
            viewholder.v_after.setVisibility(View.VISIBLE);
        } else {
            viewholder.v_before.setVisibility(View.GONE);
            viewholder.v_after.setVisibility(View.GONE);
        }
        // The title is shown, falling back to the remarks when StringUtils reports the title
        // empty.
        viewholder.text_view.setText(StringUtils.isEmpty(entityList.get(position).getTitle()) ? entityList.get(position).getRemarks() : entityList.get(position).getTitle());

        // cl_service, not the row root, is the tap target.
        viewholder.cl_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored before the rebind so that every row is redrawn against
                // the new index. The old row then shrinks and the tapped one grows in the same
                // pass.
                currentTab = position;
                notifyDataSetChanged();
                // The callback runs after the rebind is requested, so currentTab already holds the
                // tapped position; a listener must be set before any row is tapped.
                listener.OnItemClick(entityList.get(position), position);
            }
        });
    }

    /**
     * Grows from 62.5% to full width over 500 ms. Not called.
     */
    private void aniBig(View views) {
        if (views != null) {
            // Only scaleX changes, so the height is untouched. 0.625 is 1/1.6, so this start point
            // undoes the 1.6 start in aniSmall.
            ObjectAnimator scale = ObjectAnimator.ofFloat(views, "scaleX", 0.625f, 1.0f);

            AnimatorSet animSet = new AnimatorSet();
            //只放动画
            animSet.play(scale);
            animSet.setDuration(500);
            animSet.start();
        }
    }

    /**
     * Shrinks from 160% to full width over 500 ms. Not called.
     */
    private void aniSmall(View views) {
        if (views != null) {
            // Starts 1.6 times as wide; 1.6 × 0.625 = 1, the inverse of aniBig's start.
            ObjectAnimator scale = ObjectAnimator.ofFloat(views, "scaleX", 1.6f, 1.0f);

            AnimatorSet animSet = new AnimatorSet();
            //只放动画
            animSet.play(scale);
            animSet.setDuration(500);
            animSet.start();
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero rows.
        return entityList == null ? 0 : entityList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout root;
        RelativeLayout cl_service;
        TextView text_view;
        View v_before;
        View v_after;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.cl_service_base);
            cl_service = itemView.findViewById(R.id.cl_service);
            text_view = itemView.findViewById(R.id.text_view);
            v_before = itemView.findViewById(R.id.v_before);
            v_after = itemView.findViewById(R.id.v_after);
        }
    }
}
