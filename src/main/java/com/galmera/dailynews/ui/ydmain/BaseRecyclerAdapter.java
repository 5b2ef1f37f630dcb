/*
 * Generic list adapter that keeps its own ArrayList and shifts positions by one when a header view
 * is set. Every data method changes mDatas and then calls notifyDataSetChanged, so all rows
 * rebind. The header is handled here, and every other row goes to the subclass's onCreate and
 * onBind along with its mDatas index from getRealPosition.
 */
package com.galmera.dailynews.ui.ydmain;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * RecyclerView adapter over an ArrayList with an optional header view at position 0. Subclasses
 * create their holders in onCreate and bind in onBind, which receives the position within the data
 * (the header not counted), the item and the whole list. A click on a row goes to the item click
 * listener with the same position and item.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns TYPE_HEADER only for position 0, and only while a header is set.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;

    private ArrayList<T> mDatas = new ArrayList<>();

    private View mHeaderView;

    private OnItemClickListener<T> mListener;

    public void setOnItemClickListener(OnItemClickListener<T> li) {
        mListener = li;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Reports an insert at 0 so the rows below move down by one.
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * Returns the live list, not a copy; changes made through it are not reported to the view.
     */
    public ArrayList<T> getmDatas() {
        return mDatas;
    }

    /**
     * A null list adds nothing but still refreshes the view.
     */
    public void addDatas(ArrayList<T> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mDatas.add(data);
        notifyDataSetChanged();
    }

    public void removeData(T data) {
        mDatas.remove(data);
        notifyDataSetChanged();
    }

    /**
     * On an empty list, only the refresh happens.
     */
    public void removeLastData() {
        if (!mDatas.isEmpty()) {
            mDatas.remove(mDatas.size() - 1);
        }
        notifyDataSetChanged();
    }

    public void clearDatas() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new Holder(mHeaderView);
        }
        return onCreate(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Header rows are only created, never bound, so mDatas is never indexed with the header's
        // position.
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        // Uses the holder's layout position, with the header offset removed, before indexing
        // mDatas.
        final int pos = getRealPosition(viewHolder);
        final T data = mDatas.get(pos);
        onBind(viewHolder, pos, data, mDatas);

        // The listener is attached at bind time and keeps that bind's pos and data. A listener set
        // later reaches only rows that are bound after it.
        if (mListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(pos, data);
                }
            });
        }
    }

    /**
     * Example: with a header, layout position 3 maps to data index 2; without a header it stays 3.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    @Override
    public int getItemCount() {
        // The header counts as one extra row.
        return mHeaderView == null ? mDatas.size() : mDatas.size() + 1;
    }

    public abstract RecyclerView.ViewHolder onCreate(ViewGroup parent, final int viewType);

    public abstract void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, T data, ArrayList<T> datas);

    public class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T data);
    }
}
