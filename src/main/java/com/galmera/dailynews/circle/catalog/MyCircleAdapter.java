/*
 * Binds one joined circle per item_my_joined_circle row: the logo through GlideUtil, the circle
 * name, the owner name, and the member count formatted with circle_members_number.
 * MyJoinedCircleFragment pages data into it with replaceData and addData. Unlike
 * CircleDetailAdapter, it shows no introduction text.
 */
package com.galmera.dailynews.circle.catalog;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.circle.bean.MyCircle;

/**
 * 我加入的圈子
 */
public class MyCircleAdapter extends BaseQuickAdapter<MyCircle.DataBean, BaseViewHolder> {
    public MyCircleAdapter() {
        super(R.layout.item_my_joined_circle);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCircle.DataBean item) {
        ImageView avatarImageView = helper.getView(R.id.my_joined_circle_avatar);
        TextView circleNameTxt = helper.getView(R.id.my_joined_circle_name);
        TextView circleOwnerTxt = helper.getView(R.id.my_joined_circle_owner);
        TextView circleNumberTxt = helper.getView(R.id.my_joined_circle_number);
        GlideUtil.with(item.getLogo(), avatarImageView);
        circleNameTxt.setText(item.getName());
        circleOwnerTxt.setText(item.getMainName());
        circleNumberTxt.setText(mContext.getString(R.string.circle_members_number, item.getUserCount()));
    }
}
