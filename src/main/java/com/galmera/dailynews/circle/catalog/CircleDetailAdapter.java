/*
 * Binds one circle per item_discover_circle_detail row on the discover page. Each row shows the
 * logo through GlideUtil, the name, the owner name, the member count and an introduction.
 * DiscoverCircleFragment fills the rows with MyCircle.DataBean items through replaceData.
 */
package com.galmera.dailynews.circle.catalog;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.circle.bean.MyCircle;

/**
 * 圈子详情
 */
public class CircleDetailAdapter extends BaseQuickAdapter<MyCircle.DataBean, BaseViewHolder> {
    public CircleDetailAdapter() {
        super(R.layout.item_discover_circle_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCircle.DataBean item) {
        ImageView avatarImageView = helper.getView(R.id.discover_circle_detail_avatar);
        GlideUtil.with(item.getLogo(), avatarImageView);
        TextView circleNameTxt = helper.getView(R.id.discover_circle_detail_name);
        circleNameTxt.setText(item.getName());
        TextView circleOwnerTxt = helper.getView(R.id.discover_circle_detail_owner);
        circleOwnerTxt.setText(item.getMainName());
        TextView circleNumberTxt = helper.getView(R.id.discover_circle_detail_number);
        // The member count is formatted into the circle_members_number string resource.
        circleNumberTxt.setText(mContext.getString(R.string.circle_members_number, item.getUserCount()));
        TextView circleNoticeTxt = helper.getView(R.id.discover_circle_detail_introduction);
        // When the notice is null or empty, the text falls back to the circle name followed by
        // "的简介". For example, a circle named A shows "A的简介".
        circleNoticeTxt.setText(TextUtils.isEmpty(item.getNoticeContext()) ? item.getName() + "的简介" : item.getNoticeContext());
    }
}
