/*
 * Feeds a list of mall column items to a multi-type list adapter in which only item type 0 has a
 * layout; each such row shows an image with rounded corners, a name and a remark line.
 */
package com.galmera.dailynews.mall;

import android.content.Context;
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
 * Items of any type other than 0 have no layout registered here, and convert skips them.
 */
public class MallQualityAdapter extends BaseMultiItemQuickAdapter<MallMainBean.DataBean.ColumnBean, BaseViewHolder> {

    private Context context;

    public MallQualityAdapter(List<MallMainBean.DataBean.ColumnBean> data, Context context) {
        super(data);
        this.context = context;
        // Maps item type 0 to the row layout; each item's getItemType selects its layout.
        addItemType(0, R.layout.item_mall_quality);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallMainBean.DataBean.ColumnBean item) {
        switch (item.getItemType()) {
            case 0:
                fillItem(helper, item);
                break;
        }
    }

    private void fillItem(BaseViewHolder helper, MallMainBean.DataBean.ColumnBean item) {
        // Built on every bind; RoundedCorners takes its radius in pixels, so the corners are 5
        // pixels whatever the screen density.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_image)//占位图
                .transform(new RoundedCorners(5))//圆角
                .error(R.mipmap.default_image);//错误占位图

        ImageView picView = helper.getView(R.id.mShopImg);
        TextView titleView = helper.getView(R.id.mShopName);
        TextView descView = helper.getView(R.id.mShopValue);
        // Items without an image URL get the default image set directly, which replaces whatever a
        // recycled row was showing.
        if (!StringUtils.isEmpty(item.getImgUrl())) {
            GlideUtil.with(item.getImgUrl(), picView, options);
        } else {
            picView.setImageResource(R.mipmap.default_image);
        }
        // Null or empty texts become empty strings, so a recycled row does not keep the previous
        // item's text.
        titleView.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());
        descView.setText(TextUtils.isEmpty(item.getRemarks()) ? "" : item.getRemarks());

    }
}
