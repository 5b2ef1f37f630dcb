package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.widget.popmenu.utils.ScreenUtils;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.live.entity.LiveBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.ImageUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.video.TvUserListAdapter;
import com.galmera.dailynews.video.entity.TvDemandBean;
import com.galmera.dailynews.view.TVProgramDialogFragment;
import com.galmera.dailynews.view.uiSuperPlayerView;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.List;

/**
 * 首页列表的adapter
 */

public abstract class ListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> implements WebViewIntent.ScanInterface {

    private OnLiveInterface onLiveClick;

    /**
     * Notified when a live entry is picked in a TV header row, after the player has switched to
     * it.
     */
    public interface OnLiveInterface {
        void clickLive(LiveBean liveBean);
    }

    /**
     * Every branch sets visibility in both directions. Recycled holders keep the state of the
     * previous item, so a one-sided set would leak old views into this row.
     */
    private void fillItemNewWZ(BaseViewHolder helper, Rows item) {
        CircleImageView mImgUser = helper.getView(R.id.img_user);
        TextView mTvType = helper.getView(R.id.tv_type);
        ImageView mImgAnswer = helper.getView(R.id.img_answer);
        ImageView mImgRemarks = helper.getView(R.id.img_remarks);
        TextView mTvUser = helper.getView(R.id.tv_user);
        TextView mTvTitle = helper.getView(R.id.tv_title);
        TextView mTvAnswer = helper.getView(R.id.tv_answer);
        TextView mTvRemarks = helper.getView(R.id.tv_remarks);
        TextView mTvTime = helper.getView(R.id.tv_time);
        LinearLayout mLAnswer = helper.getView(R.id.ll_answer);
        LinearLayout mLRemarks = helper.getView(R.id.ll_remarks);

        GlideUtil.withMipmap(R.mipmap.icon_huifu, mImgAnswer);
        GlideUtil.with(item.getCreateUserPhoto(), mImgUser);
        mTvUser.setText(item.getCreateUser());

        // The read flag on the item is rewritten on every bind, so it always mirrors the cache.
        // Title colour is chosen from that same flag.
        if (CacheManager.getInstance().isDetailRead(item.getId())) {
            mTvTitle.setTextColor(mTvTitle.getResources().getColor(R.color.gray));
            item.setReaded(true);
        } else {
            item.setReaded(false);
            mTvTitle.setTextColor(mTvTitle.getResources().getColor(R.color.user_center_222222));
        }
        // A null title becomes an empty string before HTML parsing.
        mTvTitle.setText(Html.fromHtml(item.getTitle() == null ? "" : item.getTitle()));
        refreshWz(mTvTime, item);
        //底部：已处理/已评价/已审核
        if (!StringUtils.isEmpty(item.getKoExamineStatus()) && !StringUtils.isEmpty(item.getKoExamineStatusName())) {
            mTvType.setVisibility(View.VISIBLE);
            if ("5".equals(item.getKoExamineStatus())) {
                mTvType.setBackgroundResource(R.drawable.shape_20_gray);
                mTvType.setText("已处理");
                mTvType.setTextColor(mContext.getResources().getColor(R.color.black));
            } else if ("6".equals(item.getKoExamineStatus())) {
                ImageUtil.setViewGrayBackground(mTvType, R.drawable.shape_20_blue, R.drawable.shape_20_gray);
                mTvType.setText("已评价");
                // In gray mode the blue and orange backgrounds are swapped to gray, so the text
                // switches to black to stay readable.
                if (App.getInstance().getIsGrayColor() == 1) {
                    mTvType.setTextColor(mContext.getResources().getColor(R.color.black));
                } else {
                    mTvType.setTextColor(mContext.getResources().getColor(R.color.white));
                }
            } else {
                ImageUtil.setViewGrayBackground(mTvType, R.drawable.shape_20_orange, R.drawable.shape_20_gray);
                mTvType.setText("已审核");
                if (App.getInstance().getIsGrayColor() == 1) {
                    mTvType.setTextColor(mContext.getResources().getColor(R.color.black));
                } else {
                    mTvType.setTextColor(mContext.getResources().getColor(R.color.white));
                }
            }
        } else {
            mTvType.setVisibility(View.GONE);
        }
        if (item.getKoAdsJsonObject() != null) {
            //布局 回复
            if (StringUtils.isEmpty(item.getKoAdsJsonObject().getKoResult())) {
                mLAnswer.setVisibility(View.GONE);
            } else {
                mLAnswer.setVisibility(View.VISIBLE);
                mTvAnswer.setText(Html.fromHtml(item.getKoAdsJsonObject().getKoResult()));
            }
            //布局 留言附件 留言内容
            GlideUtil.with(item.getKoAdsJsonObject().getRsltCover(), mImgRemarks);
            mTvRemarks.setText(item.getKoAdsJsonObject().getEvidenceTitle());
            // The remarks block hides only when both the evidence title and the cover are empty.
            // One of them alone keeps it visible.
            if (StringUtils.isEmpty(item.getKoAdsJsonObject().getEvidenceTitle())
                    && StringUtils.isEmpty(item.getKoAdsJsonObject().getRsltCover())) {
                mLRemarks.setVisibility(View.GONE);
            } else {
                mLRemarks.setVisibility(View.VISIBLE);
            }
        } else {
            mLAnswer.setVisibility(View.GONE);
            mLRemarks.setVisibility(View.GONE);
        }
    }

