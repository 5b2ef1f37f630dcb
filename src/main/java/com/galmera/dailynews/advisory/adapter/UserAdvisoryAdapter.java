/*
 * Binds the user's own advisory submissions to item_user_advisory rows showing the linked policy
 * title, the update date and the state name.
 */
package com.galmera.dailynews.advisory.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;
import com.galmera.dailynews.advisory.bean.UserAdvisoryBean;

public class UserAdvisoryAdapter extends BaseQuickAdapter<UserAdvisoryBean.DataBean.ListBean, BaseViewHolder> {


    public UserAdvisoryAdapter() {
        super(R.layout.item_user_advisory);
    }

    /**
     * A missing linked policy shows an empty title instead of throwing, so the row still binds its
     * date and state.
     */
    @Override
    protected void convert(BaseViewHolder helper, UserAdvisoryBean.DataBean.ListBean item) {
        ((TextView) helper.getView(R.id.text_title)).setText(item.getKoPolicy() == null ? "" : item.getKoPolicy().getTitle());
        ((TextView) helper.getView(R.id.text_time)).setText(item.getUpdateDate());
        ((TextView) helper.getView(R.id.text_status)).setText(item.getStateName());
    }


}
