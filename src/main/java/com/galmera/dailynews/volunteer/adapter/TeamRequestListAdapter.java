/*
 * Binds team rows, showing each team's name, member count, duty person and rounded logo. Taps on
 * the phone and message icons go to an optional callback. The contact label's wording depends on
 * the current area id from HttpRequest. The callback is read from a field at tap time, so
 * setListener can be called before or after rows are bound; with no listener set, the icon taps do
 * nothing.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.http.HttpRequest;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.volunteer.bean.TeamList;

import java.util.List;

public class TeamRequestListAdapter extends BaseMultiItemQuickAdapter<TeamList.DataBean.ListBean, BaseViewHolder> {

    public TeamRequestListAdapter(List<TeamList.DataBean.ListBean> data) {
        super(data);

        addItemType(0, R.layout.item_team_request_list_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamList.DataBean.ListBean item) {
        fillItem(helper, item);
    }

    private void fillItem(BaseViewHolder helper, final TeamList.DataBean.ListBean item) {
        ImageView mImageView = helper.getView(R.id.mImageView);
        TextView mTitle = helper.getView(R.id.mTitleTv);
        TextView mTeamNum = helper.getView(R.id.mTeamNum);
        TextView mContactName = helper.getView(R.id.mContactName);
        mTitle.setText(item.getName());
        mTeamNum.setText("团队人数：" + item.getTeamNum());
        // Area id "17" labels the duty person as the contact person, and every other area labels
        // them as the person in charge; both show the same name.
        if (HttpRequest.getAreaId().equals("17")){
            mContactName.setText("联系人：" + item.getDutyName());
        }else{
            mContactName.setText("负责人：" + item.getDutyName());
        }

        // The logo is skipped when the layout has no mImageView. An empty URL shows the default
        // image directly; otherwise the image loads with 5 pixel rounded corners and the default
        // as placeholder and error image.
        if (mImageView != null){
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.default_image)
                    .transform(new RoundedCorners(5))
                    .error(R.mipmap.default_image);
            String imageUrl = item.getTeamLogo();

            if (!StringUtils.isEmpty(imageUrl)){
                Glide.with(mContext)
                        .load(imageUrl)
                        .apply(options)
                        .into(mImageView);
            }else{
                mImageView.setImageResource(R.mipmap.default_image);
            }
        }

        ImageView mContactPhone = helper.getView(R.id.mContactPhone);
        // The click listener is set again on every bind and captures the final item, so a recycled
        // row reports its current team's duty phone.
        mContactPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onCallContactPhone(item.getDutyPhone());
                }
            }
        });

        ImageView mContactMessage = helper.getView(R.id.mContactMessage);
        mContactMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // Passes the duty person's app id and name so the receiver can open a
                    // conversation with them.
                    listener.onSendContactMessage(item.getDutyAppId(),item.getDutyName());
                }
            }
        });
    }

    /**
     * Null until setListener is called; both icon handlers check it at tap time.
     */
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener){
        this.listener = listener;
    }

    /**
     * Callbacks for the two contact icons, each given the tapped row's duty-person data.
     */
    public interface OnItemClickListener{
        void onCallContactPhone(String phone);
        void onSendContactMessage(String appId,String name);
    }
}
