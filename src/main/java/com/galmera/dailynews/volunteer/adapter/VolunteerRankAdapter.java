/*
 * Binds ranking entries into a single row layout that shows rank, display name, score and title.
 * Both numbers are turned into text before they are set.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.bean.VolunteerRank;

public class VolunteerRankAdapter extends BaseQuickAdapter<VolunteerRank.DataBean.ListBean, BaseViewHolder> {
    public VolunteerRankAdapter() {
        super(R.layout.item_volunteer_rank);
    }

    @Override
    protected void convert(BaseViewHolder helper, VolunteerRank.DataBean.ListBean item) {
        TextView tv_rank = helper.getView(R.id.volunteer_rank_number);
        TextView tv_name = helper.getView(R.id.volunteer_rank_name);
        TextView tv_score = helper.getView(R.id.volunteer_rank_score);
        TextView tv_nikeName = helper.getView(R.id.volunteer_rank_nickname);
        // The value must be converted to text, because TextView.setText with an int would look it
        // up as a string resource id.
        tv_rank.setText(String.valueOf(item.getRank()));
        // volunteer_name is used when it is present; an empty or null value falls back to name.
        tv_name.setText(!TextUtils.isEmpty(item.getVolunteer_name()) ? item.getVolunteer_name() : item.getName());
        tv_score.setText(String.valueOf(item.getScore()));
        tv_nikeName.setText(item.getTitle());
    }
}
