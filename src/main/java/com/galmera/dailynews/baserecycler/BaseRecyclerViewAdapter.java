/*
 * Gives subclasses a one-layout list adapter. The caller owns the list and the adapter only reads
 * it. Each bind hands the element and its position to onBindData. When the last row is bound,
 * lazyRefresh fires so a subclass can load more data into the shared list and notify.
 */
package com.galmera.dailynews.baserecycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Single-layout RecyclerView adapter over a list the caller keeps. Subclasses bind each row in
 * onBindData; lazyRefresh is called when the last row is bound, so a subclass can load the next
 * page there.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    protected Context mContext;
    /**
     * Shared with the caller by reference; after changing it, the caller must notify the adapter.
     */
    protected List<T> mDatas;
    private int mLayoutId;

    public BaseRecyclerViewAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the one layout id given to the constructor, whatever viewType is.
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        onBindData(holder, mDatas.get(position), position);
        // This fires every time the last row is bound, including on scrolling back to it. With 20
        // items, binding position 19 triggers it, so the subclass must ignore repeat calls while a
        // load is running.
        if (position == getItemCount() - 1) {
            lazyRefresh();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return mDatas == null ? 0 : mDatas.size();
    }

    protected abstract void onBindData(RecyclerViewHolder holder, T data, int position);

    public abstract void lazyRefresh();
}
