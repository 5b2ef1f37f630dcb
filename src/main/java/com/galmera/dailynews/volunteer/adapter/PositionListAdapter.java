/*
 * Binds a single-type list of positions, showing each one's name and its address after the 地址：
 * prefix.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.bean.PositionListBean;

import java.util.List;

public class PositionListAdapter extends BaseMultiItemQuickAdapter<PositionListBean, BaseViewHolder> {


    public PositionListAdapter(List<PositionListBean> data) {
        super(data);
        addItemType(0, R.layout.item_position_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PositionListBean item) {

        // Only type 0 rows are filled; any other type is left unbound.
        switch (item.getItemType()) {
            case 0:
                fillItem(helper, item);
                break;
        }
    }

    private void fillItem(BaseViewHolder helper, PositionListBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvAddress = helper.getView(R.id.tv_address);

        tvTitle.setText(item.getName());
        tvAddress.setText("地址：" + item.getAddress());

        RelativeLayout rlRight = helper.getView(R.id.rl_right);
        // Taps on rl_right go to the owner's item-child click listener; the adapter sets no
        // handler of its own.
        helper.addOnClickListener(R.id.rl_right);
    }

}
