/*
 * Binds the grade entries of a user-points bean into a one-layout list. Each row shows the honor
 * name, the honor score after a fixed label, and the grade's equity lines numbered in order.
 */
package com.galmera.dailynews.wallet.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;
import com.galmera.dailynews.wallet.bean.UserIntegralBean;

import java.util.List;

public class IntegralGradeAdapter extends BaseMultiItemQuickAdapter<UserIntegralBean.UserGradeBean, BaseViewHolder> {
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public IntegralGradeAdapter(List<UserIntegralBean.UserGradeBean> data) {
        super(data);
        addItemType(0, R.layout.item_integral_grade);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserIntegralBean.UserGradeBean item) {
        switch (item.getItemType()) {
            case 0:
                fillItem0(helper, item);
                break;
        }
    }

    private void fillItem0(BaseViewHolder helper, UserIntegralBean.UserGradeBean item) {
        TextView tvGrade = helper.getView(R.id.tv_grade1);
        TextView tvJifen = helper.getView(R.id.tv_jifen);
        TextView tvDesc = helper.getView(R.id.tv_desc);
        tvGrade.setText(item.getHonorname());
        tvJifen.setText("积分 " + item.getHonorscore());
        // Builds the numbered equity text. Each entry becomes its 1-based index, a period, the
        // text and a full stop, so equity ["a","b"] gives "1.a。2.b。". An empty list leaves only
        // the label.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < item.getEquity().size(); i++) {
            buffer.append((i + 1) + ".").append(item.getEquity().get(i) + "。");
        }
        tvDesc.setText("权益说明：" + buffer);
    }
}
