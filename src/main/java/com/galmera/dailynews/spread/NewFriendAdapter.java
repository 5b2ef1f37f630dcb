/*
 * Outer list adapter in which each item is one FriendNewDetail group, shown as a title above its
 * own nested vertical RecyclerView. onBind builds a fresh NewFriendDetailAdapter for the group's
 * rows. It hides the title when the group has no rows, so an empty group shows no heading.
 */
package com.galmera.dailynews.spread;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galmera.dailynews.R;
import com.galmera.dailynews.entity.FriendNewDetail;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;

import java.util.ArrayList;

public class NewFriendAdapter extends BaseRecyclerAdapter<FriendNewDetail> {

    private Context mContext;
    /**
     * Built once from the constructor's context and reused for every row.
     */
    private LayoutInflater inflater;

    public NewFriendAdapter(Context maContext) {
        this.mContext = maContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_friend_new, parent, false);
        return new LinkHolder(v);
    }

    @Override
    public void onBind(final RecyclerView.ViewHolder h, int pos, final FriendNewDetail data, ArrayList<FriendNewDetail> datas) {
        final LinkHolder holder = (LinkHolder) h;
        holder.mTopTv.setText(data.getTitle());
        // A new inner adapter and layout manager are made on every bind, so a recycled holder
        // keeps no rows from the group it showed before.
        NewFriendDetailAdapter newFriendAdapter = new NewFriendDetailAdapter(mContext);
        holder.mRecycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        holder.mRecycleView.setAdapter(newFriendAdapter);
        newFriendAdapter.addDatas(data.getList());
        // The title is shown only for a non-empty list. Example: a group with 0 rows gets GONE,
        // and one with 3 rows gets VISIBLE.
        if (data.getList() != null && data.getList().size() > 0)
            holder.mTopTv.setVisibility(View.VISIBLE);
        else
            holder.mTopTv.setVisibility(View.GONE);
    }


    /**
     * Inner, non-static class because it extends the adapter's own Holder type. ButterKnife.bind
     * in the constructor fills its fields.
     */
    public class LinkHolder extends BaseRecyclerAdapter<FriendNewDetail>.Holder {
        @BindView(R.id.mTopTv)
        TextView mTopTv;
        @BindView(R.id.mRecycleView)
        RecyclerView mRecycleView;


        public LinkHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
