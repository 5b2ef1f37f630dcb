/*
 * Shows category labels as checkable tabs and checks only the row whose adapter position equals
 * selectPosition. setSelectPosition stores the new index, rebinds every row so one label is
 * checked, and hands that row's bean to the listener. The listener must be registered before the
 * first setSelectPosition call.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.bean.GoodPeopleTypeBean;

public class GoodPeopleTabAdapter extends BaseQuickAdapter<GoodPeopleTypeBean.DataBean, BaseViewHolder> {

    private int selectPosition = 0;

    // item点击监听
    private OnCircleInfoItemClickListener listener;

    public GoodPeopleTabAdapter() {
        super(R.layout.item_good_people_tab);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, GoodPeopleTypeBean.DataBean item) {

        CheckedTextView label = viewHolder.getView(R.id.checkedTextView);

        label.setText(item.getLabelName());

        // The position is compared on each bind, so the check state follows the stored index
        // rather than a flag kept in the bean.
        if (selectPosition == viewHolder.getAdapterPosition()) {
            label.setChecked(true);
        } else {
            label.setChecked(false);
        }
    }


    public void setSelectPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
        listener.onItemClick(getItem(position));
    }

    public void setOnCircleInfoItemClickListener(OnCircleInfoItemClickListener listener) {
        this.listener = listener;
    }

    // item点击回调
    public interface OnCircleInfoItemClickListener {
        void onItemClick(GoodPeopleTypeBean.DataBean dataBean);
    }
}
