/*
 * Binds a list of RecordBean entries to rows of item_album_list_detail_look. Each row shows a
 * cover image, the title, an optional completion badge and a duration formatted as hh:mm:ss. The
 * list is held by reference from the constructor, and a null list counts as zero rows. A tap on a
 * row's cover hands that row's record to the listener given to setListener, which is called
 * directly, so it has to be set before the first tap.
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
import com.galmera.dailynews.live.entity.RecordBean;

import java.util.List;

public class TvAlbumlookListAdapter   extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private List<RecordBean> entityList;

    private OnItemClickListener listener;
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public TvAlbumlookListAdapter(Context mContext, List<RecordBean> entityList) {
        this.mContext = mContext;
        this.entityList = entityList;
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = View.inflate(mContext, R.layout.item_album_list_detail_look,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder)viewHolder;
        GlideUtil.with(entityList.get(position).getCoverUrl(), holder.image_view);
        holder.text_title.setText(entityList.get(position).getTitle());
        // Only the exact string "true" shows the badge; null or any other value, such as "TRUE",
        // hides it. Setting GONE explicitly keeps a recycled row from keeping the badge of an
        // earlier record.
        if ("true".equals(entityList.get(position).getComplete())) {
            holder.text_complete.setVisibility(View.VISIBLE);
        } else {
            holder.text_complete.setVisibility(View.GONE);
        }
        try {
            // Format the duration in seconds as hh:mm:ss
            int second = Integer.parseInt(entityList.get(position).getTimeLen());
            // For 3725 seconds: hour = 1, minute = (3725 - 3600) / 60 = 2, second = 3725 % 60 = 5,
            // giving "01:02:05". Each part gets a leading zero only when it is below 10, so 100 or
            // more hours prints all of its digits.
            int hour = second / 3600;
            int minute = (second - hour * 3600) / 60;
            second = second % 60;
            String hourString = hour < 10 ? "0" + hour + ":" : hour + ":";
            String minuteString = minute < 10 ? hourString + "0" + minute + ":" : hourString + minute + ":";
            String secondString = second < 10 ? minuteString + "0" + second : minuteString + second;
            holder.text_time_len.setText(secondString);
            holder.text_time_len.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            holder.text_time_len.setVisibility(View.GONE);
        }

        holder.image_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the record at the position this row was bound with.
                listener.OnItemClick(entityList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return entityList == null ? 0 : entityList.size();
    }

    /**
     * Looks up the row's views once per inflated layout so that binding does not search the view
     * tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView text_title;
        TextView text_complete;
        TextView text_time_len;
        ImageView image_view;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            text_title = itemView.findViewById(R.id.text_title);
            text_complete = itemView.findViewById(R.id.text_complete);
            text_time_len = itemView.findViewById(R.id.text_time_len);
            image_view = itemView.findViewById(R.id.image_view);
        }
    }

    /**
     * Receives the RecordBean of the row whose cover was tapped.
     */
    public interface OnItemClickListener{
        void OnItemClick(RecordBean recordBean);
    }
}
