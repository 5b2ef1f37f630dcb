/*
 * Shows one page of a larger entry list in a RecyclerView, where page mIndex covers at most
 * mPageSize items starting at mIndex * mPageSize. Each cell gets an icon and a title, and a tap
 * passes the underlying entity to OnItemClick. homeEntrances and mDatas point to the same list, so
 * the counting and binding code read the same data.
 */
package com.galmera.dailynews.video.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.util.StringUtils;

import java.util.List;

public class TrafficAdapter extends RecyclerView.Adapter<TrafficAdapter.EntranceViewHolder> {

    private Context mContext;
    private List<SmallServiceEntity.SmallEntiry> homeEntrances;
    private List<SmallServiceEntity.SmallEntiry> mDatas;
    private int mIndex;
    private int mPageSize;

    private final LayoutInflater mLayoutInflater;

    public TrafficAdapter(Context mContext, List<SmallServiceEntity.SmallEntiry> homeEntrances, int mIndex, int mPageSize) {
        this.mContext = mContext;
        this.homeEntrances = homeEntrances;
        this.mPageSize = mPageSize;
        this.mDatas = homeEntrances;
        this.mIndex = mIndex;
        mLayoutInflater = LayoutInflater.from(mContext);
    }


    @Override
    public EntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Logger.d("tag", "EntranceAdapter  onCreateViewHolder");

        // With a null parent, layout params from the item layout's root are not applied, and
        // RecyclerView supplies its defaults.
        View view = mLayoutInflater.inflate(R.layout.item_home_entrance, null);
        return new EntranceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EntranceViewHolder holder, final int position) {
        Logger.d("tag", "EntranceAdapter  onBindViewHolder");
        // Maps the local cell into the full list; on page 2 with page size 8, local position 3
        // reads item 11.
        final int pos = position + mIndex * mPageSize;
        // Only a title equal to "0" hides the name view; empty or other titles keep it visible,
        // and the text is still set either way.
        if (!StringUtils.isEmpty(homeEntrances.get(pos).getTitle()) && "0".equals(homeEntrances.get(pos).getTitle())) {
            holder.entranceNameTextView.setVisibility(View.GONE);
        } else {
            holder.entranceNameTextView.setVisibility(View.VISIBLE);
        }
        holder.entranceNameTextView.setText(homeEntrances.get(pos).getTitle());
        GlideUtil.with(homeEntrances.get(pos).getIconUrl(), holder.entranceIconImageView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SmallServiceEntity.SmallEntiry entiry = homeEntrances.get(pos);
                if (null != onItemClick) {
                    // Reached only when a listener is set; a null entry skips the callback.
                    if (null == entiry) return;

                    onItemClick.onItemClickListener(entiry);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        Logger.d("tag", "EntranceAdapter  getItemCount" + mDatas.size());
        // Full pages return mPageSize, and the last page returns the remainder. With 20 items and
        // page size 8, pages 0 and 1 give 8, and page 2 gives 20 - 16 = 4; with exactly 16 items,
        // page 1 falls to the else branch and still gives 8.
        return mDatas.size() > (mIndex + 1) * mPageSize ? mPageSize : mDatas.size() - mIndex * mPageSize;
    }


    @Override
    public long getItemId(int position) {
        Logger.d("tag", "EntranceAdapter  getItemId" + mDatas.size());
        // Returns the same index into the full list that onBindViewHolder computes as pos.
        return mIndex * mPageSize + position;
    }


    class EntranceViewHolder extends RecyclerView.ViewHolder {

        private ImageView entranceIconImageView;
        private TextView entranceNameTextView;

        public EntranceViewHolder(View view) {
            super(view);
            entranceIconImageView = view.findViewById(R.id.entrance_image);
            entranceNameTextView = view.findViewById(R.id.entrance_name);
        }
    }

    /**
     * Read at tap time, so a listener set after binding still receives taps; null means taps do
     * nothing.
     */
    private OnItemClick onItemClick;

    public void setOnItemClickListener(OnItemClick onItemClickListener) {
        this.onItemClick = onItemClickListener;
    }


    public interface OnItemClick {
        void onItemClickListener(SmallServiceEntity.SmallEntiry entiry);
    }

}
