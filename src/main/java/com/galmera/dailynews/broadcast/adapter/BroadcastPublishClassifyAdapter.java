/*
 * Renders the groups of classification tags on the broadcast publish screen: each row shows a
 * group title and a two-column grid of its tags, built by a new
 * BroadcastPublishClassifyItemAdapter on every bind. One selection is kept across all groups in
 * itemPosition and selectPosition. A tag click in any grid writes these fields through the child
 * callback and rebinds every group, so only the chosen group's grid shows a checked tag. Groups
 * with more than four tags get a checkbox that switches between the first four tags and the full
 * list. The chosen tag's name is passed on to the registered listener.
 */
package com.galmera.dailynews.broadcast.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;
import com.galmera.dailynews.broadcast.activity.BroadcastPublishClassifyActivity;
import com.galmera.dailynews.group.ItemDetectorGridHV;

import java.util.List;

/**
 * 发布广播-分类标签父布局Adapter
 */
public class BroadcastPublishClassifyAdapter extends BaseQuickAdapter<BroadcastPublishClassifyActivity.ClassifyDataBean, BaseViewHolder> {

    /**
     * Receives the name of the tapped tag, or null when the tag was unselected again.
     */
    private OnTypeItemClickListener listener;
    /**
     * Adapter position of the group holding the current selection, -1 while nothing is selected;
     * together with selectPosition it forms one selection shared by all groups.
     */
    private int itemPosition;
    private int selectPosition;

    public BroadcastPublishClassifyAdapter() {
        super(R.layout.item_broadcast_publish_classify);
        itemPosition = -1;
        selectPosition = -1;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BroadcastPublishClassifyActivity.ClassifyDataBean item) {
        final int position = helper.getAdapterPosition();
        TextView gridLabel = helper.getView(R.id.broadcast_publish_classify_name);
        gridLabel.setText(item.getType());

        RecyclerView classifyGrid = helper.getView(R.id.broadcast_publish_classify_list);
        classifyGrid.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Rows are recycled, so the decoration is added only when the grid has none; adding it on
        // each bind would stack the spacing.
        if (classifyGrid.getItemDecorationCount() == 0) {
            classifyGrid.addItemDecoration(new ItemDetectorGridHV(40, true));
        }

        final BroadcastPublishClassifyItemAdapter adapter = new BroadcastPublishClassifyItemAdapter();
        // The child sends this group position back in its click callback, which is how the parent
        // learns which group was tapped.
        adapter.setItemPosition(position);
        // Only the group that owns the selection passes its child index on; every other grid is
        // reset to -1, so an earlier pick in another group shows as unchecked.
        if (position == itemPosition) {
            adapter.setSelectPosition(selectPosition);
        } else {
            adapter.setSelectPosition(-1);
        }
        adapter.setOnTypeItemClickListener(new BroadcastPublishClassifyItemAdapter.OnTypeItemClickListener() {
            @Override
            public void onItemClick(int parent, int children, String name) {
                itemPosition = parent;
                selectPosition = children;
                // Rebinding all groups rebuilds every grid from the new selection, which clears
                // the checked state everywhere else.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemClick(name);
                }
            }
        });
        final CheckBox classify_checkbox = helper.getView(R.id.broadcast_publish_classify_checkbox);
        final List<String> rows = item.getRows();
        if (rows.size() > 4) {
            // The collapsed view is the first four tags of the same list, so a child index picked
            // while collapsed points at the same tag after expanding; with 6 tags, index 2 is the
            // third tag in both views.
            final List<String> smallRows = rows.subList(0, 4);
            classify_checkbox.setVisibility(View.VISIBLE);
            // The recycled checkbox may still carry the listener from an earlier row; removing it
            // first keeps setChecked from firing that listener and changing another item's
            // expanded flag.
            classify_checkbox.setOnCheckedChangeListener(null);
            classify_checkbox.setChecked(item.isExpand());
            if (item.isExpand()) {
                classify_checkbox.setText("收起");
                adapter.setNewData(rows);
            } else {
                classify_checkbox.setText("展开");
                adapter.setNewData(smallRows);
            }
            classifyGrid.setAdapter(adapter);
            classify_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
                    // The expanded state is stored on the data item, so it survives rebinding,
                    // where isExpand reads it back.
                    item.setExpand(isChecked);
                    if (isChecked) {
                        classify_checkbox.setText("收起");
                        adapter.setNewData(rows);
                    } else {
                        classify_checkbox.setText("展开");
                        adapter.setNewData(smallRows);
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            // Four or fewer tags are always shown in full, so the toggle is hidden.
            adapter.setNewData(rows);
            classifyGrid.setAdapter(adapter);
            classify_checkbox.setVisibility(View.GONE);
        }
    }

    public interface OnTypeItemClickListener {
        void onItemClick(String name);
    }

    public void setOnTypeItemClickListener(OnTypeItemClickListener listener) {
        this.listener = listener;
    }
}