    /**
     * Day limit used by refreshWz. Relative times above this many days are hidden.
     */
    private int dayNum = 3;

    /**
     * 互动提问-刷新
     */
    private void refreshWz(TextView mTvShare, Rows news) {
        String info = "";
        if (StringUtils.isEmpty(news.getShowLimit())) {
            if (news.getContentBehavior() == null) {
                info = info + DateUtil.getTimestampString(news.getPublishTime());
            } else {
                if (DateUtil.getMinites(news.getPublishTime())) {
                    info = info + DateUtil.getTimestampString(news.getPublishTime());
                } else if (news.getContentBehavior().getCommentCount() >= 100) {
                    info = info + CountUtil.judge(news.getContentBehavior().getCommentCount()) + "评论    " + DateUtil.getTimestampString(news.getPublishTime());
                } else if (news.getContentBehavior().getAgreeWithCount() >= 1000) {
                    info = info + CountUtil.judge(news.getContentBehavior().getAgreeWithCount()) + "点赞    " + DateUtil.getTimestampString(news.getPublishTime());
                } else if (news.getContentBehavior().getPageViewCount() == 0) {
                    info = info +  DateUtil.getTimestampString(news.getPublishTime());
                } else if (StringUtils.isEmpty(news.getSevenDays())) {
                    info = info + CountUtil.judge(news.getContentBehavior().getPageViewCount()) + "浏览    " + DateUtil.getTimestampString(news.getPublishTime());
                } else if (news.getContentBehavior().getHotValue() > 0) {
                    info = info + CountUtil.judge(news.getContentBehavior().getHotValue()) + "热度    " + DateUtil.getTimestampString(news.getPublishTime());
                } else {
                    info = info + DateUtil.getTimestampString(news.getPublishTime());
                }
            }
        } else {
            info = info + news.getShowLimit();
        }
        if (!TextUtils.isEmpty(news.getActyStateName())) {
            info = info + "  " + news.getActyStateName();
        }
        // Pinned items drop the relative time and keep only the statistic or status text.
        if ("1".equalsIgnoreCase(news.getIsTop())) {
            info = info.replace(DateUtil.getTimestampString(news.getPublishTime()), "");
        }
        //限制显示时间
        if (DateUtil.getTimestampString(news.getPublishTime()).contains("天前")) {
            String timeDays = DateUtil.getTimestampString(news.getPublishTime()).replace("天前", "");
            if (!StringUtils.isEmpty(timeDays) && Integer.parseInt(timeDays) > dayNum) {
                // Removal works by matching the same string again, so it depends on
                // getTimestampString returning identical text for each call within one bind.
                info = info.replace(DateUtil.getTimestampString(news.getPublishTime()), "");
            }
        } else if (DateUtil.getTimestampString(news.getPublishTime()).contains("月")) {
            info = info.replace(DateUtil.getTimestampString(news.getPublishTime()), "");
        }

        Logger.e("showLimit", "-------info-------" + info);
        mTvShare.setText(Html.fromHtml(info));
    }

