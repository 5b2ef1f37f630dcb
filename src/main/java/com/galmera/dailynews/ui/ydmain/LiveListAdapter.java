/*
 * Binds a mixed list of live-channel rows, where each item is a LiveEntity from NewLiveFragment or
 * NewTrafficBroadcastFragment. The item carries an index into columnList, which is supplied
 * separately through setData. convert picks a fill method by item type, and each fill method sets
 * the column title. The normal and traffic rows also get a horizontal album list. An album click
 * is passed up with its column through the listener set by setItemClickListener.
 */
package com.galmera.dailynews.ui.ydmain;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.live.entity.ColumnBean;
import com.galmera.dailynews.video.TvAlbumNormalListAdapter;
import com.galmera.dailynews.video.TvAlbumTrafficListAdapter;
import com.galmera.dailynews.video.fragment.NewLiveFragment;
import com.galmera.dailynews.video.fragment.NewTrafficBroadcastFragment;

import java.util.List;

public class LiveListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private static final int COLUMN_RECOMMEND = 1;
    private static final int COLUMN_NORMAL = 2;
    private static final int COLUMN_TRAFFIC = 3;
    /**
     * The "like" type uses its own layout and a one-span grid cell; types 0 to 3 all use the
     * normal footer layout.
     */
    private static final int COLUMN_LIKE = 9;
    public List<ColumnBean> columnList;
    private OnItemClickListener onItemClickListener;

    public void setData(List<ColumnBean> columnList){
        // This only stores the reference and triggers no refresh; rows already bound keep their
        // content until the adapter is notified.
        this.columnList = columnList;
    }

    public LiveListAdapter(List<MultiItemEntity> data) {
        super(data);
        // Type 0 has a layout, but convert has no case for it, so such rows stay as inflated.
        addItemType(0, R.layout.item_live_list_foot_normal);
        addItemType(COLUMN_RECOMMEND, R.layout.item_live_list_foot_normal);
        addItemType(COLUMN_NORMAL, R.layout.item_live_list_foot_normal);
        addItemType(COLUMN_TRAFFIC, R.layout.item_live_list_foot_normal);
        addItemType(COLUMN_LIKE, R.layout.item_live_list_foot_like);
        setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int pos) {
                // On a three-span grid, like items sit three to a row and every other type fills a
                // whole row.
                return getItem(pos).getItemType() == COLUMN_LIKE ? 1 : 3;
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        int itemViewType = item.getItemType();
        // The two LiveEntity classes are handled the same way; an item of any other class is bound
        // without being filled.
        if (item instanceof NewLiveFragment.LiveEntity) {
            // Rows whose position is not below columnList's size, or that arrive before setData,
            // are left unfilled rather than failing in get().
            if (columnList != null && columnList.size() > ((NewLiveFragment.LiveEntity) item).getPosition()) {
                switch (itemViewType) {
                    case COLUMN_RECOMMEND:
                    case COLUMN_NORMAL:
                        // Recommend and normal columns share one fill method.
                        fillItemNormal(holder, columnList.get(((NewLiveFragment.LiveEntity) item).getPosition()));
                        break;
                    case COLUMN_TRAFFIC:
                        fillItemTraffic(holder, columnList.get(((NewLiveFragment.LiveEntity) item).getPosition()));
                        break;
                    case COLUMN_LIKE:
                        fillItemLike(holder, columnList.get(((NewLiveFragment.LiveEntity) item).getPosition()));
                        break;
                }
            }
        } else if (item instanceof NewTrafficBroadcastFragment.LiveEntity){
            if (columnList != null && columnList.size() > ((NewTrafficBroadcastFragment.LiveEntity) item).getPosition()) {
                switch (itemViewType) {
                    case COLUMN_RECOMMEND:
                    case COLUMN_NORMAL:
                        fillItemNormal(holder, columnList.get(((NewTrafficBroadcastFragment.LiveEntity) item).getPosition()));
                        break;
                    case COLUMN_TRAFFIC:
                        fillItemTraffic(holder, columnList.get(((NewTrafficBroadcastFragment.LiveEntity) item).getPosition()));
                        break;
                    case COLUMN_LIKE:
                        fillItemLike(holder, columnList.get(((NewTrafficBroadcastFragment.LiveEntity) item).getPosition()));
                        break;
                }
            }
        }
    }

    private void fillItemNormal(BaseViewHolder holder, ColumnBean entity) {
        TextView textTitle = holder.getView(R.id.text_title_normal);
        RecyclerView recyclerNormal = holder.getView(R.id.recycler_foot_normal);
        textTitle.setText(entity.getTitle());
        // A new album adapter and layout manager are made on every bind, so a recycled row always
        // shows the albums of its current column.
        TvAlbumNormalListAdapter normalAdapter = new TvAlbumNormalListAdapter(mContext,entity.getAlbumList());
        recyclerNormal.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerNormal.setAdapter(normalAdapter);
        normalAdapter.setListener(new TvAlbumNormalListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(ColumnBean.Album album) {
                if(onItemClickListener != null){
                    // entity is captured from this bind, so the click reports the column this row
                    // showed when it was bound.
                    onItemClickListener.OnItemClick(entity,album);
                }
            }
        });
    }

    private void fillItemTraffic(BaseViewHolder holder, ColumnBean entity){
        TextView textTitle = holder.getView(R.id.text_title_normal);
        RecyclerView recyclerTraffic = holder.getView(R.id.recycler_foot_normal);
        textTitle.setText(entity.getTitle());
        TvAlbumTrafficListAdapter trafficAdapter = new TvAlbumTrafficListAdapter(mContext,entity.getAlbumList());
        recyclerTraffic.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerTraffic.setAdapter(trafficAdapter);
        // The click path matches fillItemNormal, but the albums use the traffic album adapter.
        trafficAdapter.setListener(new TvAlbumTrafficListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(ColumnBean.Album album) {
                if(onItemClickListener != null){
                    onItemClickListener.OnItemClick(entity,album);
                }
            }
        });
    }

    private void fillItemLike(BaseViewHolder holder, ColumnBean bean){
        TextView title = holder.getView(R.id.text_title_like);
        RecyclerView recyclerLike = holder.getView(R.id.recycler_foot_like);
        // The like row only gets its title; its recycler is looked up but not populated here.
        title.setText(bean.getTitle());
    }

    public void setItemClickListener(OnItemClickListener listener){
        // The inner click handlers read this field at click time, so a listener set after binding
        // still receives clicks from rows already on screen.
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener{
         void OnItemClick(ColumnBean column,ColumnBean.Album album);
    }
}
