/*
 * Binds one goods row: name, points, stock count and a rounded thumbnail. Empty names become blank
 * text, and a missing image URL falls back to the default picture.
 */
package com.galmera.dailynews.mall;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;

public class MallColumnAdapter extends BaseQuickAdapter<SellerGoods.DataBean.ListBean, BaseViewHolder> {

    public MallColumnAdapter() {
        // Every row uses the item_goods_piece layout.
        super(R.layout.item_goods_piece);
    }

    @Override
    protected void convert(BaseViewHolder helper, SellerGoods.DataBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.mGoodsImg);
        ((TextView) helper.getView(R.id.mGoodsIntro)).setText(TextUtils.isEmpty(item.getName())?"":item.getName());
        ((TextView) helper.getView(R.id.mGoodsValue_)).setText("" +item.getPoints());//商品积分
        ((TextView) helper.getView(R.id.mGoodsValue)).setText("货物量  "+item.getNum());
        // The default image serves as both the loading placeholder and the error image, and
        // corners are rounded with a 5-pixel radius.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_image).transform(new RoundedCorners(5)).error(R.mipmap.default_image);
        // Without a URL, Glide is skipped and the default image is set directly, so a recycled row
        // never keeps the previous item's picture.
        if (!StringUtils.isEmpty(item.getImgUrl())) {
            GlideUtil.with(item.getImgUrl(), imageView, options);
        } else {
            imageView.setImageResource(R.mipmap.default_image);
        }

    }
}
