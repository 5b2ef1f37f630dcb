/*
 * RecyclerView of checkable tags with multiple selection. Selection is stored per position in
 * mSelectedPositions, not in the views, so it survives view recycling. getSelectTags reads that
 * map in list order, and initCheck clears it. Positions are not remapped when describes changes,
 * so stored entries then point at whatever tag now sits at that index.
 */
package com.galmera.dailynews.circle.detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.galmera.dailynews.R;

import java.util.List;

/**
 * 圈子评价的描述标签，可多选
 */
public class CircleCommentDescribeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Maps list index to checked state; SparseBooleanArray.get returns false for an absent key, so
     * any index never stored reads as unchecked.
     */
    private final SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
    private final LayoutInflater inflater;
    private final List<String> describes;

    public CircleCommentDescribeAdapter(Context context, List<String> describes) {
        this.describes = describes;
        inflater = LayoutInflater.from(context);
        // Runs at construction, so every index starts with an explicit false entry.
        initCheck();
    }

    /** 全部取消选中 */
    public void initCheck() {
        mSelectedPositions.clear();
        for (int i = 0; i < describes.size(); i++) {
            mSelectedPositions.put(i, false);
        }
    }

    /**
     * 选中的标签按列表顺序以逗号连接，如 "环境好,服务好"；没有选中时为 ""
     */
    public String getSelectTags() {
        StringBuilder tags = new StringBuilder();
        for (int i = 0; i < describes.size(); i++) {
            // Example: with tags A, B, C and only A and C checked, the loop yields "A,C". The
            // comma is added only once something has already been appended.
            if (mSelectedPositions.get(i)) {
                if (tags.length() > 0) {
                    tags.append(",");
                }
                tags.append(describes.get(i));
            }
        }
        return tags.toString();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DescribeHolder(inflater.inflate(R.layout.item_circle_comment_describe, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final DescribeHolder viewHolder = (DescribeHolder) holder;
        // The checked state is restored from the map, not the view, because a reused holder still
        // shows its previous row's state.
        viewHolder.checkedTextView.setChecked(mSelectedPositions.get(position));
        viewHolder.checkedTextView.setText(describes.get(position));
        viewHolder.checkedTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles from the view's current state and writes the result to the map. A later
                // rebind and getSelectTags then agree with what is on screen, with no notify call
                // needed.
                boolean checked = !viewHolder.checkedTextView.isChecked();
                viewHolder.checkedTextView.setChecked(checked);
                mSelectedPositions.put(position, checked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return describes.size();
    }

    static class DescribeHolder extends RecyclerView.ViewHolder {
        private final CheckedTextView checkedTextView;

        DescribeHolder(@NonNull View itemView) {
            super(itemView);
            checkedTextView = itemView.findViewById(R.id.circle_comment_describe);
        }
    }
}
