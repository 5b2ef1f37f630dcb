/*
 * Binds each product of the mall grid into item_mall_main, with the image, the name and the points
 * value whose number is drawn in red.
 */
package com.galmera.dailynews.mall;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;

public class MallMainAdapter extends BaseQuickAdapter<MallMainBean.DataBean.DetailBean, BaseViewHolder> {

    public MallMainAdapter() {
        super(R.layout.item_mall_main);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallMainBean.DataBean.DetailBean item) {
        // Rounded corners with a radius of 5 are applied, and the default image is used while
        // loading or on error.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_image)
                .transform(new RoundedCorners(5))
                      .error(R.mipmap.default_image);

        ImageView mShopImg = helper.getView(R.id.mShopImg);
        TextView mShopName = helper.getView(R.id.mShopName);
        TextView mShopValue = helper.getView(R.id.mShopValue);

        // The views are fetched first, but a null item returns before any of them is set.
        if (item == null) {
            return;
        }
        if (!StringUtils.isEmpty(item.getImgUrl())) {
            GlideUtil.with(item.getImgUrl(), mShopImg, options);
        } else {
            mShopImg.setImageResource(R.mipmap.default_image);
        }

        // A null or empty name shows as blank text.
        mShopName.setText(TextUtils.isEmpty(item.getName())?"":item.getName());


        // Only the number is coloured, because the span stops two characters before the end. For
        // example, 150 points gives "150积分" of length 5, so the span covers indices 0 to 3, that
        // is "150".
        String target = item.getPoints() + "积分";
        SpannableString spannedString = new SpannableString(target);
        spannedString.setSpan(new ForegroundColorSpan(mContext.getResources()
                        .getColor(R.color.red)), 0, target.length()-2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mShopValue.setText(spannedString);

    }
}
