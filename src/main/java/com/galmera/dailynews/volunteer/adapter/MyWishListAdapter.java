/*
 * Lists the user's wishes in item_my_wish_list rows. Each row has a rounded thumbnail, title,
 * description, start time and a status label coloured by status code. A missing title, description
 * or time becomes an empty string, and a missing image falls back to the ahg mipmap.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.volunteer.bean.WishBridgeList;

import java.util.List;

public class MyWishListAdapter extends BaseMultiItemQuickAdapter<WishBridgeList.DataBean, BaseViewHolder> {

    public MyWishListAdapter(List<WishBridgeList.DataBean> data) {
        super(data);
        addItemType(0, R.layout.item_my_wish_list);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, WishBridgeList.DataBean dataBean) {
        // Only type 0 is registered and handled here, so beans of any other type reach convert
        // without any view being filled.
        switch (dataBean.getItemType()){
            case 0:
                fillItem(viewHolder,dataBean);
                break;
        }
    }

    private void fillItem(BaseViewHolder viewHolder, WishBridgeList.DataBean bridge) {
        ImageView headImg = viewHolder.getView(R.id.mHeadImg);
        // Glide applies rounded corners with a 5-pixel radius, and the same drawable serves as
        // both placeholder and error image.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ahg)
                .transform(new RoundedCorners(5))
                .error(R.mipmap.ahg);
        String img = bridge.getImgUrl();
        if (!TextUtils.isEmpty(img)) {
            // The image field may hold several comma-separated URLs, and only the first is shown.
            // For example, "a.jpg,b.jpg" loads "a.jpg".
            if (img.contains(",")) {
                String[] split = img.split(",");
                Glide.with(mContext)
                        .load(split[0])
                        .apply(options)
                        .into(headImg);
            } else {
                Glide.with(mContext)
                        .load(img)
                        .apply(options)
                        .into(headImg);
            }
        } else {
            headImg.setImageResource(R.mipmap.ahg);
        }
        TextView title = viewHolder.getView(R.id.mTitleTv);
        TextView detail = viewHolder.getView(R.id.mDetailTv);
        TextView time = viewHolder.getView(R.id.mTimeTv);
        TextView status = viewHolder.getView(R.id.mStatusTv);

        title.setText(TextUtils.isEmpty(bridge.getName()) ? "" : bridge.getName());
        detail.setText(StringUtils.isEmpty(bridge.getDescribes()) ? "" : bridge.getDescribes());
        String wishType = bridge.getStatus();
        time.setText(StringUtils.isEmpty(bridge.getStartTime()) ? "" : bridge.getStartTime());
        // Status codes "1" to "4" map to fixed labels. Code "1" is coloured yellow and the other
        // three use wish_color1. No other code is handled.
        switch (wishType) {
            case "1":
                status.setText("心愿进行中");
                status.setTextColor(mContext.getResources().getColor(R.color.yellow));
                break;
            case "2":
                status.setText("心愿已领取");
                status.setTextColor(mContext.getResources().getColor(R.color.wish_color1));
                break;
            case "3":
                status.setText("心愿待完成");
                status.setTextColor(mContext.getResources().getColor(R.color.wish_color1));
                break;
            case "4":
                status.setText("心愿已完成");
                status.setTextColor(mContext.getResources().getColor(R.color.wish_color1));
                break;
        }
    }
}
