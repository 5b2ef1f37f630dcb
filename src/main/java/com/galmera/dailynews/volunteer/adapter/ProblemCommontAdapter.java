/*
 * Multi-type adapter for JobInfo rows that registers one layout, item_problem_comment, for item
 * type 0. convert hands each row to fillItem, which looks up the row's avatar, name, rating,
 * score, comment and time views.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.support.v7.widget.AppCompatRatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.bean.JobInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 活动评论
 */

public class ProblemCommontAdapter extends BaseMultiItemQuickAdapter<JobInfo, BaseViewHolder> {

    public ProblemCommontAdapter(List<JobInfo> data) {
        super(data);
        // Items whose getItemType returns 0 are inflated from item_problem_comment.
        addItemType(0, R.layout.item_problem_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobInfo item) {
        // Every item goes to fillItem whatever its type.
        fillItem(helper, item);
    }

    private void fillItem(BaseViewHolder holder, JobInfo item) {
        CircleImageView mHeadImg = holder.getView(R.id.mHeadImg);
        TextView mUserName = holder.getView(R.id.mUserName);
        AppCompatRatingBar mRatingBar = holder.getView(R.id.mRatingBar);
        TextView mStarPoint = holder.getView(R.id.mStarPoint);
        TextView mCommentTv = holder.getView(R.id.mCommentTv);
        TextView mTimeTv = holder.getView(R.id.mTimeTv);
    }
}
