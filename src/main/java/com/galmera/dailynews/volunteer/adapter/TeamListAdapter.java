/*
 * Binds team rows with a logo, the team name and its area, for a single type 0 layout. Taps on the
 * area text are reported through the adapter's child-click listener. The logo is drawn with
 * rounded corners, with a default image as placeholder and as the error image.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.volunteer.bean.TeamList;

import java.util.List;

public class TeamListAdapter extends BaseMultiItemQuickAdapter<TeamList.DataBean.ListBean, BaseViewHolder> {

    public TeamListAdapter(List<TeamList.DataBean.ListBean> data) {
        super(data);

        addItemType(0, R.layout.item_team_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamList.DataBean.ListBean item) {
        switch (item.getItemType()) {
            case 0:
                fillItem(helper,item);
                break;
        }
    }

    private void fillItem(BaseViewHolder helper, TeamList.DataBean.ListBean item){
        // Registering the location view lets the adapter's item-child click listener receive taps
        // on the area text for this position.
        helper.addOnClickListener(R.id.mLocationTv);
        ImageView mImageView = helper.getView(R.id.mImageView);
        TextView mDetail = helper.getView(R.id.mDetailTv);
        TextView mLocation = helper.getView(R.id.mLocationTv);
        mDetail.setText(item.getName());
        mLocation.setText(item.getArea());

        // A radius of 5 pixels rounds the logo; the default image shows while loading and again if
        // the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_image)
                .transform(new RoundedCorners(5))
                .error(R.mipmap.default_image);
        // Appending "" turns a null logo into the text "null" rather than null before the
        // emptiness check below.
        String imageUrl = item.getTeamLogo() + "";
        if (!StringUtils.isEmpty(imageUrl)){
            Glide.with(mContext)
                    .load(imageUrl)
                    .apply(options)
                    .into(mImageView);
        }else{
            mImageView.setImageResource(R.mipmap.default_image);
        }
    }
}
