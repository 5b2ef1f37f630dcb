/*
 * Binds followed-topic entries to item_user_topic rows. Each row shows an avatar (the first
 * comma-separated address, or a default image), the title, content and follower count, plus a
 * follow button whose text and colors depend on isFocus. The button is registered for child clicks
 * so the hosting fragment handles the toggle. setActivity must be called before any row is bound,
 * because the button colors are read through the activity's resources.
 */
package com.galmera.dailynews.topic.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.topic.bean.SubjectFollowListBean;

public class UserTopicAdapter extends BaseQuickAdapter<SubjectFollowListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Read only for color resources in convert; it is null until setActivity runs, so binding a
     * row before that throws NullPointerException.
     */
    private Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public UserTopicAdapter() {
        super(R.layout.item_user_topic);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectFollowListBean.DataBean.ListBean item) {
        ImageView mTopicAvatar = helper.getView(R.id.mTopicAvatar);
        String headImg = item.getHeadImg();
        if (!TextUtils.isEmpty(headImg)) {
            if (headImg.contains(",")) {
                GlideUtil.with(headImg.split(",")[0], mTopicAvatar);
            } else {
                GlideUtil.with(headImg, mTopicAvatar);
            }
        } else {
            // With no address, the default image overwrites whatever the recycled row showed;
            // unlike the select list, the avatar stays visible here.
            mTopicAvatar.setImageResource(R.mipmap.default_image);
        }

        TextView mTopicTitle = helper.getView(R.id.mTopicTitle);
        mTopicTitle.setText(item.getTopicTitle());

        TextView mTopicContent = helper.getView(R.id.mTopicContent);
        mTopicContent.setText(item.getTopicContent());

        TextView mTopicNumber = helper.getView(R.id.mTopicNumber);
        // The follower count is shown as-is, even when it is 0, followed by "人关注".
        mTopicNumber.setText(item.getFllowNum() + "人关注");

        TextView mTopicAttention = helper.getView(R.id.mTopicAttention);
        // isFocus 0 gives the "已关注" label with a white bordered shape and red text; any other
        // value gives "关注" on a red shape with white text.
        if (item.getIsFocus() == 0) {
            mTopicAttention.setText("已关注");
            mTopicAttention.setBackgroundResource(R.drawable.shape_4_radius_border_white);
            mTopicAttention.setTextColor(activity.getResources().getColor(R.color.red));
        } else {
            mTopicAttention.setText("关注");
            mTopicAttention.setBackgroundResource(R.drawable.shape_4_radius_red);
            mTopicAttention.setTextColor(activity.getResources().getColor(R.color.white));
        }

        // Lets the adapter's item child click listener receive taps on the button; the fragment
        // toggles isFocus there.
        helper.addOnClickListener(R.id.mTopicAttention);
    }
}
