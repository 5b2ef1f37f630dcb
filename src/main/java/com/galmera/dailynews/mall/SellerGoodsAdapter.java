/*
 * Renders goods rows with image, name, remarks and a points price. For type 0 goods it shows the
 * original points struck through next to the discounted points; for any other type it shows only
 * the plain points and hides the second value. Item type 0 is the only layout registered and the
 * only one convert fills.
 */
package com.galmera.dailynews.mall;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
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
public class SellerGoodsAdapter extends BaseMultiItemQuickAdapter<SellerGoods.DataBean.ListBean, BaseViewHolder> {

    private Activity activity;

    public SellerGoodsAdapter(List<SellerGoods.DataBean.ListBean> data) {
        super(data);
        // Rows whose getItemType returns 0 are inflated from item_seller_goods.
        addItemType(0, R.layout.item_seller_goods);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SellerGoods.DataBean.ListBean item) {
        switch (item.getItemType()) {
            case 0:
                fillItem(helper, item);
                break;
        }
    }

    private void fillItem(BaseViewHolder helper, SellerGoods.DataBean.ListBean item) {

        // Built on each bind; placeholder and error both use the default image, with 5-pixel
        // rounded corners.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_image)
                .transform(new RoundedCorners(5))
                .error(R.mipmap.default_image);


        ImageView mGoodsImg = helper.getView(R.id.mGoodsImg);

        TextView mGoodsName = helper.getView(R.id.mGoodsName);
        TextView mGoodsIntro = helper.getView(R.id.mGoodsIntro);
        TextView mGoodsValue = helper.getView(R.id.mGoodsValue);
        TextView mGoodsValue_ = helper.getView(R.id.mGoodsValue_);

        // An empty URL sets the default image directly so a recycled row does not keep an old
        // image.
        if (!StringUtils.isEmpty(item.getImgUrl())) {
            GlideUtil.with(item.getImgUrl(), mGoodsImg, options);
        } else {
            mGoodsImg.setImageResource(R.mipmap.default_image);
        }

        mGoodsName.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());
        // Null or empty name and remarks are shown as empty strings.
        mGoodsIntro.setText(TextUtils.isEmpty(item.getRemarks()) ? "" : item.getRemarks());

        // Type 0 shows a discount: for example points 100 and discountPoints 80 show "100" struck
        // through with "80" beside it.
        if (item.getType() == 0) {
            // Concatenating with an empty string turns the number into text; passing an int
            // straight to setText would be read as a string resource id.
            mGoodsValue.setText("" + item.getPoints());
            // setFlags replaces the whole flag set with only the strike-through, which is why
            // anti-aliasing is switched back on on the next line.
            mGoodsValue.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mGoodsValue.getPaint().setAntiAlias(true);

            mGoodsValue_.setText("" + item.getDiscountPoints());
            // Made visible again because a recycled row from the other branch may have it GONE.
            mGoodsValue_.setVisibility(View.VISIBLE);
        } else {
            mGoodsValue.setText("" + item.getPoints());
            // a recycled view may still carry the strike-through of a discounted item
            mGoodsValue.getPaint().setFlags(mGoodsValue.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            // GONE frees the discounted value's space so the row shows a single price.
            mGoodsValue_.setVisibility(View.GONE);
        }

    }
}