    /**
     * 没封面 TOP(置顶)
     */
    private void fillItemTextTop(BaseViewHolder helper, Rows item) {
        ImageView mImgDian = helper.getView(R.id.img_dian);
        TextView mTvTitle = helper.getView(R.id.text_title);
        TextView mTvSource = helper.getView(R.id.text_source);

        if (CacheManager.getInstance().isDetailRead(item.getId())) {
            mTvTitle.setTextColor(mTvTitle.getResources().getColor(R.color.gray));
            item.setReaded(true);
        } else {
            item.setReaded(false);
            mTvTitle.setTextColor(mTvTitle.getResources().getColor(R.color.user_center_222222));
        }

        GlideUtil.withMipmap(R.mipmap.icon_top_red, mImgDian);
        //设置QuestionType
        setQuestionType(mTvTitle, item);
        //设置底部
        refreshComment(mTvSource, item);
    }

    private void fillItemTvDemand(BaseViewHolder helper, TvDemandBean item) {
        ImageView mImage = helper.getView(R.id.image_video_bg);
        ImageView mImageVideo = helper.getView(R.id.image_video);
        ImageView mImageHead = helper.getView(R.id.img_photo);
        TextView mTvDate = helper.getView(R.id.text_timess);
        TextView mTvTitle = helper.getView(R.id.text_title);
        TextView mTvName = helper.getView(R.id.text_name);
        LinearLayout mLtime = helper.getView(R.id.ll_yugao);
        LinearLayout mLwall = helper.getView(R.id.ll_huikan);

        // Only the non -2010 branch hides the preview layout. For -2010 its visibility is left as
        // the recycled holder had it.
        if (item.getItemType() == -2010) {
            mLwall.setVisibility(View.VISIBLE);
            mImageHead.setVisibility(View.GONE);
            mTvName.setVisibility(View.GONE);
        } else {
            mLtime.setVisibility(View.GONE);
            mLwall.setVisibility(View.GONE);
            mImageHead.setVisibility(View.GONE);
            mTvName.setVisibility(View.GONE);
        }

        // The blurred background is loaded only when a logo URL exists. Otherwise the background
        // image keeps whatever the holder last showed.
        if (TextUtils.isEmpty(item.getLogUrl())) {
            mImageVideo.setVisibility(View.GONE);
        } else {
            mImageVideo.setVisibility(View.VISIBLE);
            GlideUtil.with(item.getLogUrl(), mImageVideo);
            GlideUtil.withBlur(item.getLogUrl(), mImage);
        }
        mTvDate.setVisibility(View.GONE);
        mTvTitle.setText(item.getTitle());
    }

    public void setOnLiveClick(OnLiveInterface onLiveClick) {
        this.onLiveClick = onLiveClick;
    }


    /**
     * Returns {left, top, width, height}, with left and top measured from the screen's top-left
     * corner. Width and height come from an UNSPECIFIED measure, so they are the view's wanted
     * size, not its laid-out size. This call also replaces the view's measured dimensions.
     */
    public int[] getLocation(View v) {
        int[] loc = new int[4];
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        loc[0] = location[0];//只能从屏幕最左上角开始获取left
        loc[1] = location[1];//只能从屏幕最左上角开始获取top
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(w, h);
        loc[2] = v.getMeasuredWidth();
        loc[3] = v.getMeasuredHeight();
        return loc;
    }

    private List<uiSuperPlayerView> playerViewsList = null;
    private Activity activity;
    private Fragment fragment;

    private uiSuperPlayerView uiSuperPlayerView;

