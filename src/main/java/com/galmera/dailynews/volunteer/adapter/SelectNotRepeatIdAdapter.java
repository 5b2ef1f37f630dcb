/*
 * Shows activity detail tags as checkable rows and tracks which of them are selected, allowing at
 * most four. The selection lives in a SparseBooleanArray keyed by list position, filled with false
 * for every position during construction. Clicks toggle both the row's CheckedTextView and that
 * map. getSelectTags and getSelectTagsNumber read the map, giving callers the chosen tag values as
 * a comma-joined string or as a count.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.ellalin.BaseUtils.ToastUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.bean.SelectNotRepeatId;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动详情选择标签
 */
public class SelectNotRepeatIdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The keys are positions 0 to size minus 1, each present once, so index i and key i coincide
     * when the loops below call get(i).
     */
    private SparseBooleanArray mSelectedPositions;
    private LayoutInflater inflater;
    private List<SelectNotRepeatId.ListBean> circleDetails;

    public SelectNotRepeatIdAdapter(Context context, ArrayList<SelectNotRepeatId.ListBean> circleDetails) {
        this.circleDetails = circleDetails;
        // circleDetails must be non-null here, since its size is read before getItemCount's null
        // check can apply.
        mSelectedPositions = new SparseBooleanArray(circleDetails.size());
        inflater = LayoutInflater.from(context);
        initCheck();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_circle_comment_describe, parent, false);
        return new CircleCommentDescribeHolder(view);
    }

    /**
     * append adds keys in order and falls back to put for an existing key, so repeated calls
     * overwrite the flag for that position.
     */
    private void setItemChecked(int position, boolean selected) {
        mSelectedPositions.append(position, selected);
    }

    /**
     * Resets every position to unselected without notifying the adapter, so rows show the change
     * only once they are rebound.
     */
    public void initCheck() {
        for (int i = 0; i < circleDetails.size(); i++) {
            setItemChecked(i, false);
        }
    }

    public String getSelectTags() {
        StringBuilder tagIds = new StringBuilder();
        for (int i = 0; i < mSelectedPositions.size(); i++) {
            if (mSelectedPositions.get(i)) {
                tagIds.append(circleDetails.get(i).getValue()).append(",");
            }
        }
        // Removes the trailing comma. For example, values "a" and "c" at positions 0 and 2 build
        // "a,c," and return "a,c". With no selection the result is an empty string.
        if (tagIds.length() > 0) {
            tagIds.delete(tagIds.length() - 1, tagIds.length());
            return tagIds.toString();
        }
        return tagIds.toString();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final CircleCommentDescribeHolder viewHolder = (CircleCommentDescribeHolder) holder;
        viewHolder.checkedTextView.setChecked(mSelectedPositions.get(position));
        viewHolder.checkedTextView.setText(circleDetails.get(position).getName());
        viewHolder.checkedTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's own checked state decides the toggle. Unchecking updates the view and
                // the map directly.
                if (viewHolder.checkedTextView.isChecked()) {
                    viewHolder.checkedTextView.setChecked(false);
                    setItemChecked(position, false);
                } else {
                    // When four tags are already selected, a fifth check is refused and a toast is
                    // shown. Unchecking is always allowed.
                    if (getSelectTagsNumber() >= 4) {
                        ToastUtil.show("最多选择4项");
                    } else {
                        viewHolder.checkedTextView.setChecked(true);
                        setItemChecked(position, true);
                        // Rebinding this row reapplies its checked state from mSelectedPositions.
                        notifyItemChanged(position);
                    }
                }
            }
        });
    }

    public int getSelectTagsNumber() {
        int num = 0;
        for (int i = 0; i < mSelectedPositions.size(); i++) {
            if (mSelectedPositions.get(i)) {
                num++;
            }
        }
        return num;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return circleDetails == null ? 0 : circleDetails.size();
    }

    public static class CircleCommentDescribeHolder extends RecyclerView.ViewHolder {
        private final CheckedTextView checkedTextView;

        CircleCommentDescribeHolder(@NonNull View itemView) {
            super(itemView);
            checkedTextView = itemView.findViewById(R.id.circle_comment_describe);
        }
    }
}
