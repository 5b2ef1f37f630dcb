/*
 * Fills one grid cell per good with its name and an image loaded through GlideUtil. Item type 0 is
 * the only type registered and the only one convert fills, so every cell uses
 * item_seller_detail_good.
 */
package com.galmera.dailynews.mall;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;

import java.util.List;

/**
 * 积分商城的页面adapter
 */
public class SellerDetailGoodAdapter extends BaseMultiItemQuickAdapter<GoodsDetail.DataBean.ListBean.DetailBean, BaseViewHolder> {

    public SellerDetailGoodAdapter(List<GoodsDetail.DataBean.ListBean.DetailBean> data) {
        super(data);
        // Rows whose getItemType returns 0 are inflated from item_seller_detail_good.
        addItemType(0, R.layout.item_seller_detail_good);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetail.DataBean.ListBean.DetailBean item) {
        switch (item.getItemType()) {
            case 0:
                fillItem(helper, item);
                break;
        }
    }

    private void fillItem(BaseViewHolder helper, GoodsDetail.DataBean.ListBean.DetailBean item) {

        ImageView mGoodsImg = helper.getView(R.id.mGoodsImg);

        TextView mGoodsName = helper.getView(R.id.mGoodsName);


        // A null or empty name is shown as an empty string.
        mGoodsName.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());

        // Rounded corners of radius 5 pixels; the default image is shown while loading and when
        // loading fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_image)
                .transform(new RoundedCorners(5))
                .error(R.mipmap.default_image);
        // An empty URL skips Glide and sets the default image directly, so the cell does not keep
        // the image of a recycled item.
        if (!StringUtils.isEmpty(item.getImgUrl())) {
            GlideUtil.with(item.getImgUrl(), mGoodsImg, options);
        } else {
            mGoodsImg.setImageResource(R.mipmap.default_image);
        }



    }
}
