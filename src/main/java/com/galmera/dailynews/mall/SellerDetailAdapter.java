/*
 * Renders each goods group as a titled row holding a nested three-column grid of its goods. On
 * every bind it creates a new grid layout manager and a new SellerDetailGoodAdapter over the row's
 * detail list, and a tap on a grid cell opens MallDetailActivity with that good's id.
 */
package com.galmera.dailynews.mall;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;

import java.util.List;

/**
 * 积分商城的页面adapter
 */
public class SellerDetailAdapter extends BaseMultiItemQuickAdapter<GoodsDetail.DataBean.ListBean, BaseViewHolder> {

    /**
     * Supplies the nested grid's layout manager with a context.
     */
    private Context context;

    public SellerDetailAdapter(List<GoodsDetail.DataBean.ListBean> data, Context context) {
        super(data);
        this.context = context;
        addItemType(0, R.layout.item_seller_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetail.DataBean.ListBean item) {
        item.getItemType();
        fillItem(helper, item);
    }

    private void fillItem(BaseViewHolder helper, GoodsDetail.DataBean.ListBean item) {

        TextView mTitleTv = helper.getView(R.id.mTitleTv);
        mTitleTv.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());

        RecyclerView mClassRecylerView = helper.getView(R.id.mRecycleView);
        // A fresh layout manager and adapter are set on every bind, so a recycled row never shows
        // the previous group's goods.
        mClassRecylerView.setLayoutManager(new GridLayoutManager(context, 3));


        List<GoodsDetail.DataBean.ListBean.DetailBean> detail = item.getDetail();

        final SellerDetailGoodAdapter sellerDetailGoodAdapter = new SellerDetailGoodAdapter(detail);
        mClassRecylerView.setAdapter(sellerDetailGoodAdapter);

        // item点击
        sellerDetailGoodAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the nested adapter's own data, not this adapter's rows.
                GoodsDetail.DataBean.ListBean.DetailBean detailBean = sellerDetailGoodAdapter.getData().get(position);

                // mContext is inherited from the base adapter, not the context field declared
                // above.
                MallDetailActivity.getInstance(mContext,detailBean.getId());

            }
        });

    }
}
