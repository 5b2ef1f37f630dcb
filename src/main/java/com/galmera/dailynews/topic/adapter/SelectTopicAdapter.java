/*
 * Binds each topic entry to an item_select_topic row, filling the avatar, title, content and
 * discussion count. Each optional part of the row is hidden when its value is missing, so a
 * recycled row never keeps data from an earlier entry.
 */
package com.galmera.dailynews.topic.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.topic.bean.SubjectListBean;
import com.galmera.dailynews.util.StringUtils;

public class SelectTopicAdapter extends BaseQuickAdapter<SubjectListBean.DataBean.ListBean, BaseViewHolder> {

    public SelectTopicAdapter() {
        super(R.layout.item_select_topic);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectListBean.DataBean.ListBean item) {
        ImageView mTopicAvatar = helper.getView(R.id.mTopicAvatar);
        String headImg = item.getHeadImg();
        if (!TextUtils.isEmpty(headImg)) {
            // When headImg holds several comma-separated addresses, only the first is loaded; for
            // example "a.jpg,b.jpg" loads "a.jpg".
            if (headImg.contains(",")) {
                GlideUtil.with(headImg.split(",")[0], mTopicAvatar);
            } else {
                GlideUtil.with(headImg, mTopicAvatar);
            }
            // The avatar is shown only when an image address is present.
            mTopicAvatar.setVisibility(View.VISIBLE);
        } else {
            // Rows are recycled, so an entry without an image must hide the avatar and replace any
            // image left over from the previous binding.
            mTopicAvatar.setVisibility(View.GONE);
            mTopicAvatar.setImageResource(R.mipmap.default_image);
        }
        TextView mTopicTitle = helper.getView(R.id.mTopicTitle);
        mTopicTitle.setText(item.getTitle());

        TextView mTopicContent = helper.getView(R.id.mTopicContent);
        // Empty content hides the text view, so the row shrinks instead of keeping a blank line.
        if (StringUtils.isEmpty(item.getContent())) {
            mTopicContent.setVisibility(View.GONE);
        } else {
            mTopicContent.setVisibility(View.VISIBLE);
            mTopicContent.setText(item.getContent());
        }

        TextView mTopicNumber = helper.getView(R.id.mTopicNumber);
        // A zero or negative count hides the label; a positive count is formatted by
        // CountUtil.judge and followed by "讨论".
        if (item.getTalkNum() <= 0) {
            mTopicNumber.setVisibility(View.GONE);
        } else {
            mTopicNumber.setVisibility(View.VISIBLE);
            mTopicNumber.setText(CountUtil.judge(item.getTalkNum()) + "讨论");
        }
    }
}
