/*
 * Binds team-style rows for TeamMienBean items, reusing the team list layout to show a logo, the
 * name and the detailed address. The constructor takes no list, so rows come from data set on the
 * adapter afterwards.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.bean.TeamMienBean;

public class TeamMienLargeAdapter extends BaseQuickAdapter<TeamMienBean.DataBean.ListBean, BaseViewHolder> {

    public TeamMienLargeAdapter() {
        super(R.layout.item_team_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamMienBean.DataBean.ListBean item) {
        ImageView mImageView = helper.getView(R.id.mImageView);
        if (!TextUtils.isEmpty(item.getTeamLogo())) {
            String teamLogo = item.getTeamLogo();
            // teamLogo may hold several comma-separated URLs, and only the first is shown:
            // "a.png,b.png" loads a.png, while "a.png" loads as is.
            if (teamLogo.contains(",")) {
                GlideUtil.with(teamLogo.split(",")[0], mImageView);
            }else {
                GlideUtil.with(teamLogo, mImageView);
            }
        } else {
            // A null or empty logo shows the bundled default image instead.
            mImageView.setImageResource(R.mipmap.default_image);
        }
        TextView mDetail = helper.getView(R.id.mDetailTv);
        mDetail.setText(item.getName());

        TextView mLocationTv = helper.getView(R.id.mLocationTv);
        mLocationTv.setText(item.getDetailAddress());
    }
}
