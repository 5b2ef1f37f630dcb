package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.FontsUtil;
import com.galmera.dailynews.util.ImageUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.uiStandardGSYVideoPlayer;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fragment of an abstract list adapter: each fillItem method binds one row layout from a Rows
 * item. Views are recycled, so every branch below sets visibility and text both ways rather than
 * relying on layout defaults.
 */
public abstract class ListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> implements
        WebViewIntent.ScanInterface {
    private boolean search;
    private int searchType = 0;
    private Activity activity;
    private final boolean model;

    private void fillItem14_1(BaseViewHolder helper, final Rows item) {
        int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        final TextView text_source = helper.getView(R.id.text_source);
        final RelativeLayout rl_player = helper.getView(R.id.rl_player);
        final TextView text_comment_volume = helper.getView(R.id.text_comment_volume);
        final ImageView image_video_bg = helper.getView(R.id.image_video_bg);
        final ImageView image_play = helper.getView(R.id.image_play);
        final TextView text_title = helper.getView(R.id.text_title);
        final TextView text_zan_volume = helper.getView(R.id.text_zan_volume);
        final TextView text_time = helper.getView(R.id.text_time);
        final TextView text_timess = helper.getView(R.id.text_timess);
        final TextView text_play_countss = helper.getView(R.id.text_play_countss);
        TextView ffllowView = helper.getView(R.id.fllowView);
        final ImageView image_share = helper.getView(R.id.image_share);
        final ImageView img_v = helper.getView(R.id.img_v);
        final ImageView image_comment = helper.getView(R.id.image_comment);

        final ImageView image_zan_super = helper.getView(R.id.image_zan_super);
        helper.addOnClickListener(R.id.image_source);
        helper.addOnClickListener(R.id.text_source);
        helper.addOnClickListener(R.id.rl_super_zan);
        helper.addOnClickListener(R.id.fllowView);
        helper.addOnClickListener(R.id.image_share);
        helper.addOnClickListener(R.id.image_play);
        helper.addOnLongClickListener(R.id.image_video_bg);

        setVideoTimeLen(text_timess, item.getTimeLen() + "");

        TextView tag = helper.getView(R.id.text_tag);
        if (tag != null) {
            ImageUtil.setTextGrayColor(tag);
            if ("1".equalsIgnoreCase(item.getIsTop())) {
                tag.setText("置顶");
                tag.setVisibility(View.VISIBLE);
                if (helper.getView(R.id.image_delete) != null) {
                    helper.getView(R.id.image_delete).setVisibility(View.INVISIBLE);
                }
            } else {
                tag.setVisibility(View.GONE);
            }
        }
        //关注按钮处理
        if (item.getFollowedByMe() == 1) {
            ffllowView.setText("已关注");
            ffllowView.setTextColor(ffllowView.getContext().getResources().getColor(R.color.color_999999));
        } else {
            ffllowView.setText("关注");
            ffllowView.setTextColor(ffllowView.getContext().getResources().getColor(R.color.colorPrimary_btm));
        }

        // The identify info can arrive as the literal text "null", so that string is treated the
        // same as an empty value when deciding whether to show the badge.
        if (!"null".equals(item.getIdentifyInfo()) && !StringUtils.isEmpty(item.getIdentifyInfo())) {
            img_v.setVisibility(View.VISIBLE);
        } else {
            img_v.setVisibility(View.GONE);
        }
        // The badge image is loaded even when the view is hidden, so it is ready if the recycled
        // view becomes visible for another row.
        GlideUtil.withMipmap(R.mipmap.v, img_v);

        // Runs after the follow state is set, so in search mode the follow and share buttons stay
        // hidden whatever the item says.
        if (search) {
            ffllowView.setVisibility(View.GONE);
            image_share.setVisibility(View.GONE);
        }

        // Without behaviour data only the play count is cleared; comment and like views keep
        // whatever a previous row left in them.
        if (item.getContentBehavior() != null) {
            //播放
            int pageViewCount = item.getContentBehavior().getPageViewCount();
            if (pageViewCount > 0) {
                text_play_countss.setVisibility(View.VISIBLE);
                text_play_countss.setText(CountUtil.judge(pageViewCount) + "人气");
            } else {
                text_play_countss.setVisibility(View.GONE);
                text_play_countss.setText("");
            }

            //评论
            int commentCount = item.getContentBehavior().getCommentCount();
            if (commentCount > 0) {
                image_comment.setVisibility(View.VISIBLE);
                text_comment_volume.setText(commentCount + "");
            } else {
                image_comment.setVisibility(View.VISIBLE);
                text_comment_volume.setText("");
            }
            if (model) {
                image_comment.setVisibility(View.GONE);
            }
            //点赞
            int agreeWithCount = item.getContentBehavior().getAgreeWithCount();
            int agree = item.getIsAgreeByMe();
            if (agree == 1) {
                image_zan_super.setImageResource(R.mipmap.icon_zan_selected_style1);
            } else {
                image_zan_super.setImageResource(R.mipmap.icon_zan_normal_style1);
            }

            if (agreeWithCount > 0) {
                text_zan_volume.setText(CountUtil.judge(agreeWithCount) + "");
            } else {
                text_zan_volume.setText("");
            }
        } else {
            text_play_countss.setText("");
            text_play_countss.setVisibility(View.GONE);
        }

        // A missing cover falls back to a bundled placeholder; any exception from setting it is
        // swallowed so binding continues.
        if (StringUtils.isEmpty(item.getVideoCover())) {
            try {
                image_video_bg.setImageResource(R.mipmap.def_bg);
            } catch (Exception e) {
            }
        } else {
            GlideUtil.with(item.getVideoCover(), image_video_bg);
        }

        // The title file path is used as the playback URL. The player model built here is local
        // and not passed anywhere after this method.
        String imgSrc = item.getTitleFilePath();

        SuperPlayerModel superPlayerModel = new SuperPlayerModel();
        if (!TextUtils.isEmpty(imgSrc)) {
            superPlayerModel.url = imgSrc;
            superPlayerModel.title = Html.fromHtml(item.getTitle() == null ? "" : item.getTitle()).toString();
        }
        // Font size is applied after setQuestionType so the size from preferences wins over
        // anything that call sets.
        setQuestionType(text_title, item);
        text_title.setTextSize(fontSize);
        FontsUtil.replaceSingleFont(text_title);

        refreshSourceIcon(helper, item);
        // With model set, the source line shows the creator, or else the data source, plus the
        // publish time; otherwise refreshComment fills the source and comment views.
        if (model) {
            if (!StringUtils.isEmpty(item.getCreateUser())) {
                // Creator names are parsed as HTML here but set as plain text in fillItem14_.
                text_source.setText(Html.fromHtml(item.getCreateUser()));
            } else if (!StringUtils.isEmpty(item.getDataSource())) {
                String str = item.getDataSource();
                text_source.setText(Html.fromHtml(str));
            }
            text_time.setText(DateUtil.getTimestampString(item.getPublishTime()));
        } else {
            refreshComment(text_source, text_comment_volume, item);
        }
    }

    /**
     * Same layout binding as fillItem14_1 with different like icons and placeholder, plus follow
     * button visibility based on the item's author.
     */
    private void fillItem14_(BaseViewHolder helper, final Rows item) {
        int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        final TextView text_source = helper.getView(R.id.text_source);
        final RelativeLayout rl_player = helper.getView(R.id.rl_player);
        final TextView text_comment_volume = helper.getView(R.id.text_comment_volume);
        final ImageView image_video_bg = helper.getView(R.id.image_video_bg);
        final ImageView image_play = helper.getView(R.id.image_play);
        final TextView text_title = helper.getView(R.id.text_title);
        final TextView text_zan_volume = helper.getView(R.id.text_zan_volume);
        final TextView text_time = helper.getView(R.id.text_time);
        final TextView text_timess = helper.getView(R.id.text_timess);
        final TextView text_play_countss = helper.getView(R.id.text_play_countss);
        TextView ffllowView = helper.getView(R.id.fllowView);
        final ImageView image_share = helper.getView(R.id.image_share);
        final ImageView img_v = helper.getView(R.id.img_v);
        final ImageView image_comment = helper.getView(R.id.image_comment);

        final ImageView image_zan_super = helper.getView(R.id.image_zan_super);
        helper.addOnClickListener(R.id.image_source);
        helper.addOnClickListener(R.id.text_source);
        helper.addOnClickListener(R.id.rl_super_zan);
        helper.addOnClickListener(R.id.fllowView);
        helper.addOnClickListener(R.id.image_share);
        helper.addOnClickListener(R.id.image_play);
        helper.addOnLongClickListener(R.id.image_video_bg);

        setVideoTimeLen(text_timess, item.getTimeLen() + "");

        TextView tag = helper.getView(R.id.text_tag);
        if (tag != null) {
            ImageUtil.setTextGrayColor(tag);
            if ("1".equalsIgnoreCase(item.getIsTop())) {
                tag.setText("置顶");
                tag.setVisibility(View.VISIBLE);
                if (helper.getView(R.id.image_delete) != null) {
                    helper.getView(R.id.image_delete).setVisibility(View.INVISIBLE);
                }
            } else {
                tag.setVisibility(View.GONE);
            }
        }
        //关注按钮处理
        if (item.getFollowedByMe() == 1) {
            ffllowView.setText("已关注");
            ffllowView.setTextColor(ffllowView.getContext().getResources().getColor(R.color.color_999999));
        } else {
            ffllowView.setText("关注");
            ffllowView.setTextColor(ffllowView.getContext().getResources().getColor(R.color.colorPrimary_btm));
        }

        if (!"null".equals(item.getIdentifyInfo()) && !StringUtils.isEmpty(item.getIdentifyInfo())) {
            img_v.setVisibility(View.VISIBLE);
        } else {
            img_v.setVisibility(View.GONE);
        }
        GlideUtil.withMipmap(R.mipmap.v, img_v);

        // The follow button is only offered for items by someone other than the logged-in user.
        // Own items, or items with no creator id, get INVISIBLE so the row keeps its spacing;
        // searchType 1 removes it entirely.
        if (item.getCreateById() != null && !item.getCreateById().equals(LoginKeyUtil.getBizUserId())) {
            if (searchType == 1) {
                ffllowView.setVisibility(View.GONE);
            } else {
                ffllowView.setVisibility(View.VISIBLE);
            }
        } else {
            ffllowView.setVisibility(View.INVISIBLE);
        }

        // Search mode overrides the author check above, so order matters: moving this earlier
        // would let the author check re-show the button.
        if (search) {
            ffllowView.setVisibility(View.GONE);
            image_share.setVisibility(View.GONE);
        }

        if (item.getContentBehavior() != null) {
            //播放
            int pageViewCount = item.getContentBehavior().getPageViewCount();
            if (pageViewCount > 0) {
                text_play_countss.setVisibility(View.VISIBLE);
                text_play_countss.setText(CountUtil.judge(pageViewCount) + "人气");
            } else {
                text_play_countss.setVisibility(View.GONE);
                text_play_countss.setText("");
            }

            //评论
            int commentCount = item.getContentBehavior().getCommentCount();
            if (commentCount > 0) {
                image_comment.setVisibility(View.VISIBLE);
                text_comment_volume.setText(commentCount + "");
            } else {
                image_comment.setVisibility(View.VISIBLE);
                text_comment_volume.setText("");
            }
            if (model) {
                image_comment.setVisibility(View.GONE);
            }
            //点赞
            int agreeWithCount = item.getContentBehavior().getAgreeWithCount();
            int agree = item.getIsAgreeByMe();
            if (agree == 1) {
                image_zan_super.setImageResource(R.mipmap.dianzan_red);
            } else {
                image_zan_super.setImageResource(R.mipmap.dianzan);
            }

            if (agreeWithCount > 0) {
                text_zan_volume.setText(CountUtil.judge(agreeWithCount) + "");
            } else {
                text_zan_volume.setText("");
            }
        } else {
            text_play_countss.setText("");
            text_play_countss.setVisibility(View.GONE);
        }

        // Placeholder is loaded through Glide rather than setImageResource; failures are ignored.
        if (StringUtils.isEmpty(item.getVideoCover())) {
            try {
                Glide.with(image_video_bg.getContext()).load(R.mipmap.timg).into(image_video_bg);
            } catch (Exception e) {
            }
        } else {
            GlideUtil.with(item.getVideoCover(), image_video_bg);
        }

        String imgSrc = item.getTitleFilePath();

        SuperPlayerModel superPlayerModel = new SuperPlayerModel();
        if (!TextUtils.isEmpty(imgSrc)) {
            superPlayerModel.url = imgSrc;
            superPlayerModel.title = Html.fromHtml(item.getTitle() == null ? "" : item.getTitle()).toString();
        }

        setQuestionType(text_title, item);
        text_title.setTextSize(fontSize);
        FontsUtil.replaceSingleFont(text_title);

        refreshSourceIcon(helper, item);
        if (model) {
            if (!StringUtils.isEmpty(item.getCreateUser())) {
                text_source.setText(item.getCreateUser());
            } else if (!StringUtils.isEmpty(item.getDataSource())) {
                String str = item.getDataSource();
                text_source.setText(Html.fromHtml(str));
            }
            text_time.setText(DateUtil.getTimestampString(item.getPublishTime()));
        } else {
            refreshComment(text_source, text_comment_volume, item);
        }
    }

    /**
     * Binds the row that embeds an inline video player instead of a cover image and play button.
     */
    private void fillItem14(BaseViewHolder helper, final Rows item) {
        int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        final TextView text_source = helper.getView(R.id.text_source);
        final TextView text_comment_volume = helper.getView(R.id.text_comment_volume);
        final uiStandardGSYVideoPlayer standardGSYVideoPlayer = helper.getView(R.id.video_player);
        // Time length is concatenated with an empty string, so a null length reaches the player as
        // the text "null".
        setTimeLen(standardGSYVideoPlayer, item.getTimeLen() + "");
        standardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);
        TextView ffllowView = helper.getView(R.id.fllowView);
        final ImageView img_v = helper.getView(R.id.img_v);
        final ImageView image_comment = helper.getView(R.id.image_comment);

        helper.addOnClickListener(R.id.image_source);
        helper.addOnClickListener(R.id.text_source);
        helper.addOnClickListener(R.id.fllowView);
        helper.addOnClickListener(R.id.image_share);

        TextView tag = helper.getView(R.id.text_tag);
        if (tag != null) {
            ImageUtil.setTextGrayColor(tag);
            if ("1".equalsIgnoreCase(item.getIsTop())) {
                tag.setText("置顶");
                tag.setVisibility(View.VISIBLE);
                if (helper.getView(R.id.image_delete) != null) {
                    helper.getView(R.id.image_delete).setVisibility(View.INVISIBLE);
                }
            } else {
                tag.setVisibility(View.GONE);
            }
        }
        //关注按钮处理
        if (item.getFollowedByMe() == 1) {
            ffllowView.setText("已关注");
            ffllowView.setTextColor(ffllowView.getContext().getResources().getColor(R.color.color_999999));
        } else {
            ffllowView.setText("关注");
            ffllowView.setTextColor(ffllowView.getContext().getResources().getColor(R.color.colorPrimary_btm));
        }

        if (!"null".equals(item.getIdentifyInfo()) && !StringUtils.isEmpty(item.getIdentifyInfo())) {
            img_v.setVisibility(View.VISIBLE);
        } else {
            img_v.setVisibility(View.GONE);
        }
        GlideUtil.withMipmap(R.mipmap.v, img_v);

        if (item.getCreateById() != null && !item.getCreateById().equals(LoginKeyUtil.getBizUserId())) {
            if (searchType == 1) {
                ffllowView.setVisibility(View.GONE);
            } else {
                ffllowView.setVisibility(View.VISIBLE);
            }
        } else {
            ffllowView.setVisibility(View.INVISIBLE);
        }

        if (item.getContentBehavior() != null) {
            //播放
            int pageViewCount = item.getContentBehavior().getPageViewCount();
            if (pageViewCount > 0) {
                standardGSYVideoPlayer.setPlayCounts(CountUtil.judge(pageViewCount) + "人气");
            } else {
                standardGSYVideoPlayer.setPlayCounts("");
            }

            //评论
            int commentCount = item.getContentBehavior().getCommentCount();
            // Unlike the other video rows, a zero comment count hides the comment icon here, but
            // keeps its space (INVISIBLE).
            if (commentCount > 0) {
                image_comment.setVisibility(View.VISIBLE);
                text_comment_volume.setText(commentCount + "");
            } else {
                image_comment.setVisibility(View.INVISIBLE);
                text_comment_volume.setText("");
            }
        } else {
            standardGSYVideoPlayer.setPlayCounts("");
        }

        if (TextUtils.isEmpty(item.getVideoCover())) {
            try {
                // An empty cover string is passed when no cover exists; any exception from the
                // player is swallowed.
                standardGSYVideoPlayer.loadCoverImage("");
            } catch (Exception e) {
            }
            Log.e("getViewingNumber", item.getViewingNumber() + "");
        } else {
            standardGSYVideoPlayer.loadCoverImage(item.getVideoCover());
        }

        String imgSrc = item.getTitleFilePath();

        // The player is only set up when a URL exists; a recycled player keeps its previous source
        // otherwise.
        if (!TextUtils.isEmpty(imgSrc)) {       //播放直播信息
            standardGSYVideoPlayer.setUp(imgSrc, true, "");
        }

        //增加title
        standardGSYVideoPlayer.setTitle(Html.fromHtml(item.getTitle() == null ? "" : item.getTitle()), fontSize);
        FontsUtil.replaceSingleFont(standardGSYVideoPlayer.getTitleTextView());
        //设置循环
        standardGSYVideoPlayer.setLooping(true);
        //设置全屏按键功能
        standardGSYVideoPlayer.setAutoFullWithSize(true);
        standardGSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fullscreen needs the hosting activity; if none was provided the tap does
                // nothing.
                if (activity != null)
                    standardGSYVideoPlayer.startWindowFullscreen(activity, true, true);
            }
        });
        standardGSYVideoPlayer.getStartButton().setOnClickListener(new View.OnClickListener() {//播放按钮
            @Override
            public void onClick(View view) {
                // The start button is rebound on each bind; the result of clickStart is ignored.
                if (standardGSYVideoPlayer.clickStart()) {

                }
            }
        });

        refreshSourceIcon(helper, item);

        refreshComment(text_source, text_comment_volume, item);
    }

    /**
     * Binds the text-plus-cover row. Read state comes from the cache and is written back to the
     * item so other code can see it.
     */
    private void fillItem15(BaseViewHolder helper, final Rows item) {
        int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView text_title = helper.getView(R.id.text_title);
        TextView text_source = helper.getView(R.id.text_source);
        ImageView image_video = helper.getView(R.id.image_video);
        ImageView image_video_bg = helper.getView(R.id.image_video_bg);

        // Size here is explicitly in sp, unlike the video rows, which use the single-argument
        // setTextSize.
        text_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        FontsUtil.replaceSingleFont(text_title);

        if (CacheManager.getInstance().isDetailRead(item.getId())) {
            text_title.setTextColor(text_title.getResources().getColor(R.color.gray));
            item.setReaded(true);
        } else {
            item.setReaded(false);
            text_title.setTextColor(text_title.getResources().getColor(R.color.user_center_222222));
        }
        // Called after the read colour is set, so any colour it applies overrides the read/unread
        // one.
        setQuestionType(text_title, item);
        //设置置顶标签
        TextView tv_top = helper.getView(R.id.tv_top);
        if (tv_top != null) {
            ImageUtil.setTextGrayColor(tv_top);
            if ("1".equalsIgnoreCase(item.getIsTop())) {
                tv_top.setText("置顶");
                tv_top.setVisibility(View.VISIBLE);
            } else {
                tv_top.setVisibility(View.GONE);
            }
        }
        //设置视频显示封面
        if (TextUtils.isEmpty(item.getVideoCover())) {
            image_video.setVisibility(View.GONE);
        } else {
            image_video.setVisibility(View.VISIBLE);
            GlideUtil.with(item.getVideoCover(), image_video);

            // The same cover is loaded blurred into the background behind the sharp image.
            GlideUtil.withBlur(item.getVideoCover(), image_video_bg);
        }

        // This layout never shows the source avatar.
        CircleImageView imgSource = helper.getView(R.id.image_source);
        imgSource.setVisibility(View.GONE);
        refreshComment(text_source, item);
    }

    /**
     * Loads the creator photo into the round avatar if the layout has one; the URL is passed
     * through UriUtil.checkUri first.
     */
    private void refreshSourceIcon(BaseViewHolder helper, final Rows item) {
        CircleImageView ImgSource = helper.getView(R.id.image_source);
        if (ImgSource != null) {
            GlideUtil.with(UriUtil.checkUri(item.getCreateUserPhoto()), ImgSource);
        }
    }

    /**
     * Looks up the title and source views but sets nothing on them.
     */
    private void fillItem6(BaseViewHolder helper, final Rows item) {
        TextView text_title = helper.getView(R.id.text_title);
        TextView text_source = helper.getView(R.id.text_source);
    }

}