    private void fillItemTvHeader(BaseViewHolder helper, Rows item) {
        RelativeLayout rl_player = helper.getView(R.id.item_superplayer);
        CircleImageView img_user_photo = helper.getView(R.id.img_user_photo);
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        TextView programText = helper.getView(R.id.tv_program);
        ImageView programImage = helper.getView(R.id.img_program);
        LinearLayout programLayout = helper.getView(R.id.ll_program);
        RecyclerView userRecycler = helper.getView(R.id.recycler_user);
        RelativeLayout bar = helper.getView(R.id.rl_bar);
        GlideUtil.withMipmap(R.mipmap.icon_nanchonglive_jiemudan, programImage);
        tv_user_name.setText(item.getTitle());
        GlideUtil.with(item.getCreateUserPhoto(), img_user_photo);
        SuperPlayerModel model = new SuperPlayerModel();
        model.url = item.getTitleFilePath();

        // All setup below runs only when a shared player view has been set. With no player, the
        // header row keeps just the fixed icon, title and avatar bound above.
        if (uiSuperPlayerView != null) {
            //重置已有的播放器
            if (playerViewsList != null && playerViewsList.size() > 0) {
                for (int i = 0; i < playerViewsList.size(); i++) {
                    playerViewsList.get(i).resetPlayer();
                }
            }
            playerViewsList.add(uiSuperPlayerView);

            uiSuperPlayerView.setActivity(activity);
            uiSuperPlayerView.setContext(activity);
            uiSuperPlayerView.resetPlayer();

            //延迟后重新挂载播放器并播放
            rl_player.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A View can have only one parent. The shared player is detached from
                    // whichever row held it before, or addView below throws IllegalStateException.
                    ViewParent vp = uiSuperPlayerView.getParent();
                    if (vp != null) {
                        ViewGroup parent = (ViewGroup) vp;
                        parent.removeView(uiSuperPlayerView);
                    }

                    uiSuperPlayerView.resetPlayer();
                    rl_player.removeAllViews();
                    rl_player.addView(uiSuperPlayerView);
                    uiSuperPlayerView.setRows(item);

                    uiSuperPlayerView.playWithModel(model);
                }
            }, 500);

            // The user grid has three columns and an adapter only when live entries exist. With
            // none, the recycler keeps its previous adapter.
            userRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
            if (null != item.getLiveBean()
                    && item.getLiveBean().size() > 0) {
                final TvUserListAdapter adapter = new TvUserListAdapter(activity, item.getLiveBean());
                userRecycler.setAdapter(adapter);
                adapter.setListener(new TvUserListAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClick(LiveBean bean) {
                        SuperPlayerModel model = new SuperPlayerModel();
                        model.url = bean.getPullAddress();
                        uiSuperPlayerView.playWithModel(model);
                        // Choosing a live user overwrites this row's id and publish time on the
                        // item. The program dialog opened later is then built for the selected
                        // live rather than the original one.
                        item.setId(bean.getId());
                        item.setPublishTime(bean.getVideoDays());
                        tv_user_name.setText(StringUtils.isEmpty(bean.getName()) ? bean.getContent() : bean.getName());
                        GlideUtil.with(bean.getLogoImg(), img_user_photo);
                        if (onLiveClick != null) {
                            onLiveClick.clickLive(bean);
                        }
                    }
                });
            }

            // The small controller's fullscreen button is rebound on each bind so it targets the
            // current row's item.
            uiSuperPlayerView.mVodControllerSmall.mIvFullScreen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uiSuperPlayerView.setFullscreen(item,false);
                }
            });

            programLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int result = 0;
                    // The status bar height is read from the platform dimen by name. When the
                    // lookup returns 0 it stays 0.
                    int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
                    if (resourceId > 0) {
                        result = mContext.getResources().getDimensionPixelSize(resourceId);
                    }
                    int[] location = getLocation(bar);
                    // The offset is the status bar height plus the distance from the bar's top to
                    // the screen bottom. For example, a 1920 px screen, bar top at 600 and a 72 px
                    // status bar give 72 + (1920 - 600) = 1392.
                    int locationY = result + (ScreenUtils.getScreenHeight(activity) - location[1]);
                    Log.d("mylog", "result:" + result);

                    // The dialog needs a child fragment manager, so nothing opens when no fragment
                    // is attached.
                    if (fragment != null) {
                        TVProgramDialogFragment dialog = TVProgramDialogFragment
                                .newInstance(item.getId(), item.getPublishTime(), locationY);
                        dialog.show(fragment.getChildFragmentManager(), "program");
                        dialog.setLookingBackListener(new TVProgramDialogFragment.LookingBackListener() {
                            @Override
                            public void lookingBack(String url) {
                                SuperPlayerModel model = new SuperPlayerModel();
                                model.url = url;
                                uiSuperPlayerView.playWithModel(model);
                            }
                        });
                    }
                }
            });

            ImageView adImage = helper.getView(R.id.image_ad);
            TextView titleView = helper.getView(R.id.text_title);
            TextView vipTitleView = helper.getView(R.id.text_title_vip);
            TextView likeTitleView = helper.getView(R.id.text_title_like);
            ImageView playImage = helper.getView(R.id.image_play);
            TextView sourceView = helper.getView(R.id.text_source);
            helper.addOnClickListener(R.id.image_play);

            GlideUtil.with(item.getImgUrl(), adImage);
            titleView.setText("最新推荐");
            vipTitleView.setText("VIP精品点播");
            likeTitleView.setText("猜你喜欢");
            tv_user_name.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            vipTitleView.setTypeface(Typeface.DEFAULT_BOLD);
            likeTitleView.setTypeface(Typeface.DEFAULT_BOLD);
            sourceView.setText("我是新的视频的介绍,我是新来的");
        }
    }


}
