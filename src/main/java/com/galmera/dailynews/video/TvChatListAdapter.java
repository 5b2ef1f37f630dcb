/*
 * Shows NewLiveBean entries as tabs, each labeled with its title or remarks. The selected tab is
 * wider, orange and shows its logo, while the others are narrower, blue and have no logo. The
 * selection lives in the static fields currentTab and lastTab, so every instance of this adapter
 * shares it and it outlasts re-creating the adapter. A tap stores the new position and rebinds
 * every row through notifyDataSetChanged, so the old and new tabs swap widths, then reports the
 * bean and position to the listener. The stretch animation plays once, when the newly selected row
 * is first bound.
 */
package com.galmera.dailynews.video;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.widget.popmenu.utils.ScreenUtils;
import com.galmera.dailynews.R;
import com.galmera.dailynews.live.entity.NewLiveBean;
import com.galmera.dailynews.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TvChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<NewLiveBean> entityList;

    /**
     * Starts at 0, so the first entry is selected until a tab is tapped.
     */
    private static int currentTab = 0;
    /**
     * Remembers which selected position last played aniBig; -1 means none yet. Rebinds of an
     * unchanged selection then skip the animation.
     */
    private static int lastTab = -1;

    private OnItemClickListener listener;

    /**
     * Pixel widths, set once in the constructor from the screen width.
     */
    private int MIN_WIDTH = 0;
    private int MAX_WIDTH = 0;

    public TvChatListAdapter(Context mContext, List<NewLiveBean> entityList) {
        this.mContext = mContext;
        this.entityList = entityList;
        // Unselected tabs share the screen width; the selected tab is 1.6 times wider
        MIN_WIDTH = (int) ((ScreenUtils.getScreenWidth(mContext)-100)/3.6);
        MAX_WIDTH = (int)(MIN_WIDTH*1.6);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = View.inflate(mContext, R.layout.item_live_chat_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        GlideUtil.with(entityList.get(position).getLogoUrl(), holder.image_view);
        if (position == currentTab){
            // After a tap moves currentTab from 0 to 2, lastTab is still 0, so the row at 2
            // animates and lastTab becomes 2. Later rebinds of row 2 find them equal and do not
            // animate.
            if (lastTab == -1 || lastTab != currentTab) {
                aniBig(holder.cl_service);
                lastTab = currentTab;
            }
            holder.image_view.setVisibility(View.VISIBLE);
            holder.cl_service.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_btn_tv_live_org));
            // Setting the minimum and maximum to the same value pins the tab at exactly that
            // width.
            holder.cl_service.setMinWidth(MAX_WIDTH);
            holder.cl_service.setMaxWidth(MAX_WIDTH);
        }else{
            holder.image_view.setVisibility(View.GONE);
            holder.cl_service.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_btn_tv_live_blue));
            holder.cl_service.setMinWidth(MIN_WIDTH);
            holder.cl_service.setMaxWidth(MIN_WIDTH);
        }
        // Falls back to the remarks when StringUtils.isEmpty reports the title as empty.
        holder.text_view.setText(StringUtils.isEmpty(entityList.get(position).getTitle())?entityList.get(position).getRemarks() : entityList.get(position).getTitle());
        holder.cl_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new selection has to be stored before notifyDataSetChanged, because
                // rebinding reads currentTab to choose each row's width and background.
                currentTab = position;
                notifyDataSetChanged();
                listener.OnItemClick(entityList.get(position),position);
            }
        });
    }

    // Stretches the selected tab horizontally from its unselected width to full width
    private void aniBig(View view){
        // 0.625 is 1 / 1.6, so the view starts at the unselected width's scale and reaches its
        // laid-out width after 500 ms.
        if (view != null) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleX", new float[]{0.625f, 1.0f});
            AnimatorSet animSet = new AnimatorSet();
            animSet.play(animator);
            animSet.setDuration(500);
            animSet.start();
        }
    }

    /**
     * Animates scaleX from 1.6 down to 1.0 over 500 ms, so the view starts 1.6 times its laid-out
     * width and settles at that width.
     */
    private void aniSmall(View view) {
        if (view != null) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.6f, 1.0f});
            AnimatorSet animSet = new AnimatorSet();
            animSet.play(animator);
            animSet.setDuration(500);
            animSet.start();
        }
    }

    @Override
    public int getItemCount() {
        return entityList == null ? 0 : entityList.size();
    }

    /**
     * cl_service is the tab whose width and background change; root is the row's outer container.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView image_view;
        TextView text_view;
        ConstraintLayout cl_service;
        ConstraintLayout root;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.cl_service_base);
            image_view = itemView.findViewById(R.id.image_view);
            text_view = itemView.findViewById(R.id.text_view);
            cl_service = itemView.findViewById(R.id.cl_service);
        }
    }

    /**
     * Receives the tapped tab's bean and its adapter position.
     */
    public interface OnItemClickListener{
        void OnItemClick(NewLiveBean newsModel,int position);
    }
}
