/*
 * Shows albums as a single rounded cover image per row, loaded from each album's cover URL through
 * GlideUtil. Tapping the image passes that album, without its position, to the listener. The
 * constructor also builds two SimpleDateFormat instances. One is a display pattern of year, month
 * and day with Chinese unit characters; the other is a year-month-day hour:minute:second pattern.
 */
package com.galmera.dailynews.video;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.live.entity.ColumnBean;
import com.galmera.dailynews.ui.shapeimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 专辑普通排版
 */
public class TvAlbumNormalListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<ColumnBean.Album> entityList;
    private OnItemClickListener listener;
    /**
     * Built once per adapter in the constructor with the device's default locale.
     */
    private SimpleDateFormat viewSdf;
    private SimpleDateFormat sourceSdf;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        //回调
        void OnItemClick(ColumnBean.Album value);
    }

    public TvAlbumNormalListAdapter(Context context, List<ColumnBean.Album> value) {
        mContext = context;
        entityList = value;

        viewSdf = new SimpleDateFormat("yyyy年MM月dd日");
        sourceSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's XML layout params are not applied.
        View inflate = View.inflate(mContext, R.layout.item_album_list_foot_normal, null);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewholder = (ViewHolder) holder;

        // Only the image is bound; this row has no text.
        GlideUtil.with(entityList.get(position).getCoverUrl(), viewholder.image_view);

        viewholder.image_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so it must be set before any image
                // is tapped.
                listener.OnItemClick(entityList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero rows.
        return entityList == null ? 0 : entityList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView image_view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image_view = itemView.findViewById(R.id.image_view);
        }
    }
}
