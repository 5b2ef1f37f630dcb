/*
 * Fills rows of a multi-type RecyclerView adapter from goods list entries, using a single layout
 * registered for item type 0. convert dispatches on each entry's type. fillItem then sets the
 * name, the points and the exchange count text, and loads the item image with rounded corners,
 * falling back to a default image.
 */
package com.galmera.dailynews.mall;

import android.app.Activity;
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

public class GoodsPieceAdapter extends BaseMultiItemQuickAdapter<GoodsList.DataBean.ListBean, BaseViewHolder> {
    private Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public GoodsPieceAdapter(List<GoodsList.DataBean.ListBean> data) {
        super(data);
        // Type 0 is the only type registered and the only one convert fills.
        addItemType(0, R.layout.item_goods_piece);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsList.DataBean.ListBean listBean) {
        switch (listBean.getItemType()) {
            case 0:
                fillItem(helper, listBean);
                break;
        }
    }

    private void fillItem(BaseViewHolder helper, GoodsList.DataBean.ListBean listBean) {
        ImageView goodsImg = helper.getView(R.id.mGoodsImg);
        TextView goodsIntro = helper.getView(R.id.mGoodsIntro);
        TextView goodsValue_ = helper.getView(R.id.mGoodsValue_);
        TextView goodsValue = helper.getView(R.id.mGoodsValue);
        // A null name and an empty name both show as an empty string.
        goodsIntro.setText(TextUtils.isEmpty(listBean.getName()) ? "" : listBean.getName());
        // Concatenating with an empty string turns the points value into text, e.g. 120 becomes
        // "120".
        goodsValue_.setText(listBean.getPoints()+"");
        // Puts a fixed label and two spaces before the count, e.g. an exNum of 3 shows the label
        // followed by 3.
        goodsValue.setText("兑换次数  "+listBean.getExNum());

        // The default image is shown both while loading and on failure. RoundedCorners(5) rounds
        // the corners with a 5-pixel radius.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_image)
                .transform(new RoundedCorners(5)).error(R.mipmap.default_image);
        // A blank URL skips the load and sets the default image directly, so a recycled row never
        // keeps an earlier entry's picture.
        if (!StringUtils.isEmpty(listBean.getImgUrl())) {
            GlideUtil.with(listBean.getImgUrl(), goodsImg, options);
        } else {
            goodsImg.setImageResource(R.mipmap.default_image);
        }
    }
}
