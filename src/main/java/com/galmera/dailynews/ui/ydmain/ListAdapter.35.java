package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.controller.TCVodControllerBase;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizEntity.GongGaoEntity;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.FontsUtil;
import com.galmera.dailynews.util.ImageUtil;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.MarqueeTextView;
import com.galmera.dailynews.view.uiStandardGSYVideoPlayer;
import com.galmera.dailynews.view.uiSuperPlayerView;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.List;

/**
 * 首页多类型列表适配器(使用RecyclerView)
 */
public abstract class ListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> implements WebViewIntent.ScanInterface {
    private Activity activity;

    private String tabId;

    /**
     * 视频(腾讯超级播放器)
     */
    private void fillItem26_(BaseViewHolder helper, Rows item) {
        TextView txt_name = helper.getView(R.id.txt_name);//姓名
        CircleImageView icon_head = helper.getView(R.id.icon_head);//头像
        TextView txt_date = helper.getView(R.id.txt_date);//日期
        TextView txt_content = helper.getView(R.id.txt_content);//内容
        TextView text_zhuanfa = helper.getView(R.id.text_zhuanfa);
        TextView text_pinglun = helper.getView(R.id.text_pinglun);
        TextView text_dianzan = helper.getView(R.id.text_dianzan);
        helper.addOnClickListener(R.id.text_zhuanfa);
        helper.addOnClickListener(R.id.text_pinglun);
        helper.addOnClickListener(R.id.text_dianzan);
        txt_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext()));
        FontsUtil.replaceSingleFont(txt_content);
        //认证标识
        ImageView imgV = helper.getView(R.id.img_v);
        // A literal "null" string counts as missing, the same as empty, for both the badge here
        // and the date suffix below, so "null" is never shown to the user.
        if (StringUtils.isEmpty(item.getIdentifyInfo()) || "null".equals(item.getIdentifyInfo())) {
            imgV.setVisibility(View.GONE);
        } else {
            imgV.setVisibility(View.VISIBLE);
        }
        GlideUtil.withMipmap(R.mipmap.v, imgV);
        // If both creator and data source are empty, txt_name is not reset and keeps the text from
        // the previous row that used this recycled view.
        if (!StringUtils.isEmpty(item.getCreateUser())) {
            //如果创建者不为空，显示创建者名字
            txt_name.setText(Html.fromHtml(item.getCreateUser()));
        } else if (!StringUtils.isEmpty(item.getDataSource())) {
            //如果dataSource不为空，显示dataSource(公众号)
            txt_name.setText(Html.fromHtml(item.getDataSource()));
        }
        GlideUtil.with(item.getDataSourceIcon(), icon_head);
        if (!TextUtils.isEmpty(item.getIdentifyInfo()) && !"null".equals(item.getIdentifyInfo())) {
            // For example, a badge text "认证" gives "<time> · 认证".
            txt_date.setText(DateUtil.getTimestampString(item.getCreateDate()) + " · " + item.getIdentifyInfo());
        } else {
            txt_date.setText(DateUtil.getTimestampString(item.getCreateDate()));
        }
        setQuestionType(txt_content, item);
        if (null != item.getContentBehavior()) {
            // A count of 0 shows the action label instead of the number. When getContentBehavior()
            // is null none of the three texts are reset, so recycled values can remain.
            text_zhuanfa.setText(item.getContentBehavior().getShareCount() == 0 ? "转发" : item.getContentBehavior().getShareCount() + "");
            text_pinglun.setText(item.getContentBehavior().getCommentCount() == 0 ? "评论" : item.getContentBehavior().getCommentCount() + "");
            text_dianzan.setText(item.getContentBehavior().getAgreeWithCount() == 0 ? "点赞" : item.getContentBehavior().getAgreeWithCount() + "");
        }

        uiSuperPlayerView superplayer = helper.getView(R.id.video_superplayer);
        ImageView image_video_bg = helper.getView(R.id.image_video_bg);
        ImageView image_play = helper.getView(R.id.image_play);
        //播放数
        TextView text_play_counts = helper.getView(R.id.text_play_counts);
        //时长
        TextView text_times = helper.getView(R.id.text_times);

        RelativeLayout rl_video_param = helper.getView(R.id.rl_video_param);
        RelativeLayout rl_tipswifi = helper.getView(R.id.rl_tipswifi);
        TextView tv_cancle = helper.getView(R.id.tv_cancle);
        TextView tv_commit = helper.getView(R.id.tv_commit);
        // 全屏按钮
        ImageView fullscreenButton = superplayer.findViewById(R.id.iv_fullscreen);
        // 缓冲菊花
        ProgressBar pb_live_ = helper.getView(R.id.pb_live_);
        // Duration is always hidden for this player type, while the play count shows only when
        // pageViewCount is above zero.
        text_times.setVisibility(View.GONE);
        if (item.getContentBehavior() != null) {
            int pageViewCount = item.getContentBehavior().getPageViewCount();
            if (pageViewCount > 0) {
                text_play_counts.setVisibility(View.VISIBLE);
                text_play_counts.setText(CountUtil.judge(pageViewCount) + "人气");
            } else {
                text_play_counts.setVisibility(View.GONE);
                text_play_counts.setText("");
            }
        } else {
            text_play_counts.setText("");
            text_play_counts.setVisibility(View.GONE);
        }
        // With no cover, both images are loaded with an empty string so a recycled view does not
        // keep the previous row's cover; any exception from that load is ignored.
        if (StringUtils.isEmpty(item.getVideoCover())) {
            try {
                GlideUtil.with("", image_video_bg);
                GlideUtil.with("", superplayer.getSmallImageView());
            } catch (Exception e) {
            }
        } else {
            GlideUtil.with(item.getVideoCover(), image_video_bg);
            GlideUtil.with(item.getVideoCover(), superplayer.getSmallImageView());
        }
        String videoUrl = item.getTitleFilePath();
        // The model is created even when the video URL is empty; in that case url and title stay
        // unset and the play button still calls playWithModel with it.
        final SuperPlayerModel model = new SuperPlayerModel();
        if (!TextUtils.isEmpty(videoUrl)) {
            model.url = videoUrl;
            // A null title becomes "" before Html.fromHtml, so the player title is never built
            // from null.
            model.title = Html.fromHtml(item.getTitle() == null ? "" : item.getTitle()).toString();
        }
        // isSuperPlayer drives the small cover area: empty means not played yet, "1" means this
        // row's player is paused and the cover shown again, "2" means the cover stays hidden. Any
        // other value leaves the visibility from the previous bind of the recycled view.
        if (StringUtils.isEmpty(item.isSuperPlayer())) {
            //还没有播放过，显示小图进行播放
            rl_video_param.setVisibility(View.VISIBLE);
        } else if ("1".equals(item.isSuperPlayer())) {
            //如果isSuperPlayer为1，表示当前有正在播放的，更改小图显示，并暂停正在播放的
            superplayer.onPause();
            rl_video_param.setVisibility(View.VISIBLE);
        } else if ("2".equals(item.isSuperPlayer())) {
            //为2时隐藏下方小图部分
            rl_video_param.setVisibility(View.GONE);
        }
        superplayer.isShowFullScreen(true);
        superplayer.setActivity(activity);
        // The listener is replaced on every bind, so a recycled holder only updates the views of
        // its current row. While playing, the spinner and video info area are shown and the play
        // button hidden; when stopped, the opposite.
        superplayer.mVodControllerSmall.setOnPlayListener(new TCVodControllerBase.OnPlayListener() {
            @Override
            public void onPlay(boolean isPlaying) {
                image_play.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
                pb_live_.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
                rl_video_param.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
                superplayer.mVodControllerSmall.showSmallBackground(isPlaying);
            }
        });
        //开始播放
        image_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On Wi-Fi the video plays at once. On any other network it plays at once only if
                // the "23network" cache flag is already set; otherwise the rl_tipswifi prompt is
                // shown and playback waits for tv_commit.
                if (NetWorkUtil.getNetStatus(mContext) == NetWorkUtil.NetworkType.WIFI) {
                    //开始播放
                    superplayer.playWithModel(model);
                } else {
                    if (StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("23network"))) {
                        rl_tipswifi.setVisibility(View.VISIBLE);
                        //返回
                        tv_cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                rl_tipswifi.setVisibility(View.GONE);
                                rl_video_param.setVisibility(View.VISIBLE);
                            }
                        });
                        //开始播放
                        tv_commit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //开始播放
                                superplayer.playWithModel(model);
                                rl_tipswifi.setVisibility(View.GONE);
                                // Confirming once writes the "23network" flag, so later non-Wi-Fi
                                // taps skip the prompt and play directly.
                                CacheManager.getInstance().saveNewByPageFlag("23network", "network");
                            }
                        });
                    } else {
                        //开始播放
                        superplayer.playWithModel(model);
                        rl_tipswifi.setVisibility(View.GONE);
                        // The flag is written again here even though it is already set; this keeps
                        // the non-Wi-Fi path storing it whether or not the prompt was shown.
                        CacheManager.getInstance().saveNewByPageFlag("23network", "network");
                    }
                }
                // These steps run on every tap, including when the data prompt is still open and
                // nothing is playing yet, so the small cover is hidden before the user confirms.
                superplayer.setSmallBackShow(false);
                rl_video_param.setVisibility(View.GONE);
                //记录当前正在播放的播放器和所在位置
                superPlayerInterface.setSuperPlayer(superplayer, item, helper.getAdapterPosition());
            }
        });
        fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Only the value 1 means liked; any other value shows the plain icon. The activity field
        // must be set before binding, or this call fails.
        if (item.getIsAgreeByMe() == 1) {
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan_red), null, null, null);
        } else {
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan), null, null, null);
        }
    }


    /**
     * 视频(GSY播放器)
     */
    private void fillItem26(BaseViewHolder helper, Rows item) {
        TextView txt_name = helper.getView(R.id.txt_name);//姓名
        CircleImageView icon_head = helper.getView(R.id.icon_head);//头像
        TextView txt_date = helper.getView(R.id.txt_date);//日期
        TextView txt_content = helper.getView(R.id.txt_content);//内容
        TextView text_zhuanfa = helper.getView(R.id.text_zhuanfa);
        TextView text_pinglun = helper.getView(R.id.text_pinglun);
        TextView text_dianzan = helper.getView(R.id.text_dianzan);
        helper.addOnClickListener(R.id.text_zhuanfa);
        helper.addOnClickListener(R.id.text_pinglun);
        helper.addOnClickListener(R.id.text_dianzan);
        txt_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext()));
        FontsUtil.replaceSingleFont(txt_content);
        //认证标识
        ImageView imgV = helper.getView(R.id.img_v);
        if (StringUtils.isEmpty(item.getIdentifyInfo()) || "null".equals(item.getIdentifyInfo())) {
            imgV.setVisibility(View.GONE);
        } else {
            imgV.setVisibility(View.VISIBLE);
        }
        GlideUtil.withMipmap(R.mipmap.v, imgV);
        if (!StringUtils.isEmpty(item.getCreateUser())) {
            //如果创建者不为空，显示创建者名字
            txt_name.setText(Html.fromHtml(item.getCreateUser()));
        } else if (!StringUtils.isEmpty(item.getDataSource())) {
            //如果dataSource不为空，显示dataSource(公众号)
            txt_name.setText(Html.fromHtml(item.getDataSource()));
        }
        GlideUtil.with(item.getDataSourceIcon(), icon_head);
        if (!TextUtils.isEmpty(item.getIdentifyInfo()) && !"null".equals(item.getIdentifyInfo())) {
            txt_date.setText(DateUtil.getTimestampString(item.getCreateDate()) + " · " + item.getIdentifyInfo());
        } else {
            txt_date.setText(DateUtil.getTimestampString(item.getCreateDate()));
        }
        setQuestionType(txt_content, item);
        if (null != item.getContentBehavior()) {
            text_zhuanfa.setText(item.getContentBehavior().getShareCount() == 0 ? "转发" : item.getContentBehavior().getShareCount() + "");
            text_pinglun.setText(item.getContentBehavior().getCommentCount() == 0 ? "评论" : item.getContentBehavior().getCommentCount() + "");
            text_dianzan.setText(item.getContentBehavior().getAgreeWithCount() == 0 ? "点赞" : item.getContentBehavior().getAgreeWithCount() + "");
        }
        final uiStandardGSYVideoPlayer standardGSYVideoPlayer = (uiStandardGSYVideoPlayer) helper.getView(R.id.video_player);
        // The duration is passed as text; a null Integer becomes "null" here, while a primitive 0
        // becomes "0".
        setTimeLen(standardGSYVideoPlayer, "" + item.getTimeLen());
        standardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);
        if (null != item.getContentBehavior()) {
            // Unlike the Tencent player row, a count of 0 is still passed to CountUtil and shown.
            standardGSYVideoPlayer.setPlayCounts(CountUtil.judge(item.getContentBehavior().getPageViewCount()) + "人气");
        } else {
            standardGSYVideoPlayer.setPlayCounts("");
        }
        if (!TextUtils.isEmpty(item.getVideoCover())) {
            standardGSYVideoPlayer.loadCoverImage(item.getVideoCover());
        }
        //非腾讯视频
        String videoUrl = item.getTitleFilePath();
        // setUp runs only with a non-empty URL, but setSwitchUrl still receives the raw value,
        // including null or empty.
        if (!TextUtils.isEmpty(videoUrl)) {
            standardGSYVideoPlayer.setUp(videoUrl, true, "");
        }
        standardGSYVideoPlayer.setSwitchUrl(videoUrl);
        standardGSYVideoPlayer.setSwitchCache(true);
        standardGSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fullscreen is skipped while no activity is attached.
                if (activity != null) {
                    standardGSYVideoPlayer.startWindowFullscreen(activity, true, true);
                }
            }
        });
        standardGSYVideoPlayer.setLooping(true);
        if (item.getIsAgreeByMe() == 1) {
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan_red), null, null, null);
        } else {
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan), null, null, null);
        }
    }

    /**
     * 滚动新闻
     */
    private void fillItemGongGao(BaseViewHolder helper, GongGaoEntity item) {
        LinearLayout ll = helper.getView(R.id.ll);
        MarqueeTextView tv_title = helper.getView(R.id.text_title);
        if (item.getData() != null) {
            List<GongGaoEntity.DataBean.RowsBean> rows = item.getData().getRows();
            // Only the first row is shown and made clickable. If data, rows or the title are
            // missing, the old text and click listener of a recycled view are not cleared.
            if (rows != null && rows.size() > 0) {
                final GongGaoEntity.DataBean.RowsBean rowsBean = rows.get(0);
                if (rowsBean != null && !StringUtils.isEmpty(rowsBean.getTitle())) {
                    tv_title.setText(rowsBean.getTitle());
                    ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The detail URL opens only when isUrl is "1"; the click is logged
                            // either way.
                            if ("1".equals(rowsBean.getIsUrl())) {
                                UiNavigateUtil.startSimpleWebActivity(mContext, rowsBean.getTitle(), rowsBean.getDetailUrl());
                            }
                            saveUserLogs(rowsBean.getId(), "click");
                        }
                    });
                }
            }
        }
    }

    /**
     * 一行三列
     */
    private void fillItem5003(BaseViewHolder helper, final Rows item) {
        GlideUtil.withMipmap(R.mipmap.icon_redian_style1, (ImageView) helper.getView(R.id.tv_desc));
        TextView tv_title = helper.getView(R.id.tv_title);
        ImageView img_bg = helper.getView(R.id.img_bg);
        TextView tv_title_two = helper.getView(R.id.tv_title_two);
        TextView tv_title_three = helper.getView(R.id.tv_title_three);
        TextView tv_more = helper.getView(R.id.tv_more);
        // This compares two fixed strings that are never equal, so tv_more keeps the visibility
        // set in its layout.
        if ("4".equals("23")) {
            tv_more.setVisibility(View.VISIBLE);
        }
        RelativeLayout rl_one = helper.getView(R.id.rl_one);
        TextView tv_one = helper.getView(R.id.tv_one);
        TextView tv_two = helper.getView(R.id.tv_two);
        TextView tv_three = helper.getView(R.id.tv_three);
        RelativeLayout rl_two = helper.getView(R.id.rl_two);
        RelativeLayout rl_three = helper.getView(R.id.rl_three);

        ImageUtil.setViewGrayBackground(tv_one, R.color.colorPrimary, R.color.gray);
        ImageUtil.setViewGrayBackground(tv_two, R.color.colorPrimary, R.color.gray);
        ImageUtil.setViewGrayBackground(tv_three, R.color.colorPrimary, R.color.gray);

        if (item.getShowList() != null) {
            if (item.getShowList().size() > 0) {
                tv_title.setText(item.getShowList().get(0).getTitle());
                if (StringUtils.isEmpty(item.getShowList().get(0).getVideoCover())) {
                    if (!StringUtils.isEmpty(item.getShowList().get(0).getTitleFilePath())) {
                        // titleFilePath may hold several paths separated by commas; only the first
                        // is used as the fallback image when there is no video cover. For example,
                        // "a.jpg,b.jpg" loads "a.jpg".
                        GlideUtil.with(item.getShowList().get(0).getTitleFilePath().split(",")[0], img_bg);
                    }
                } else {
                    GlideUtil.with(item.getShowList().get(0).getVideoCover(), img_bg);
                }
                rl_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item is read again from showList at click time, so it depends on the
                        // list still holding that index. The index is stored as hotRanking, 0 to
                        // 2, and sevenDays is set to "3" before the detail page opens.
                        Rows rows = item.getShowList().get(0);
                        rows.setHotRanking(0);
                        rows.setSevenDays("3");
                        // The cast requires that activity is a FragmentActivity.
                        UiNavigateUtil.startDetailActivity((FragmentActivity) activity, rows, tabId);
                    }
                });
            }
            // Rows with fewer than three entries leave the remaining slots' text and listeners
            // from earlier binds of the recycled view.
            if (item.getShowList().size() > 1) {
                tv_title_two.setText(item.getShowList().get(1).getTitle());
                rl_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Rows rows = item.getShowList().get(1);
                        rows.setHotRanking(1);
                        rows.setSevenDays("3");
                        UiNavigateUtil.startDetailActivity((FragmentActivity) activity, rows, tabId);
                    }
                });
            }
            if (item.getShowList().size() > 2) {
                tv_title_three.setText(item.getShowList().get(2).getTitle());
                rl_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Rows rows = item.getShowList().get(2);
                        rows.setHotRanking(2);
                        rows.setSevenDays("3");
                        UiNavigateUtil.startDetailActivity((FragmentActivity) activity, rows, tabId);
                    }
                });
            }
        }
    }

    /**
     * Receives the player and position of the row that started playing; it must be set before a
     * play button is tapped, or that tap throws.
     */
    public SuperPlayerInterface superPlayerInterface;

    private uiSuperPlayerView uiSuperPlayerView;
}
