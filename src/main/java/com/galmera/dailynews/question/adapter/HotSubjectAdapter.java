/*
 * Shows a ranked list of subjects, each row with its rank, name and comment count. The adapter
 * owns its list: addAll appends a page and clearAll empties it, and both call notifyDataSetChanged
 * so every row is rebound. The first three rows show an extra view, and the rank text is red for
 * the first two rows and yellow from the third on.
 */
package com.galmera.dailynews.question.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galmera.dailynews.R;
import com.galmera.dailynews.question.entity.SubjectList;

import java.util.ArrayList;
import java.util.List;

public class HotSubjectAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<SubjectList.DataBean.RowsBean> dataList;

    public HotSubjectAdapter(Context context) {
        dataList = new ArrayList<>();
        this.context = context;
    }

    /**
     * Returns the live list, not a copy, so edits made through it change what the adapter shows
     * once it is notified.
     */
    public List<SubjectList.DataBean.RowsBean> getDataList() {
        return dataList;
    }

    /**
     * Replaces the list reference without notifying, so the RecyclerView keeps showing the old
     * rows until the caller notifies it.
     */
    public void setDataList(List<SubjectList.DataBean.RowsBean> dataList) {
        this.dataList = dataList;
    }

    public void addAll(List<SubjectList.DataBean.RowsBean> mRowEntitys) {
        // A null page is ignored and causes no refresh.
        if (mRowEntitys != null) {
            dataList.addAll(mRowEntitys);
            notifyDataSetChanged();
        }
    }

    public void clearAll() {
        dataList.clear();
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hot_subject, null);
        RecyclerView.ViewHolder holder = new TextViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TextViewHolder viewHolder = (TextViewHolder) holder;

        // getItemCount reports this same list's size, so any position bound here falls inside the
        // list when it is non-empty.
        if (dataList != null && dataList.size() > 0) {
            SubjectList.DataBean.RowsBean rowsBean = dataList.get(position);
            viewHolder.mContentTv.setText(TextUtils.isEmpty(rowsBean.getName()) ? "" : rowsBean.getName());
            viewHolder.mCommentTv.setText(rowsBean.getCommentCount() + "讨论");
            // Positions 0 to 2 show the view and every later row sets it to GONE, so a recycled
            // row never keeps a stale one.
            viewHolder.mNewTv.setVisibility(position == 0 || position == 1 || position == 2? View.VISIBLE: View.GONE);
            viewHolder.mPositionTv.setTextColor(context.getResources().getColor(position == 0 || position == 1 ? R.color.red : R.color.yellow));
            // The rank is the position plus one, so position 4 shows 5 in yellow.
            viewHolder.mPositionTv.setText((position+1) + "");

            viewHolder.mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onClickItem(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class TextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mRootView)
        RelativeLayout mRootView;

        @BindView(R.id.mPositionTv)
        TextView mPositionTv;

        @BindView(R.id.mContentTv)
        TextView mContentTv;

        @BindView(R.id.mCommentTv)
        TextView mCommentTv;

        @BindView(R.id.mNewTv)
        TextView mNewTv;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClickItem(int position);
    }
}
