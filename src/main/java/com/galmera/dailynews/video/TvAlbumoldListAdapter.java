/*
 * Binds RecordBean entries to rows of item_album_list_detail_old, each showing the record's title
 * and its cover drawn as the background of a RelativeLayout player area. A RelativeLayout is not
 * an ImageView, so the cover is loaded through a Glide ViewTarget and the resulting Drawable is
 * applied by hand. Taps on the player area pass that row's record to the listener from
 * setListener, and a null list counts as zero rows.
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

public class TvAlbumoldListAdapter   extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private List<RecordBean> entityList;

    private TvAlbumoldListAdapter.OnItemClickListener listener;
    public void setListener(TvAlbumoldListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public TvAlbumoldListAdapter(Context mContext, List<RecordBean> entityList) {
        this.mContext = mContext;
        this.entityList = entityList;
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = View.inflate(mContext, R.layout.item_album_list_detail_old,null);
        return new TvAlbumoldListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        TvAlbumoldListAdapter.ViewHolder holder = (TvAlbumoldListAdapter.ViewHolder)viewHolder;
        // The title goes into text_source.
        holder.text_source.setText(entityList.get(position).getTitle());
        // Load the cover as the player area's background
        Glide.with(mContext).load(entityList.get(position).getCoverUrl()).into(new ViewTarget<RelativeLayout, Drawable>(holder.rl_player) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // getView returns the RelativeLayout passed to the target's constructor, which is
                // this row's rl_player.
                RelativeLayout mRlPlayer = getView();
                mRlPlayer.setBackground(resource);
            }
        });
        holder.rl_player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the record at the position captured when this row was
                // bound.
                listener.OnItemClick(entityList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return entityList == null ? 0 : entityList.size();
    }

    /**
     * Keeps the row's views, looked up once per inflated layout.
     */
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

    public interface OnItemClickListener{
        void OnItemClick(RecordBean recordBean);
    }
}
