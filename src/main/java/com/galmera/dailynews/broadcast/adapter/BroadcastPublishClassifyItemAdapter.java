/*
 * Shows the tag strings of one group as checkable text views and keeps at most one of them
 * checked, by index. A click toggles that index, redraws the list and reports to the listener the
 * owning group's position, the index and the tag text, or -1 and null after unselecting.
 */
package com.galmera.dailynews.broadcast.adapter;

import android.view.View;
import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;

/**
 * 发布广播-分类标签子布局Adapter
 */
public class BroadcastPublishClassifyItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private OnTypeItemClickListener listener;
    private int itemPosition;
    /**
     * Index of the checked tag within the current data, -1 for none.
     */
    private int selectPosition;

    public BroadcastPublishClassifyItemAdapter() {
        super(R.layout.item_broadcast_publish_classify_child);
        itemPosition = -1;
        selectPosition = -1;
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        CheckedTextView textView = helper.getView(R.id.textview);
        textView.setText(item);
        // The position is captured at bind time and used later by the click handler below.
        final int position = helper.getAdapterPosition();
        if (position == selectPosition) {
            textView.setChecked(true);
        } else {
            textView.setChecked(false);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the checked tag again unselects it; tapping another tag moves the single
                // check there.
                if (selectPosition == position) {
                    selectPosition = -1;
                } else {
                    selectPosition = position;
                }
                notifyDataSetChanged();
                if (null != listener) {
                    if (selectPosition == -1) {
                        listener.onItemClick(itemPosition, -1, null);
                    } else {
                        // The text is read by the new index from whatever data is set, whether the
                        // collapsed four or the full list.
                        listener.onItemClick(itemPosition, selectPosition, getItem(selectPosition));
                    }
                }
            }
        });
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public void setSelectPosition(int selectPosition) {
        // Redraws only when the index really changes, so resetting a grid that is already clear to
        // -1 costs no refresh.
        if (this.selectPosition != selectPosition) {
            this.selectPosition = selectPosition;
            notifyDataSetChanged();
        }
    }

    public interface OnTypeItemClickListener {
        void onItemClick(int parentPosition, int childPosition, String name);
    }

    public void setOnTypeItemClickListener(OnTypeItemClickListener listener) {
        this.listener = listener;
    }
}
