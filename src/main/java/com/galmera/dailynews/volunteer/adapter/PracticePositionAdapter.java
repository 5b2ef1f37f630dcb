/*
 * Binds practice-point list rows. Each ListBean fills one item_team_list row with its first image,
 * its name and its address.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.bean.PracticePositionBean;

/**
 * 实践点
 */

public class PracticePositionAdapter extends BaseQuickAdapter<PracticePositionBean.DataBean.ListBean, BaseViewHolder> {
    public PracticePositionAdapter() {
        super(R.layout.item_team_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PracticePositionBean.DataBean.ListBean item) {

        ImageView mImageView = helper.getView(R.id.mImageView);

        String imgUrl = item.getImgUrl();
        if (!TextUtils.isEmpty(imgUrl)) {
            // imgUrl may hold several comma-separated addresses and only the first is loaded, so
            // "a.jpg,b.jpg" shows "a.jpg".
            if (imgUrl.contains(",")) {
                String[] urls = imgUrl.split(",");
                GlideUtil.with(urls[0], mImageView);
            } else {
                GlideUtil.with(imgUrl, mImageView);
            }
        } else {
            // Rows are recycled, so an empty or null URL sets the default image explicitly instead
            // of leaving the picture from an earlier row.
            mImageView.setImageResource(R.mipmap.default_image);
        }
        TextView textView = helper.getView(R.id.mDetailTv);
        textView.setText(item.getName());

        TextView location = helper.getView(R.id.mLocationTv);
        location.setText(item.getAddress());
    }
}
