/*
 * Binds a list of volunteer entries. Item type 0 is a card with a follow button, item type 1 is a
 * trailing "more" tile sharing that layout, and item type 3 is a station entry with its own
 * layout. convert casts every item to CivilizationPracticeVolunteerBean and dispatches on the item
 * type. The bean's own type field, separate from its item type, decides whether the follow button
 * appears and where the tile leads, and it is also sent with the volunteer follow requests.
 * setActivity must run before cards are bound, since their colors and follow clicks depend on it.
 */
package com.galmera.dailynews.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.interfaces.HttpResponeInterface;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.CivilizationPracticeVolunteerBean;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.ImageUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.volunteer.activity.PositionActivity;
import com.galmera.dailynews.volunteer.activity.TeamRequestListActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RecommendVolunteerListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {
    private Activity activity;
    /**
     * Built in setActivity. Each follow or unfollow click makes two calls on it in sequence.
     */
    private CommonPresenter commonPresenter;

    public void setActivity(Activity activity) {
        this.activity = activity;
        commonPresenter = new CommonPresenter(this.activity);
    }

    public RecommendVolunteerListAdapter(List<HomeMultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_main_home_list_recommend_author_scroll_more);
        addItemType(1, R.layout.item_main_home_list_recommend_author_scroll_more);
        addItemType(3, R.layout.item_main_home_list_recommend_station);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {
        switch (item.getItemType()) {
            case 0:
                fillItem(helper, (CivilizationPracticeVolunteerBean) item);
                break;
            case 1:
                fillItem1(helper, (CivilizationPracticeVolunteerBean) item);
                break;
            case 3:
                fillItem3(helper, (CivilizationPracticeVolunteerBean) item);
                break;
        }
    }

    /**
     * Station entry: the name falls back to "未知" when it is empty.
     */
    private void fillItem3(BaseViewHolder helper, CivilizationPracticeVolunteerBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        ImageView imgVideo = helper.getView(R.id.image_source);

        //站点显示图片
        if (StringUtils.isEmpty(item.getVolunteerDataName())) {
            tvName.setText("未知");
        } else {
            tvName.setText(item.getVolunteerDataName());
        }
        // headPicture may hold several comma-separated URLs, and only the first is loaded:
        // "a.jpg,b.jpg" loads "a.jpg". A null or empty value is passed on to GlideUtil unchanged.
        if (!StringUtils.isEmpty(item.getHeadPicture())) {
            GlideUtil.with(item.getHeadPicture().split(",")[0], imgVideo);
        } else {
            GlideUtil.with(item.getHeadPicture(), imgVideo);
        }
    }

    /**
     * Fills a volunteer card. The avatar uses the same first-of-comma-list rule as the station
     * entry.
     */
    private void fillItem(BaseViewHolder helper, CivilizationPracticeVolunteerBean item) {
        RelativeLayout reMore = helper.getView(R.id.re_more);
        RelativeLayout rlAuthor = helper.getView(R.id.rl_author);
        reMore.setVisibility(View.GONE);
        rlAuthor.setVisibility(View.VISIBLE);

        CircleImageView imageSource = helper.getView(R.id.image_source);
        ImageView imgV = helper.getView(R.id.img_v);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvDesc = helper.getView(R.id.tv_desc);
        TextView tv_follow = helper.getView(R.id.tv_follow);

        if (!StringUtils.isEmpty(item.getHeadPicture())) {
            GlideUtil.with(item.getHeadPicture().split(",")[0], imageSource);
        } else {
            GlideUtil.with(item.getHeadPicture(), imageSource);
        }

        // Volunteer cards always hide the verified badge and the description; the badge image is
        // still loaded.
        imgV.setVisibility(View.GONE);
        GlideUtil.withMipmap(R.mipmap.v, imgV);
        if (StringUtils.isEmpty(item.getVolunteerDataName())) {
            tvName.setText("未知");
        } else {
            tvName.setText(item.getVolunteerDataName());
        }

        tvDesc.setVisibility(View.GONE);
        // Entries whose bean type is 3 get no follow button, and every other type shows it.
        if (item.getType() == 3) {
            tv_follow.setVisibility(View.GONE);
        } else {
            tv_follow.setVisibility(View.VISIBLE);
        }
        // Only "1" in followByMe counts as followed; any other value, including null, renders
        // "关注".
        if (!StringUtils.isEmpty(item.getFollowByMe()) && "1".equals(item.getFollowByMe())) {
            tv_follow.setText("已关注");
            tv_follow.setTextColor(activity.getResources().getColor(R.color.black));
            tv_follow.setBackgroundResource(R.drawable.shape_4_radius_border_white);
        } else {
            tv_follow.setText("关注");
            tv_follow.setTextColor(activity.getResources().getColor(R.color.white));
            ImageUtil.setViewGrayBackground(tv_follow, R.drawable.shape_4_radius_red_theme, R.drawable.shape_4_radius_cancel_gray);
        }

        //增加点击事件
        tv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user only gets a toast, and nothing changes.
                if (!LoginKeyUtil.isLogin()) {
                    ToastUtil.show("请登录");
                    return;
                }
                // Like the author adapter, this updates item.followByMe too, so a rebind keeps the
                // toggled state.
                if ("关注".equals(tv_follow.getText().toString())) {
                    item.setFollowByMe("1");
                    tv_follow.setText("已关注");
                    tv_follow.setTextColor(activity.getResources().getColor(R.color.black));
                    tv_follow.setBackgroundResource(R.drawable.shape_4_radius_border_white);
                    //关注用户
                    commonPresenter.followMe(item.getAppId(), item.getVolunteerDataName(), new HttpResponeInterface() {
                        @Override
                        public void success() {
                            //关注志愿者
                            commonPresenter.followVolunteer(item.getAppId(), LoginKeyUtil.getBizUserId(), item.getType() + "", new HttpResponeInterface() {
                                @Override
                                public void success() {
                                }
                            });
                        }
                    });
                } else {
                    item.setFollowByMe("0");
                    tv_follow.setText("关注");
                    tv_follow.setTextColor(activity.getResources().getColor(R.color.white));
                    ImageUtil.setViewGrayBackground(tv_follow, R.drawable.shape_4_radius_red_theme, R.drawable.shape_4_radius_cancel_gray);

                    //取消关注用户
                    commonPresenter.unFollowMe(item.getVolunteerDataId(), item.getVolunteerDataName(), new HttpResponeInterface() {
                        @Override
                        public void success() {
                            //取消关注志愿者
                            commonPresenter.unFollowVolunteer(item.getVolunteerDataId(), item.getAppId(), item.getType() + "", new HttpResponeInterface() {
                                @Override
                                public void success() {
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * The "more" tile reuses the card's avatar and name views, hides the badge and description,
     * and loads the add-author icon. Unlike the card, it passes headPicture whole, without
     * splitting on commas.
     */
    private void fillItem1(BaseViewHolder helper, CivilizationPracticeVolunteerBean showUserBean) {
        RelativeLayout reMore = helper.getView(R.id.re_more);
        RelativeLayout rlAuthor = helper.getView(R.id.rl_author);
        rlAuthor.setVisibility(View.GONE);
        reMore.setVisibility(View.VISIBLE);

        CircleImageView imageSource = helper.getView(R.id.image_source);
        ImageView imgV = helper.getView(R.id.img_v);
        ImageView imgMore = helper.getView(R.id.img_more);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvDesc = helper.getView(R.id.tv_desc);
        TextView tvFollow = helper.getView(R.id.tv_follow);

        GlideUtil.with(showUserBean.getHeadPicture(), imageSource);
        imgV.setVisibility(View.GONE);
        if (StringUtils.isEmpty(showUserBean.getVolunteerDataName())) {
            tvName.setText("未知");
        } else {
            tvName.setText(showUserBean.getVolunteerDataName());
        }
        tvDesc.setVisibility(View.GONE);

        GlideUtil.withMipmap(R.mipmap.v, imgV);
        GlideUtil.withMipmap(R.mipmap.icon_add_author, imgMore);
        // The tile's bean type picks the action: 1 shows a toast that there is nothing more, 2
        // opens the team request list, 3 opens the position screen, and any other value does
        // nothing.
        reMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击更多
                if (showUserBean.getType() == 1) {
                    ToastUtil.show("暂无更多！");
                } else if (showUserBean.getType() == 2) {
                    TeamRequestListActivity.getInstance(activity);
                } else if (showUserBean.getType() == 3) {
                    PositionActivity.getInstance(activity);
                }

            }
        });
    }
}
