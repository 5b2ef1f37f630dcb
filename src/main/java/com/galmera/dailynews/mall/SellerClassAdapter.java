/*
 * Renders the list of goods categories, each row showing the category name and a highlight when
 * that category is selected. Only item type 0 is registered, and every row is styled purely from
 * its DataBean's name and isSelect flag; the flags themselves are set by whoever owns the list.
 */
package com.galmera.dailynews.mall;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;

import java.util.List;

/**
 * 积分商城的页面adapter
 */
public class SellerClassAdapter extends BaseMultiItemQuickAdapter<GoodsType.DataBean, BaseViewHolder> {

    /**
     * Used only to resolve color resources when styling rows.
     */
    private Context context;

    public SellerClassAdapter(List<GoodsType.DataBean> data, Context context) {
        super(data);
        this.context = context;
        // Rows whose getItemType returns 0 are inflated from item_seller_class.
        addItemType(0, R.layout.item_seller_class);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsType.DataBean item) {
        item.getItemType();
        fillItem(helper, item);
    }

    private void fillItem(BaseViewHolder helper, GoodsType.DataBean item) {

        RelativeLayout mRootRL = helper.getView(R.id.mRootRL);
        View mViewLin = helper.getView(R.id.mViewLin);

        TextView mTitle1Tv = helper.getView(R.id.mTitle1Tv);

        // A null or empty name is shown as an empty string.
        mTitle1Tv.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());

        // Both branches set every styled property, so a recycled row never keeps the selected look
        // of a previous item.
        if (item.isSelect()) {
            mViewLin.setVisibility(View.VISIBLE);
            mRootRL.setBackgroundColor(context.getResources().getColor(R.color.seller_bg));
            mTitle1Tv.setTextColor(context.getResources().getColor(R.color.color_red));
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so the row's layout does not
            // shift when selection changes.
            mViewLin.setVisibility(View.INVISIBLE);
            mRootRL.setBackgroundColor(context.getResources().getColor(R.color.white));
            mTitle1Tv.setTextColor(context.getResources().getColor(R.color.textTitle));

        }

    }
}
