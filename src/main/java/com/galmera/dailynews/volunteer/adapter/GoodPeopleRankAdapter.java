/*
 * Renders each ranked good-person entry into the item_good_people_rank layout. The name goes into
 * the name view. The introduction is parsed as HTML into the detail view, which is then hidden.
 * The portrait is loaded by Glide with a cross-fade. Entries with an empty image URL get the ahg
 * mipmap set directly, so no Glide request is started for them.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.support.v4.text.HtmlCompat;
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
import com.galmera.dailynews.volunteer.bean.GoodPeopleBean;

import java.util.List;

public class GoodPeopleRankAdapter extends BaseMultiItemQuickAdapter<GoodPeopleBean.DataBean.ListBean, BaseViewHolder> {

    public GoodPeopleRankAdapter(List<GoodPeopleBean.DataBean.ListBean> data) {
        super(data);
        // Only beans whose getItemType() returns 11 are mapped to a layout, since this is the sole
        // type registered here.
        addItemType(11, R.layout.item_good_people_rank);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, GoodPeopleBean.DataBean.ListBean item) {
        fillItem(viewHolder, item);
    }

    private void fillItem(BaseViewHolder viewHolder, GoodPeopleBean.DataBean.ListBean item) {

        ImageView mIcon = viewHolder.getView(R.id.good_people_rank_icon);
        TextView mName = viewHolder.getView(R.id.good_people_rank_name);
        TextView mDetail = viewHolder.getView(R.id.good_people_rank_detail);
        // Flag 0 passes no extra HtmlCompat options, which is the legacy parsing mode, so tags in
        // the introduction become styled spans rather than literal text.
        mDetail.setText(HtmlCompat.fromHtml(item.getIntroduction(), 0));
        mDetail.setVisibility(View.GONE);
        mName.setText(item.getName());
        if(!TextUtils.isEmpty(item.getImgUrl())){
            // The same drawable is used as placeholder and error image, so a failed load looks the
            // same as an entry with no URL.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.ahg)
                    .error(R.mipmap.ahg);
            Glide.with(mContext).load(item.getImgUrl())
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(mIcon);
        }else{
            mIcon.setImageResource(R.mipmap.ahg);
        }
    }
}
