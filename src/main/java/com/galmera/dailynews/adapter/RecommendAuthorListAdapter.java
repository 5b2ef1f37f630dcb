/*
 * Binds a list of recommended users, where item type 0 is a user card with a follow button and
 * item type 1 is a trailing "more" tile, both inflated from the same layout. convert casts every
 * item to ShowUserBean and dispatches on its item type, and each fill method shows one half of the
 * layout. setActivity must run before binding, because it supplies the resources for the button
 * colors and builds the presenter that follow clicks use. An optional Rows, set through setRows,
 * switches follow requests and the "more" tile to their outside-system behavior when its
 * outside-system URL is non-empty.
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
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.interfaces.HttpResponeInterface;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.ShowUserBean;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.ImageUtil;
import com.galmera.dailynews.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RecommendAuthorListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity,BaseViewHolder> {
    /**
     * Assigned only by setActivity and read during binding for color resources, so binding a card
     * before setActivity has run fails on the first follow-state branch.
     */
    private Activity activity;
    /**
     * Created together with activity, so it stays null until setActivity is called; every follow
     * and unfollow click in fillItem goes through it.
     */
    private CommonPresenter commonPresenter;
    public void setActivity(Activity activity) {
        this.activity = activity;
        commonPresenter = new CommonPresenter(this.activity);
    }

    /**
     * Optional context row that may stay null. When it is non-null and has a non-empty
     * outside-system URL, follow and unfollow send its URL, user ID and area ID along with the
     * user's ID and nickname, and the "more" tile shows a toast instead of opening the
     * recommend-follow screen.
     */
    private Rows rows;

    public void setRows(Rows rows) {
        this.rows = rows;
    }

    /**
     * Types 0 and 1 share one layout and differ only in which of re_more and rl_author is visible.
     * Because of that, each fill method sets both visibilities on every bind, which undoes
     * whatever a recycled view showed last.
     */
    public RecommendAuthorListAdapter(List<HomeMultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_main_home_list_recommend_author_scroll_more);
        addItemType(1, R.layout.item_main_home_list_recommend_author_scroll_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {
        // Item types other than 0 and 1 match no case, so nothing on the view is bound for them.
        switch (item.getItemType()) {
            case 0:
                fillItem(helper, (ShowUserBean) item);
                break;
            case 1:
                fillItem1(helper, (ShowUserBean) item);
                break;
        }
    }

    private void fillItem(BaseViewHolder helper, ShowUserBean item) {
        RelativeLayout reMore = helper.getView(R.id.re_more);
        RelativeLayout rlAuthor = helper.getView(R.id.rl_author);
        reMore.setVisibility(View.GONE);
        rlAuthor.setVisibility(View.VISIBLE);

        CircleImageView imageSource = helper.getView(R.id.image_source);
        ImageView imgV = helper.getView(R.id.img_v);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvDesc = helper.getView(R.id.tv_desc);
        TextView tv_follow = helper.getView(R.id.tv_follow);
        // The red or gray background is applied here and again in the not-followed branch below;
        // the followed branch replaces it with the white-bordered shape.
        ImageUtil.setViewGrayBackground(tv_follow, R.drawable.shape_4_radius_red_theme, R.drawable.shape_4_radius_cancel_gray);

        GlideUtil.with(item.getPhoto(), imageSource);
        // The verified badge is visible only when identifyInfo is non-empty; its image is loaded
        // in both cases.
        if (StringUtils.isEmpty(item.getIdentifyInfo())) {
            imgV.setVisibility(View.GONE);
        } else {
            imgV.setVisibility(View.VISIBLE);
        }
        GlideUtil.withMipmap(R.mipmap.v, imgV);
        // An empty nickname shows "未知" and empty remarks show "暂无简介", so a reused view never keeps
        // the previous user's text.
        if (StringUtils.isEmpty(item.getNickName())){
            tvName.setText("未知");
        }else{
            tvName.setText(item.getNickName());
        }
        if (StringUtils.isEmpty(item.getRemarks())){
            tvDesc.setText("暂无简介");
        }else{
            tvDesc.setText(item.getRemarks());
        }

        // Only the exact string "1" counts as followed. A null, empty, "0" or any other value
        // renders the "关注" state with white text.
        if (!StringUtils.isEmpty(item.getFollowedByMe())&&"1".equals(item.getFollowedByMe())) {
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
                // A logged-out user gets a toast, and neither the button nor the item changes.
                if (!LoginKeyUtil.isLogin()) {
                    ToastUtil.show("请登录");
                    return;
                }
                // The current state is read from the button's text rather than from the item. The
                // item's followedByMe is updated alongside it, so a rebind after scrolling keeps
                // the state last chosen here.
                if ("关注".equals(tv_follow.getText().toString())){
                    tv_follow.setText("已关注");
                    tv_follow.setTextColor(activity.getResources().getColor(R.color.black));
                    tv_follow.setBackgroundResource(R.drawable.shape_4_radius_border_white);

                    item.setFollowedByMe("1");
                    //点击关注用户
                    if(rows!=null && !StringUtils.isEmpty(rows.getOutsideSystemUrl())){
                        commonPresenter.followMe(rows.getOutsideSystemUrl(), rows.getOutsideSystemUserId(), rows.getOutsideSystemAreaId(), item.getId(), item.getNickName(),new HttpResponeInterface() {
                            @Override
                            public void success() {
                            }
                        });
                    }else {
                        // Without an outside-system row, only the user's ID and nickname are sent.
                        commonPresenter.followMe(item.getId(), item.getNickName(),new HttpResponeInterface() {
                            @Override
                            public void success() {
                            }
                        });
                    }
                }

                else {
                    tv_follow.setText("关注");
                    tv_follow.setTextColor(activity.getResources().getColor(R.color.white));
                    ImageUtil.setViewGrayBackground(tv_follow, R.drawable.shape_4_radius_red_theme, R.drawable.shape_4_radius_cancel_gray);

                    item.setFollowedByMe("0");
                    //点击取消关注用户
                    if(rows!=null && !StringUtils.isEmpty(rows.getOutsideSystemUrl())){
                        // Unfollow mirrors the follow branch: the same rows check picks between
                        // the outside-system call and the plain ID-and-nickname call.
                        commonPresenter.unFollowMe(rows.getOutsideSystemUrl(), rows.getOutsideSystemUserId(), rows.getOutsideSystemAreaId(), item.getId(), item.getNickName(),new HttpResponeInterface() {
                            @Override
                            public void success() {
                            }
                        });
                    }else {
                        commonPresenter.unFollowMe(item.getId(), item.getNickName(),new HttpResponeInterface() {
                            @Override
                            public void success() {
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Binds the "more" tile. It hides the author half, shows re_more and fills the same avatar,
     * badge, name and description views from the item as the user card does, and also loads the
     * add-author icon.
     */
    private void fillItem1(BaseViewHolder helper, ShowUserBean showUserBean) {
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

        GlideUtil.with(showUserBean.getPhoto(), imageSource);
        if (StringUtils.isEmpty(showUserBean.getIdentifyInfo())) {
            imgV.setVisibility(View.GONE);
        } else {
            imgV.setVisibility(View.VISIBLE);
        }
        GlideUtil.withMipmap(R.mipmap.v, imgV);
        GlideUtil.withMipmap(R.mipmap.icon_add_author,imgMore);
        if (StringUtils.isEmpty(showUserBean.getNickName())){
            tvName.setText("未知");
        }else{
            tvName.setText(showUserBean.getNickName());
        }
        if (StringUtils.isEmpty(showUserBean.getRemarks())){
            tvDesc.setText("暂无简介");
        }else{
            tvDesc.setText(showUserBean.getRemarks());
        }
        // With no rows, or with an empty outside-system URL, a tap opens the recommend-follow
        // activity. With an outside-system URL set, the tap only shows a toast saying there are no
        // more users.
        reMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rows==null || StringUtils.isEmpty(rows.getOutsideSystemUrl())){
                    //点击更多
                    UiNavigateUtil.startRecommendFollowActivity(activity);
                }else {
                    //点击更多
                    ToastUtil.show("暂无更多用户！");
                }

            }
        });

    }
}
