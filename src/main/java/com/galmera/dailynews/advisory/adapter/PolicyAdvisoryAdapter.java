/*
 * Binds each policy advisory row to item_policy_advisory, showing only its title and its creation
 * time formatted by DateUtil.
 */
package com.galmera.dailynews.advisory.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.DateUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.advisory.bean.PolicyAdvisoryBean;

public class PolicyAdvisoryAdapter extends BaseQuickAdapter<PolicyAdvisoryBean.DataBean.ListBean, BaseViewHolder> {

    public PolicyAdvisoryAdapter() {
        super(R.layout.item_policy_advisory);
    }

    @Override
    protected void convert(BaseViewHolder helper, PolicyAdvisoryBean.DataBean.ListBean item) {
        ((TextView) helper.getView(R.id.text_title)).setText(item.getTitle());

        TextView textSource = helper.getView(R.id.text_source);
        textSource.setText(item.getTitle());
        // GONE removes both the source and browse views from layout, so they take no space in the
        // row.
        textSource.setVisibility(View.GONE);
        helper.getView(R.id.text_browse).setVisibility(View.GONE);

        ((TextView) helper.getView(R.id.text_time)).setText(DateUtil.getyyyyMMddHHmmDateTime(item.getCreateDate()));
    }
}
