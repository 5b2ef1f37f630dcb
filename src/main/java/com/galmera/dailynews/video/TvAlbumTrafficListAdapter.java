/*
 * Lists albums as a rounded cover image with a title below or beside it, depending on the layout.
 * The cover URL is loaded through GlideUtil into image_view, and the title text is set directly
 * from the album. Only the image is tappable: a tap passes that album, without its position, to
 * the listener set through setListener.
 */
package com.galmera.dailynews.video;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.live.entity.ColumnBean;
import com.galmera.dailynews.ui.shapeimageview.RoundedImageView;

import java.util.List;

/**
 * 专辑列表适配器
 */
public class TvAlbumTrafficListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<ColumnBean.Album> entityList;
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        //回调
        void OnItemClick(ColumnBean.Album value);
    }

    public TvAlbumTrafficListAdapter(Context context, List<ColumnBean.Album> value) {
        mContext = context;
        entityList = value;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row root's XML layout params are not applied.
        View inflate = View.inflate(mContext, R.layout.item_album_list_foot_traffic, null);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewholder = (ViewHolder) holder;

        // The cover URL and the row's image view are handed to GlideUtil as they stand; no
        // empty-URL check is made here.
        GlideUtil.with(entityList.get(position).getCoverUrl(),viewholder.image_view);

        //标题
        viewholder.text_title.setText(entityList.get(position).getTitle());

        // The title text does not respond to taps; only the image carries a listener.
        viewholder.image_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so it must be set before any tap.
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
        TextView text_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image_view = itemView.findViewById(R.id.image_view);
            text_title = itemView.findViewById(R.id.text_title);
        }
    }
}
