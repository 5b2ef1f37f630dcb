/*
 * Binds points-record items into a one-layout list through the multi-item quick adapter base. Each
 * row shows the item's remarks and creation time. The amount line is the item's type name followed
 * by the count in a colored font, signed plus or minus by the type string fixed at construction.
 */
package com.galmera.dailynews.wallet.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;
import com.galmera.dailynews.wallet.bean.IntegralDetailedBean;

import java.util.List;

public class IntegralDetailedAdapter extends BaseMultiItemQuickAdapter<IntegralDetailedBean, BaseViewHolder> {
    private Context context;
    private String type;

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The type is captured once, so every row in one adapter carries the same sign. Item type 0 is
     * the only one registered here, so items must report item type 0.
     */
    public IntegralDetailedAdapter(List<IntegralDetailedBean> data, String type) {
        super(data);
        this.type = type;
        addItemType(0, R.layout.item_integral_detailed);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralDetailedBean item) {
        switch (item.getItemType()) {
            case 0:
                fillItem0(helper, item);
                break;
        }
    }

    private void fillItem0(BaseViewHolder helper, IntegralDetailedBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvMoney = helper.getView(R.id.tv_money);
        tvName.setText(item.getRemarks());
        tvTime.setText(item.getCreateTime());
        // Only the exact string "1" gives a plus sign; null or any other value falls to the minus
        // branch. For example, count 5 with type "1" renders +5.
        if ("1".equals(type)) {
            tvMoney.setText(Html.fromHtml(item.getTypeName() + "<font color= '#B6690E'>+" + item.getCount() + "</font>"));
        } else {
            tvMoney.setText(Html.fromHtml(item.getTypeName() + "<font color= '#B6690E'>-" + item.getCount() + "</font>"));
        }
    }
}
