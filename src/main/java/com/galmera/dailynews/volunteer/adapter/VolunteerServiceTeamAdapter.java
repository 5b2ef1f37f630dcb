/*
 * Binds service-team entries into rows with an avatar, a name and an introduction. A symbol is
 * shown only for teams whose isParty is "1". Avatar loading is handed to GlideUtil.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.bean.ServiceTeamPageBean;

public class VolunteerServiceTeamAdapter extends BaseQuickAdapter<ServiceTeamPageBean.ServiceTeamPage, BaseViewHolder> {

    public VolunteerServiceTeamAdapter() {
        super(R.layout.item_volunteer_service_team);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceTeamPageBean.ServiceTeamPage item) {
        ImageView mAvatar = helper.getView(R.id.volunteer_service_team_avatar);
        ImageView mSymbol = helper.getView(R.id.volunteer_service_team_symbol);
        TextView mName = helper.getView(R.id.volunteer_service_team_name);
        TextView mDescription = helper.getView(R.id.volunteer_service_team_description);

        GlideUtil.with(item.getHeadImg(), mAvatar);
        // Only the exact string "1" shows the symbol; null, "0" or any other value hides it with
        // GONE. TextUtils.equals accepts null without throwing.
        mSymbol.setVisibility(TextUtils.equals(item.getIsParty(), "1") ? View.VISIBLE : View.GONE);
        mName.setText(item.getName());
        mDescription.setText(item.getIntroduction());
    }
}
