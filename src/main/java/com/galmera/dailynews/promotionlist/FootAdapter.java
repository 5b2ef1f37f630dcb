/*
 * Adapter for the invitation log list. It binds each FootBody to an item_invite_detail row showing
 * the invited user's name, the creation date and a source label picked from the type code. It
 * stays abstract and leaves lazyRefresh to its creator, which in the activity loads the next page.
 */
package com.galmera.dailynews.promotionlist;

import android.content.Context;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.baserecycler.BaseRecyclerViewAdapter;
import com.galmera.dailynews.baserecycler.RecyclerViewHolder;
import com.galmera.dailynews.promotionlist.entity.FootBody;
import com.galmera.dailynews.util.StringUtils;

import java.util.List;

public abstract class FootAdapter extends BaseRecyclerViewAdapter<FootBody> {

    public FootAdapter(Context context, List<FootBody> list) {
        super(context, list, R.layout.item_invite_detail);
    }

    /**
     * A null or empty shared user name is shown as an empty string rather than as the text "null".
     */
    @Override
    protected void onBindData(RecyclerViewHolder holder, FootBody footBody, int position) {
        ((TextView) holder.getView(R.id.txt_name)).setText( StringUtils.isEmpty(footBody.getSharedUserName()) ? "" : "" + footBody.getSharedUserName());
        ((TextView) holder.getView(R.id.txt_date)).setText(footBody.getCreateDate());
        // Type 1 shows scan code, 2 phone number and 3 invitation code; any other code, including
        // 0, shows unknown.
        if (footBody.getType() == 1) {
            ((TextView) holder.getView(R.id.txt_come)).setText("扫码");
        } else if (footBody.getType() == 2) {
            ((TextView) holder.getView(R.id.txt_come)).setText("手机号");
        } else if (footBody.getType() == 3) {
            ((TextView) holder.getView(R.id.txt_come)).setText("邀请码");
        } else {
            ((TextView) holder.getView(R.id.txt_come)).setText("未知");
        }
    }
}
