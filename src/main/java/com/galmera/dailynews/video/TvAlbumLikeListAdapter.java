/*
 * Lists suggested album records, each showing its title with the cover image as the background of
 * rl_player. The cover goes into the layout's background through a custom Glide ViewTarget rather
 * than into an ImageView. Tapping rl_player hands the row's image_play view, the record and its
 * position to the listener, so the caller gets both the data and a view inside the tapped row.
 */
package com.galmera.dailynews.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galmera.dailynews.R;
import com.galmera.dailynews.live.entity.RecordBean;

import java.util.List;

/**
 * 专辑猜你喜欢
 */
public class TvAlbumLikeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<RecordBean> entityList;
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        //回调
        void OnItemClick(ImageView imageView,RecordBean value, int position);
    }

    public TvAlbumLikeListAdapter(Context context, List<RecordBean> value) {
        mContext = context;
        entityList = value;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = View.inflate(mContext, R.layout.item_album_list_foot_like, null);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewholder = (ViewHolder) holder;
        viewholder.text_source.setText(entityList.get(position).getTitle());

        // The load starts only for a non-null, non-empty URL; otherwise no request is made and the
        // background is left as it was.
        if (entityList.get(position).getCoverUrl() != null && !"".equals(entityList.get(position).getCoverUrl())) {
            Glide.with(mContext)
                    .load(entityList.get(position).getCoverUrl())
                    .into(new ViewTarget<RelativeLayout, Drawable>(viewholder.rl_player) {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // view is the RelativeLayout wrapped by this ViewTarget, which is the
                            // same rl_player passed in above.
                            view.setBackground(resource);
                        }
                    });
        }

        // Made final so the anonymous click listener can capture this row's image_play view.
        final ImageView imageView = viewholder.image_play;
        viewholder.rl_player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so it must be set before any tap.
                // position is the bind-time value.
                listener.OnItemClick(imageView, entityList.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero rows.
        return entityList == null ? 0 : entityList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_player;
        ImageView image_play;
        TextView text_source;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rl_player = itemView.findViewById(R.id.rl_player);
            image_play = itemView.findViewById(R.id.image_play);
            text_source = itemView.findViewById(R.id.text_source);
        }
    }
}
