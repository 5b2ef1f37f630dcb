/*
 * Binds each titbit of a policy television record to a card showing update date, remarks and a
 * cover image; AdvisoryTelevisionLiveFragment lists these cards horizontally.
 */
package com.galmera.dailynews.advisory.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.advisory.bean.PolicyTelevisionBean;

public class TelevisionSidelightsAdapter extends BaseQuickAdapter<PolicyTelevisionBean.TitbitsList, BaseViewHolder> {
    public TelevisionSidelightsAdapter() {
        super(R.layout.item_advisory_television_sidelights);
    }

    @Override
    protected void convert(BaseViewHolder helper, PolicyTelevisionBean.TitbitsList item) {
        ((TextView)helper.getView(R.id.sidelights_time)).setText(item.getUpdateDate());
        ((TextView)helper.getView(R.id.sidelights_title)).setText(item.getRemarks());
        // GlideUtil receives the cover address and target view on every bind, so recycled rows
        // always reflect the current item.
        ImageView sidelights_background = helper.getView(R.id.sidelights_background);
        GlideUtil.with(item.getKoCover(),sidelights_background);
    }
}
