/*
 * Binds each live-television list entry to item_advisory_television_live_detail: a cover image,
 * the play time, the title, and the live status name placed in the view with id sidelights_hot.
 */
package com.galmera.dailynews.advisory.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.advisory.bean.TelevisionLiveBean;

public class TelevisionLiveDetailAdapter extends BaseQuickAdapter<TelevisionLiveBean.DataBean.ListBean,BaseViewHolder> {
    public TelevisionLiveDetailAdapter() {
        super(R.layout.item_advisory_television_live_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, TelevisionLiveBean.DataBean.ListBean item) {
        // The cover is set on every bind, so a recycled holder is given the current item's cover
        // and not the previous row's.
        ImageView sidelights_background = helper.getView(R.id.sidelights_background);
        GlideUtil.with(item.getKoCover(),sidelights_background);
        ((TextView)helper.getView(R.id.sidelights_time)).setText(item.getKoPlayTime());
        ((TextView)helper.getView(R.id.sidelights_title)).setText(item.getKoTitle());
        ((TextView)helper.getView(R.id.sidelights_hot)).setText(item.getLiveStatusName());
    }
}
