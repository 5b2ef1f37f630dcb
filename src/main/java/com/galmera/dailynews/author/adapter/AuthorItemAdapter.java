/*
 * Adapter for one page of a paged entrance grid. Each page receives the same full list together
 * with its page index and page size. getItemCount works out how many cells the page holds, and
 * onBindViewHolder maps each cell position to an index in the full list. Taps are passed back,
 * with the tapped entry, through the OnItemClick listener the caller sets.
 */
package com.galmera.dailynews.author.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.author.bean.SmallEntiry;
import com.galmera.dailynews.util.StringUtils;

import java.util.List;

/**
 * One page of the author page's paged grid of quick entrances. Every page shares the same full
 * list, and mIndex with mPageSize picks which slice this page shows.
 */
public class AuthorItemAdapter extends RecyclerView.Adapter<AuthorItemAdapter.EntranceViewHolder> {

    private List<SmallEntiry> mDatas;

    /**
     * Created once from the constructor's Context and reused for every cell.
     */
    private final LayoutInflater mLayoutInflater;
    //每页大小
    private int mPageSize;
    //标识是第几页
    private int mIndex;
    private OnItemClick onItemClick;

    public AuthorItemAdapter(Context context, List<SmallEntiry> datas, int index, int pageSize) {
        mDatas = datas;
        mIndex = index;
        mPageSize = pageSize;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public EntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the RecyclerView does not apply the item root's layout
        // parameters.
        View view = mLayoutInflater.inflate(R.layout.item_home_entrance, null);
        return new EntranceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final EntranceViewHolder holder, int position) {
        // Position within the page turned into an index in the full list.
        final int dataPosition = position + mIndex * mPageSize;
        SmallEntiry entiry = mDatas.get(dataPosition);
        // Only the string "0" hides the name. Null, empty or any other value shows it.
        if (!StringUtils.isEmpty(entiry.getIsShowName()) && "0".equals(entiry.getIsShowName())) {
            holder.entranceNameTextView.setVisibility(View.GONE);
        } else {
            holder.entranceNameTextView.setVisibility(View.VISIBLE);
        }
        holder.entranceNameTextView.setText(entiry.getTitle());
        GlideUtil.with(entiry.getIconUrl(), holder.entranceIconImageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looked up again at tap time, using the list index captured when the cell was
                // bound.
                SmallEntiry smallEntiry = mDatas.get(dataPosition);
                // With no listener set, or a null entry, the tap does nothing.
                if (onItemClick != null && smallEntiry != null) {
                    onItemClick.onItemClickListener(smallEntiry);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        //当前页的数量
        return mDatas.size() > (mIndex + 1) * mPageSize ? mPageSize : mDatas.size() - mIndex * mPageSize;
    }

    public void setOnItemClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onItemClickListener(SmallEntiry smallEntiry);
    }

    /**
     * Holds the icon and name views of one entrance cell.
     */
    class EntranceViewHolder extends RecyclerView.ViewHolder {
        private ImageView entranceIconImageView;
        private TextView entranceNameTextView;

        public EntranceViewHolder(View itemView) {
            super(itemView);
            entranceIconImageView = itemView.findViewById(R.id.entrance_image);
            entranceNameTextView = itemView.findViewById(R.id.entrance_name);
        }
    }
}
