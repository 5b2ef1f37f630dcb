/*
 * Shows ranking categories as checkable tabs. Only the tab whose adapter position equals
 * selectPosition is checked. setSelectPosition changes that position, redraws every tab, and
 * reports the selected category to the registered listener.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.bean.VolunteerRankTypeBean;

public class VolunteerRankTabAdapter extends BaseQuickAdapter<VolunteerRankTypeBean.DataBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first tab is checked before any selection is made.
     */
    private int selectPosition = 0;

    public VolunteerRankTabAdapter() {
        super(R.layout.item_volunteer_rank_tab);
    }

    @Override
    protected void convert(BaseViewHolder helper, VolunteerRankTypeBean.DataBean item) {
        CheckedTextView checkedTextView = helper.getView(R.id.checkedTextView);
        checkedTextView.setText(item.getName());

        if (selectPosition == helper.getAdapterPosition()) {
            checkedTextView.setChecked(true);
        } else {
            checkedTextView.setChecked(false);
        }
    }

    /**
     * A listener must be set before this is called, because it is invoked without a null check,
     * and it receives the item at the new position.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // A full refresh is needed so the previously checked tab is unchecked as well as the new
        // one checked.
        notifyDataSetChanged();
        listener.onItemClick(getItem(selectPosition));
    }

    public void setOnCircleInfoItemClickListener(OnCircleInfoItemClickListener listener) {
        this.listener = listener;
    }

    private OnCircleInfoItemClickListener listener;

    public interface OnCircleInfoItemClickListener {
        void onItemClick(VolunteerRankTypeBean.DataBean bean);
    }
}
