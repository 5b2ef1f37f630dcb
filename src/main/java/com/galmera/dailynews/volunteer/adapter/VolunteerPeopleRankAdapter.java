/*
 * Fills ranking rows in two layouts that share the same view ids: view type 0 for people and any
 * other type for teams. Rows alternate their background colour by adapter position, show the name,
 * and load the photo with a fallback image picked by row type.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.bean.VolunteerRankBean;

import java.util.List;

public class VolunteerPeopleRankAdapter extends BaseMultiItemQuickAdapter<VolunteerRankBean.DataBean.ListBean, BaseViewHolder> {
    public VolunteerPeopleRankAdapter(List<VolunteerRankBean.DataBean.ListBean> data) {
        super(data);
        addItemType(0, R.layout.item_volunteer_people_rank);
        addItemType(1, R.layout.item_volunteer_team_rank);
    }

    @Override
    protected void convert(BaseViewHolder helper, VolunteerRankBean.DataBean.ListBean item) {
        fillItem(helper, item);
    }

    private void fillItem(BaseViewHolder helper, VolunteerRankBean.DataBean.ListBean item) {
        TextView tv_name = helper.getView(R.id.volunteer_rank_name);
        ImageView image = helper.getView(R.id.volunteer_rank_header);
        View background = helper.getView(R.id.volunteer_rank_background);
        // Odd positions get color_ffffff and even positions get color_ffeee5, so position 0 is
        // color_ffeee5 and position 1 is color_ffffff.
        if (helper.getAdapterPosition() % 2 == 1) {
            background.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
        } else {
            background.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ffeee5));
        }
        tv_name.setText(item.getName());
        // The fallback depends on the view type: a person row shows default_head2 and a team row
        // shows the team logo. The fallback is used while loading, on error, and when no photo is
        // given.
        int drawable;
        if (helper.getItemViewType() == 0) {
            drawable = R.mipmap.default_head2;
        } else {
            drawable = R.mipmap.volunteer_rank_team_logo;
        }
        if (!TextUtils.isEmpty(item.getPhoto())) {
            RequestOptions options = new RequestOptions()
                    .placeholder(drawable)
                    .error(drawable);
            Glide.with(mContext)
                    .load(item.getPhoto())
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(image);
        } else {
            // With no photo URL, Glide is bypassed and the fallback is set directly.
            image.setImageResource(drawable);
        }
    }
}
