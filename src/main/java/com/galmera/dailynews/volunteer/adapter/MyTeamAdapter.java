/*
 * Binds each joined team into item_my_joined_team, showing the team name and two labelled lines
 * for the person in charge and their phone.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.bean.TeamList;

public class MyTeamAdapter extends BaseQuickAdapter<TeamList.DataBean.ListBean, BaseViewHolder> {

    public MyTeamAdapter() {
        super(R.layout.item_my_joined_team);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, TeamList.DataBean.ListBean item) {
        TextView title = viewHolder.getView(R.id.mTitleTv);
        TextView contactName = viewHolder.getView(R.id.mContactName);
        TextView contactPhone = viewHolder.getView(R.id.mContactPhone);

        title.setText(item.getName());
        // String concatenation places each value after its fixed label within a single TextView.
        contactName.setText("负责人：" + item.getDutyName());
        contactPhone.setText("联系电话：" + item.getDutyPhone());
    }
}
