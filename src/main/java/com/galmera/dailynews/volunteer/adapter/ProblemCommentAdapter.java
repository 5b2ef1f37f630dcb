/*
 * Binds comment rows from ProblemCommon list items into item_circle_comment: avatar, nickname, an
 * optional star score, content and a formatted time. The score block is shown only when a star
 * value exists, and the tag area is always hidden.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.support.v7.widget.AppCompatRatingBar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.bean.ProblemCommon;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 活动评论
 */

public class ProblemCommentAdapter extends BaseQuickAdapter<ProblemCommon.DataBean.ListBean, BaseViewHolder> {
    public ProblemCommentAdapter() {
        super(R.layout.item_circle_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProblemCommon.DataBean.ListBean item) {
        CircleImageView circleImageView = helper.getView(R.id.circle_comment_user_avatar);
        GlideUtil.with(item.getHeader(), circleImageView);

        TextView nameText = helper.getView(R.id.circle_comment_user_name);
        AppCompatRatingBar userScoreRatingBar = helper.getView(R.id.circle_comment_user_rating);
        TextView userScoreText = helper.getView(R.id.circle_comment_user_score);
        TextView contentText = helper.getView(R.id.circle_comment_content);
        TextView timestampText = helper.getView(R.id.circle_comment_timestamp);
        LinearLayout userScoreLayout = helper.getView(R.id.comment_user_score_layout);
        TagFlowLayout tagFlowLayout = helper.getView(R.id.tagFlowLayout);

        nameText.setText(item.getNikeName());

        // An empty or null star hides the whole score layout. Otherwise the layout is made visible
        // again, which matters because a recycled row may still be GONE from a previous item.
        if (TextUtils.isEmpty(item.getStar())) {
            userScoreLayout.setVisibility(View.GONE);
        } else {
            userScoreLayout.setVisibility(View.VISIBLE);
            // The star string must parse as a float, or Float.parseFloat throws
            // NumberFormatException. The value is halved for display, so "7" gives a rating of 3.5
            // and the text "3.5".
            float score = Float.parseFloat(item.getStar());
            userScoreRatingBar.setRating(score / 2);
            userScoreText.setText(String.valueOf(score / 2));
        }

        //content
        contentText.setText(item.getContent());

        //time
        String timeString = !TextUtils.isEmpty(item.getCreateDate()) ? DateUtil.getNewChatTime(item.getCreateDate()) : "";
        // The time text is an empty string when the create date is empty or null, so
        // DateUtil.getNewChatTime is only called with a non-empty date.
        timestampText.setText(timeString);

        //标签
        tagFlowLayout.setVisibility(View.GONE);
    }

}
