/*
 * Shows supplier brand entries as image tiles in a multi-type RecyclerView adapter, with a single
 * layout registered for item type 0. convert hands type-0 entries to fillItem. fillItem loads each
 * supplier image with rounded corners, or shows the default image when the URL is empty.
 */
package com.galmera.dailynews.mall;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;

import java.util.List;

public class MallBrandAdapter extends BaseMultiItemQuickAdapter<MallMainBean.DataBean.SupplierBean, BaseViewHolder> {
    private Context context;
    public MallBrandAdapter(List<MallMainBean.DataBean.SupplierBean> data, Context context) {
        super(data);
        this.context=context;
        addItemType(0, R.layout.item_mall_brand);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallMainBean.DataBean.SupplierBean supplierBean) {
        // Entries of any type other than 0 are not filled.
        switch (supplierBean.getItemType()){
            case 0:
                fillItem(helper,supplierBean);
                break;
        }
    }

    private void fillItem(BaseViewHolder helper, MallMainBean.DataBean.SupplierBean supplierBean) {
        // The same default image covers loading and errors, and the corners are rounded with a
        // 5-pixel radius.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_image)
                .transform( new RoundedCorners(5)).error(R.mipmap.default_image);
        ImageView shopImg= helper.getView(R.id.mShopImg);
        // An empty URL sets the default image directly, so a recycled tile doesn't keep an earlier
        // supplier's image.
        if (!StringUtils.isEmpty(supplierBean.getImgUrl())) {
            GlideUtil.with(supplierBean.getImgUrl(), shopImg, options);
        } else {
            shopImg.setImageResource(R.mipmap.default_image);
        }
    }
}
