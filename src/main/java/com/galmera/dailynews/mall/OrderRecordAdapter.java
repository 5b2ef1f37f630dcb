/*
 * Fills order record rows from the server's list beans. The constructor maps item type 0 to the
 * item_order_record layout, and convert fills only rows of that type. Each row shows the goods
 * image, title, points, exchange date, count and a summary line.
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

public class OrderRecordAdapter extends BaseMultiItemQuickAdapter<OrderList.DataBean.ListBean, BaseViewHolder> {
    private  Activity activity;

    public void setActivity(Activity activity){
        this.activity=activity;
    }

    public OrderRecordAdapter(List<OrderList.DataBean.ListBean> data) {
        super(data);
        // Type 0 is the only layout registered, so every ListBean is expected to report item type
        // 0.
        addItemType(0, R.layout.item_order_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderList.DataBean.ListBean item) {
        switch (item.getItemType()){
            case 0:
                fillItem(helper, item);
                break;
        }
    }

    private void fillItem(BaseViewHolder helper, OrderList.DataBean.ListBean item) {
        // Each image loads with rounded 5-pixel corners and falls back to the default image both
        // while loading and on error.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_image)
                .transform(new RoundedCorners(5))
                .error(R.mipmap.default_image);
        ImageView mGoodsImg = helper.getView(R.id.mGoodsImg);
        TextView mGoodsName = helper.getView(R.id.mGoodsName);
        TextView mGoodsValue = helper.getView(R.id.mGoodsValue);
        TextView mGoodsTime = helper.getView(R.id.mGoodsTime);
        TextView mGoodsNum = helper.getView(R.id.mGoodsNum);
        TextView mGoodsTotal = helper.getView(R.id.mGoodsTotal);

        // An empty image URL shows the default image directly, so a reused row never keeps the
        // previous row's picture.
        if (!StringUtils.isEmpty(item.getImgUrl())) {
            GlideUtil.with(item.getImgUrl(), mGoodsImg, options);
        }else {
            mGoodsImg.setImageResource(R.mipmap.default_image);
        }
        mGoodsName.setText(TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        mGoodsValue.setText(item.getPoints() + "积分");

        String exDate = item.getExDate();
        // Only the first 10 characters of the exchange date are kept; a shorter string is shown
        // whole.
        mGoodsTime.setText(exDate.length() >= 10 ? exDate.substring(0, 10) : exDate);
        mGoodsNum.setText("x" + item.getExNum());
        // The summary line repeats the count and the points, and getPoints is shown as the total
        // as is, not multiplied by the count.
        mGoodsTotal.setText("共" + item.getExNum() + "件商品  合计：" + item.getPoints() + "积分");

    }

}
