/*
 * Feeds one page of a paged badge grid. Each adapter instance covers the slice of the badge list
 * that starts at index times page size. Binding maps the local position to that global slot and
 * shows the badge name. It loads the grey icon through GlideUtil when the badge is unlit and the
 * light icon otherwise, and forwards taps to the listener set through setOnItemClickListener.
 */
package com.galmera.dailynews.wallet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.wallet.bean.BadgeListBean;

import java.util.List;

public class MedalAdapter extends RecyclerView.Adapter<MedalAdapter.EntranceViewHolder> {

    /**
     * homeEntrances and mDatas hold the same list reference from the constructor. Binding reads
     * one and counting reads the other.
     */
    private List<BadgeListBean> homeEntrances;
    private Context mContext;

    private final LayoutInflater mLayoutInflater;

    /**
     * mIndex is the zero-based page number and mPageSize is the number of badges per page.
     */
    private int mIndex, mPageSize;
    private List<BadgeListBean> mDatas;

    public MedalAdapter(Context context, List<BadgeListBean> entranceList, int index, int pageSize) {
        mContext = context;
        homeEntrances = entranceList;
        mPageSize = pageSize;
        mDatas = entranceList;
        mIndex = index;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MedalAdapter.EntranceViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                                                 int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_medal_list, null);
        MedalAdapter.EntranceViewHolder holder = new MedalAdapter.EntranceViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MedalAdapter.EntranceViewHolder entranceViewHolder, int i) {
        // Converts the local position to a global index: on page 2 with page size 8, position 3
        // becomes 19.
        final int pos = i + mIndex * mPageSize;
        entranceViewHolder.entranceNameTextView.setText(homeEntrances.get(pos).getBadgeName());
        if (homeEntrances.get(pos).getIsLight() == 0) {
            GlideUtil.with(homeEntrances.get(pos).getIconGrey(), entranceViewHolder.entranceIconImageView);
        } else {
            GlideUtil.with(homeEntrances.get(pos).getIconLight(), entranceViewHolder.entranceIconImageView);
        }
        // The listener is reattached on every bind and captures pos, so a recycled view reports
        // the badge it currently shows. A null listener or a null item makes the tap do nothing.
        entranceViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BadgeListBean item = homeEntrances.get(pos);
                if (onItemClick != null) {
                    if (item != null) {
                        onItemClick.onItemClickListener(item);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns a full page unless this is the last one. For example, 20 badges at page size 8
        // give 8, 8, and then 20 - 16 = 4 for index 2.
        return mDatas.size() > (mIndex + 1) * mPageSize ?
                mPageSize : (mDatas.size() - mIndex * mPageSize);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the global list index, so they stay distinct across pages of the same list.
        return (mIndex * mPageSize) + position;
    }

    class EntranceViewHolder extends RecyclerView.ViewHolder {
        private ImageView entranceIconImageView;
        private TextView entranceNameTextView;

        public EntranceViewHolder(View itemView) {
            super(itemView);
            entranceIconImageView = (ImageView) itemView.findViewById(R.id.entrance_image);
            entranceNameTextView = (TextView) itemView.findViewById(R.id.entrance_name);
        }
    }

    private OnItemClick onItemClick;

    public void setOnItemClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onItemClickListener(BadgeListBean item);
    }

}
