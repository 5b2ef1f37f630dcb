/*
 * Shows one page of a shared list of service entrances in a RecyclerView, with one adapter per
 * page. The page number and page size given to the constructor turn each adapter position into an
 * index in the full list. getItemCount returns that page's size, and onBindViewHolder binds the
 * icon, the title and click forwarding for the entry at the offset. A listener set with
 * setOnItemClickListener receives the tapped entry.
 */
package com.galmera.dailynews.adapter;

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

public class EntranceAdapter extends RecyclerView.Adapter<EntranceAdapter.EntranceViewHolder>{
    private Context mContext;

    /**
     * Same list object as homeEntrances; counting reads this field and binding reads the other.
     */
    private List<SmallServiceEntity.SmallEntiry> mDatas;

    private final LayoutInflater mLayoutInflater;
    //每页大小
    private int mPageSize;
    //标识是第几页
    private int mIndex;
    /**
     * May stay null, in which case taps are ignored.
     */
    private OnItemClick onItemClick;
    private List<SmallServiceEntity.SmallEntiry> homeEntrances;

    public EntranceAdapter(Context context, List<SmallServiceEntity.SmallEntiry> datas, int index,
                           int pageSize) {
        mContext = context;
        homeEntrances = datas;
        mPageSize = pageSize;
        mDatas = datas;
        mIndex = index;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * 创建ViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public EntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Logger.d("tag", "EntranceAdapter  onCreateViewHolder");
        // Inflated with no parent view, so the item root gets no layout params from the
        // RecyclerView at inflate time.
        View view = mLayoutInflater.inflate(R.layout.item_home_entrance, null);
        EntranceViewHolder viewHolder = new EntranceViewHolder(view);
        return viewHolder;
    }

    /**
     * 绑定ViewHolder
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(final EntranceViewHolder holder, int position) {
        Logger.d("tag", "EntranceAdapter  onBindViewHolder");
        // Maps the page-local position to the full list: on page 1 with a page size of 8, position
        // 2 reads entry 10.
        final int dataPosition = position + mIndex * mPageSize;
        // The name is hidden only when getIsShowName() is exactly "0"; an empty value or any other
        // value shows it.
        if (!StringUtils.isEmpty(homeEntrances.get(dataPosition).getIsShowName()) && "0".equals(homeEntrances.get(dataPosition).getIsShowName())) {
            holder.entranceNameTextView.setVisibility(View.GONE);
        } else {
            holder.entranceNameTextView.setVisibility(View.VISIBLE);
        }
        holder.entranceNameTextView.setText(homeEntrances.get(dataPosition).getTitle());
        GlideUtil.with(homeEntrances.get(dataPosition).getIconUrl(), holder.entranceIconImageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read again at tap time using the index captured at bind, so it returns whatever
                // entry sits at that index then.
                SmallServiceEntity.SmallEntiry mHomeEntrance = homeEntrances.get(dataPosition);
                if (onItemClick != null && mHomeEntrance != null) {
                    onItemClick.onItemClickListener(mHomeEntrance);
                }
            }
        });
    }

    /**
     * 返回总共条目
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // Full pages return the page size and the last page returns the remainder. With 10 entries
        // and a page size of 8, page 0 gets 8 and page 1 gets 2. With exactly 16 entries, page 1
        // still gets 8, since 16 > 16 is false. The page index must not start past the end of the
        // list.
        Logger.d("tag", "EntranceAdapter  getItemCount" + mDatas.size());
        //当前页的数量;
        return mDatas.size() > (mIndex + 1) * mPageSize ? mPageSize : mDatas.size() - mIndex * mPageSize;

    }

    @Override
    public long getItemId(int position) {
        Logger.d("tag", "EntranceAdapter  getItemId" + mDatas.size());
        // The id equals the full-list index, the same value onBindViewHolder computes as
        // dataPosition.
        return mIndex * mPageSize + position;
    }

    public void setOnItemClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }


    public interface OnItemClick {
        void onItemClickListener(SmallServiceEntity.SmallEntiry smallEntiry);
    }

    /**
     * ViewHolder
     */
    class EntranceViewHolder extends RecyclerView.ViewHolder {
        private ImageView entranceIconImageView;
        private TextView entranceNameTextView;

        /**
         * Looks up the icon and name views once, so binding does not search the layout again.
         */
        public EntranceViewHolder(View itemView) {
            super(itemView);
            entranceIconImageView = itemView.findViewById(R.id.entrance_image);
            entranceNameTextView = itemView.findViewById(R.id.entrance_name);
        }
    }
}
