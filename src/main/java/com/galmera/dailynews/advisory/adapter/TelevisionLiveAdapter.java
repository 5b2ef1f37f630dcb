/*
 * Binds each show of a policy television record to a card with its title and remark;
 * AdvisoryTelevisionLiveFragment shows these cards in a horizontal list.
 */
package com.galmera.dailynews.advisory.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;
import com.galmera.dailynews.advisory.bean.PolicyTelevisionBean;

public class TelevisionLiveAdapter extends BaseQuickAdapter<PolicyTelevisionBean.ShowList, BaseViewHolder> {

    public TelevisionLiveAdapter() {
        super(R.layout.item_advisory_television_live);
    }

    /**
     * Only text is bound here; clicks are handled by the listener the fragment sets on this
     * adapter.
     */
    @Override
    protected void convert(BaseViewHolder helper, PolicyTelevisionBean.ShowList item) {
        ((TextView) helper.getView(R.id.live_title)).setText(item.getTitle());
        ((TextView) helper.getView(R.id.live_content)).setText(item.getRemark());
    }
}
