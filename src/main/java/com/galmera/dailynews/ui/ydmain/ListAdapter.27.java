package com.galmera.dailynews.ui.ydmain;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.FontsUtil;
import com.galmera.dailynews.util.ImageUtil;
import com.galmera.dailynews.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> implements WebViewIntent.ScanInterface {
    private int searchType = 0;
    private int dayNum = 3;

    private void fillItem32(BaseViewHolder helper, Rows rows) {
        // The read state comes from the cache and is copied into rows, so the gray title color and
        // the row flag stay in step.
        boolean detailed = CacheManager.getInstance().isDetailRead(rows.getId());//是否被点击过
        float size = PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView textTitle = helper.getView(R.id.text_title);
        // The stored font size is cut to whole sp. For example, 17.5 becomes 17.
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) size);
        FontsUtil.replaceSingleFont(textTitle);
        if (detailed) {
            textTitle.setTextColor(textTitle.getResources().getColor(R.color.gray));
            rows.setReaded(true);
        } else {
            rows.setReaded(false);
            textTitle.setTextColor(textTitle.getResources().getColor(R.color.user_center_222222));
        }
        TextView textSource = helper.getView(R.id.text_source);
        ImageView imageTitle = helper.getView(R.id.image_view);
        CircleImageView imageSource = helper.getView(R.id.image_source);
        setQuestionType(textTitle, rows);
        imageSource.setVisibility(View.GONE);
        if (rows.getContentBehavior() != null) {
            // Question items show their comment count as the answer count. Without behavior data,
            // the source text is left as the recycled view had it.
            textSource.setText(rows.getContentBehavior().getCommentCount() + "回答");
        }
        TextView textTag = helper.getView(R.id.text_tag);
        textTag.setVisibility(View.INVISIBLE);
        TextView textHot = helper.getView(R.id.text_hot);
        textHot.setVisibility(View.GONE);
        if (TextUtils.isEmpty(rows.getTitleFilePath())) {
            imageTitle.setVisibility(View.GONE);
        } else {
            imageTitle.setVisibility(View.VISIBLE);
            String path = rows.getTitleFilePath();
            if (!TextUtils.isEmpty(path)) {
                // Only the first of a comma-separated list of image paths is loaded.
                String[] re = path.split(",");
                if (re.length > 0) {
                    GlideUtil.with(UriUtil.checkUri(re[0]), imageTitle);
                }
            }
        }
    }

    private void refreshComment(TextView textView, TextView mTextHotRight, Rows rows) {
        String title = "";
        if (!StringUtils.isEmpty(rows.getCreateUser())) {
            title += rows.getCreateUser() + "   ";
        }
        // When there is no publish time, the create date is used for display. The pinned and age
        // removals below still match against the publish time.
        String time = rows.getPublishTime();
        if (StringUtils.isEmpty(time)) {
            time = rows.getCreateDate();
        }
        // The comment count is read but not shown; this line shows only the creator, the time and
        // the activity state.
        title += DateUtil.getTimestampString(time);
        int commentCount = 0;
        if (rows.getContentBehavior() != null) {
            commentCount = rows.getContentBehavior().getCommentCount();
        }
        if (!TextUtils.isEmpty(rows.getActyStateName())) {
            title += "   " + rows.getActyStateName();
        }
        // Pinned items drop the publish timestamp from the line.
        if ("1".equalsIgnoreCase(rows.getIsTop())) {
            title = title.replace(DateUtil.getTimestampString(rows.getPublishTime()), "");
        }
        // A relative time of "N天前" with N above dayNum (3) is removed. For example, "5天前" gives 5
        // > 3, so it is dropped, while "2天前" stays.
        if (DateUtil.getTimestampString(rows.getPublishTime()).contains("天前")) {
            String day = DateUtil.getTimestampString(rows.getPublishTime()).replace("天前", "");
            if (!StringUtils.isEmpty(day)) {
                if (Integer.parseInt(day) > dayNum) {
                    title = title.replace(DateUtil.getTimestampString(rows.getPublishTime()), "");
                }
            }
        }
        if (title == null) title = "";
        textView.setText(Html.fromHtml(title));
    }

    private void refreshComment(TextView textView, Rows rows) {
        String title = "";
        // The literal string "null" counts as no creator, so the data source is used instead.
        if (!StringUtils.isEmpty(rows.getCreateUser()) && !"null".equalsIgnoreCase(rows.getCreateUser())) {
            // Names longer than 6 characters are cut to 6 plus "...". For example, an 8-character
            // name shows its first 6 characters and then "...".
            title += rows.getCreateUser().length() > 6 ? (rows.getCreateUser().substring(0, 6) + "...") : rows.getCreateUser();
            title += "  ";
        } else if (!StringUtils.isEmpty(rows.getDataSource())) {
            title += rows.getDataSource().length() > 6 ? (rows.getDataSource().substring(0, 6) + "...") : rows.getDataSource();
            title += "  ";
        }
        // A non-empty showLimit replaces the whole time and metric part of the line.
        String showLimit = rows.getShowLimit();
        if (StringUtils.isEmpty(showLimit)) {
            if (rows.getContentBehavior() == null) {//根据时间来判断
                title += DateUtil.getTimestampString(rows.getPublishTime());
            } else {
                //先判断时间
                if (DateUtil.getMinites(rows.getPublishTime())) {
                    title += DateUtil.getTimestampString(rows.getPublishTime());
                } else {
                    if (rows.getContentBehavior().getCommentCount() >= 100) {
                        title += CountUtil.judge(rows.getContentBehavior().getCommentCount()) + "评论    " + DateUtil.getTimestampString(rows.getPublishTime());
                    } else {
                        if (rows.getContentBehavior().getAgreeWithCount() >= 1000) {
                            title += CountUtil.judge(rows.getContentBehavior().getAgreeWithCount()) + "点赞    " + DateUtil.getTimestampString(rows.getPublishTime());
                        } else {
                            if (rows.getContentBehavior().getPageViewCount() == 0) {
                                title += DateUtil.getTimestampString(rows.getPublishTime());
                            } else {
                                if (StringUtils.isEmpty(rows.getSevenDays())) {
                                    title += CountUtil.judge(rows.getContentBehavior().getPageViewCount()) + "浏览    " + DateUtil.getTimestampString(rows.getPublishTime());
                                } else {
                                    if (rows.getContentBehavior().getHotValue() > 0) {
                                        title += CountUtil.judge(rows.getContentBehavior().getHotValue()) + "热度    " + DateUtil.getTimestampString(rows.getPublishTime());
                                    } else {
                                        title += DateUtil.getTimestampString(rows.getPublishTime());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            title += showLimit;
        }

        if (!TextUtils.isEmpty(rows.getActyStateName())) {
            title += "  " + rows.getActyStateName();
        }
        if ("1".equalsIgnoreCase(rows.getIsTop())) {
            title = title.replace(DateUtil.getTimestampString(rows.getPublishTime()), "");
        }
        // Same age rule as the other overload. Timestamps that contain "月" are also removed here,
        // whatever their age.
        if (DateUtil.getTimestampString(rows.getPublishTime()).contains("天前")) {
            String day = DateUtil.getTimestampString(rows.getPublishTime()).replace("天前", "");
            if (!StringUtils.isEmpty(day)) {
                if (Integer.parseInt(day) > dayNum) {
                    title = title.replace(DateUtil.getTimestampString(rows.getPublishTime()), "");
                }
            }
        } else if (DateUtil.getTimestampString(rows.getPublishTime()).contains("月")) {
            title = title.replace(DateUtil.getTimestampString(rows.getPublishTime()), "");
        }
        Logger.e("showLimit", "-------info-------" + title);
        textView.setText(Html.fromHtml(title));
    }

    private void refreshComment_(boolean isHot, TextView disView, TextView sevenDaysView, Rows rows) {
        String title = "";
        if (!StringUtils.isEmpty(rows.getCreateUser())&&!"null".equalsIgnoreCase(rows.getCreateUser())) {
            // In hot mode the source name goes alone into disView and title is reset, so
            // sevenDaysView gets only the time or metric part. Otherwise everything goes into
            // disView, with the source on its own line.
            if (isHot) {
                title += rows.getCreateUser() + "  ";
                if (title == null) title = "";
                disView.setText(Html.fromHtml(title));
                title = "";
            } else {
                title += rows.getCreateUser() + "\n";
            }
        } else if (!StringUtils.isEmpty(rows.getDataSource())) {
            if (isHot) {
                title += rows.getDataSource() + "  ";
                if (title == null) title = "";
                disView.setText(Html.fromHtml(title));
                title = "";
            } else {
                title += rows.getDataSource() + "\n";
            }
        }
        String showLimit = rows.getShowLimit();
        if (StringUtils.isEmpty(showLimit)) {
            if (rows.getContentBehavior() == null) {//根据时间来判断
                title += DateUtil.getTimestampString(rows.getPublishTime());
            } else {
                //先判断时间
                if (DateUtil.getMinites(rows.getPublishTime())) {
                    title += DateUtil.getTimestampString(rows.getPublishTime());
                } else {
                    if (rows.getContentBehavior().getCommentCount() >= 100) {
                        title += CountUtil.judge(rows.getContentBehavior().getCommentCount()) + "评论    " + DateUtil.getTimestampString(rows.getPublishTime());
                    } else {
                        if (rows.getContentBehavior().getAgreeWithCount() >= 1000) {
                            title += CountUtil.judge(rows.getContentBehavior().getAgreeWithCount()) + "点赞    " + DateUtil.getTimestampString(rows.getPublishTime());
                        } else {
                            if (rows.getContentBehavior().getPageViewCount() == 0) {
                                title += DateUtil.getTimestampString(rows.getPublishTime());
                            } else {
                                title += CountUtil.judge(rows.getContentBehavior().getPageViewCount()) + "浏览    " + DateUtil.getTimestampString(rows.getPublishTime());
                            }
                        }
                    }
                }
            }
        } else {
            title += showLimit;
        }

        if (!TextUtils.isEmpty(rows.getActyStateName())) {
            title += "  " + rows.getActyStateName();
        }
        if ("1".equalsIgnoreCase(rows.getIsTop())) {
            title = title.replace(DateUtil.getTimestampString(rows.getPublishTime()), "");
        }
        if (DateUtil.getTimestampString(rows.getPublishTime()).contains("天前")) {
            String day = DateUtil.getTimestampString(rows.getPublishTime()).replace("天前", "");
            if (!StringUtils.isEmpty(day)) {
                if (Integer.parseInt(day) > dayNum) {
                    title = title.replace(DateUtil.getTimestampString(rows.getPublishTime()), "");
                }
            }
        } else if (DateUtil.getTimestampString(rows.getPublishTime()).contains("月")) {
            title = title.replace(DateUtil.getTimestampString(rows.getPublishTime()), "");
        }
        Logger.e("showLimit", "-------info-------" + title);
        if (title == null) title = "";
        // The hot layout routes the remaining text to sevenDaysView, because disView already holds
        // the source.
        if (isHot) {
            sevenDaysView.setText(Html.fromHtml(title));
        } else {
            disView.setText(Html.fromHtml(title));
        }
    }

    /**
     * fill item3
     */
    private void fillItem3(BaseViewHolder helper, Rows rows) {
        float size = PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView titleView = helper.getView(R.id.text_title);
        TextView timesView = helper.getView(R.id.text_source);
        ImageView imageVideo = helper.getView(R.id.image_video);
        ImageView image_video_bg = helper.getView(R.id.image_video_bg);
        CircleImageView sourcesView = helper.getView(R.id.image_source);
        // Without a unit argument, setTextSize uses sp, the same unit as the explicit
        // COMPLEX_UNIT_SP in fillItem32.
        titleView.setTextSize((int) size);

        FontsUtil.replaceSingleFont(titleView);
        setQuestionType(titleView, rows);
        if (TextUtils.isEmpty(rows.getVideoCover())) {
            imageVideo.setVisibility(View.GONE);
        } else {
            imageVideo.setVisibility(View.VISIBLE);
            GlideUtil.with(rows.getVideoCover(), imageVideo);
            GlideUtil.withBlur(rows.getVideoCover(), image_video_bg);
        }
        sourcesView.setVisibility(View.GONE);
        refreshComment(timesView, rows);
    }

    /**
     * live item 16
     */
    private void fillItem16(BaseViewHolder helper, final Rows rows) {
        final TextView titleView = helper.getView(R.id.text_title);
        final TextView commentView = helper.getView(R.id.text_time);
        final TextView timesView = helper.getView(R.id.text_times);
        final TextView orderView = helper.getView(R.id.text_yuyue);
        final TextView textSource = helper.getView(R.id.text_source_title);
        final TextView creatUserView = helper.getView(R.id.text_source);
        final TextView topVIew = helper.getView(R.id.text_top);
        final TextView looker_view = helper.getView(R.id.text_play_counts);
        ImageView imageVideo = helper.getView(R.id.image_video);
        ImageView image_video_bg = helper.getView(R.id.image_video_bg);
        ImageView play_view = helper.getView(R.id.image_play);

        LinearLayout ll_living = helper.getView(R.id.ll_living);
        LinearLayout mNeedPayLl = helper.getView(R.id.ll_huikan);
        LinearLayout mTostartLl = helper.getView(R.id.ll_yugao);
        final ImageView vLiving = helper.getView(R.id.img_v_live);

        final View living_line_1 = helper.getView(R.id.living_line_1);
        final View living_line_2 = helper.getView(R.id.living_line_2);
        final View living_line_3 = helper.getView(R.id.living_line_3);
        TextView mCommentVolume = helper.getView(R.id.text_comment_volume);
        TextView fllowView = helper.getView(R.id.fllowView);
        helper.addOnClickListener(R.id.image_share);
        helper.addOnClickListener(R.id.fllowView);
        if (topVIew != null) {
            ImageUtil.setTextGrayColor(topVIew);
            if ("1".equalsIgnoreCase(rows.getIsTop())) {
                topVIew.setText("置顶");
                topVIew.setVisibility(View.VISIBLE);
            } else {
                topVIew.setVisibility(View.GONE);
            }
        }

        if (vLiving != null) {
            // The literal string "null" counts as no identity info, so the verified badge is
            // hidden.
            if ("null".equals(rows.getIdentifyInfo()) || StringUtils.isEmpty(rows.getIdentifyInfo())) {
                vLiving.setVisibility(View.GONE);
            } else {
                vLiving.setVisibility(View.VISIBLE);
            }
            GlideUtil.withMipmap(R.mipmap.v, vLiving);
        }

        if (rows.getFollowedByMe() == 1) {
            fllowView.setText("已关注");
            fllowView.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        } else {
            fllowView.setText("关注");
            fllowView.setTextColor(mContext.getResources().getColor(R.color.colorPrimary_btm));
        }
        // A missing creator id, or a creator who is the logged-in user, gives INVISIBLE, which
        // keeps the button's space. Search results (searchType 1) hide it fully.
        if (rows.getCreateById() != null && !rows.getCreateById().equals(LoginKeyUtil.getBizUserId())) {
            if (searchType == 1) {
                fllowView.setVisibility(View.GONE);
            } else {
                fllowView.setVisibility(View.VISIBLE);
            }
        } else {
            fllowView.setVisibility(View.INVISIBLE);
        }
        // Whatever the branches above decide, the follow button always ends up GONE in this item.
        fllowView.setVisibility(View.GONE);

        // The check on getAnimation() keeps a recycled row from restarting a scale animation that
        // is already running on that line view.
        if (living_line_1.getAnimation() == null) {
            living_line_1.startAnimation((ScaleAnimation) AnimationUtils.loadAnimation(mContext, R.anim.living_bg_line_scale));
        }

        if (living_line_2.getAnimation() == null) {
            // The three live indicator lines start 0, 150 and 300 ms apart, so their scale
            // animations run out of phase.
            living_line_2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ScaleAnimation animation = (ScaleAnimation) AnimationUtils.loadAnimation(mContext, R.anim.living_bg_line_scale2);
                    living_line_2.startAnimation(animation);

                }
            }, 150);
        }

        if (living_line_3.getAnimation() == null) {
            living_line_3.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ScaleAnimation animation = (ScaleAnimation) AnimationUtils.loadAnimation(mContext, R.anim.living_bg_line_scale3);
                    living_line_3.startAnimation(animation);
                }
            }, 300);
        }


        ImageUtil.setViewGrayBackground(ll_living,
                R.drawable.living_bg,
                R.drawable.them_2_gray_bg);

        ImageUtil.setViewGrayBackground(mNeedPayLl,
                R.drawable.live_huikan_bg,
                R.drawable.them_2_gray_bg);
        ImageUtil.setViewGrayBackground(mTostartLl,
                R.drawable.live_yugao_bg,
                R.drawable.them_2_gray_bg);

        // Live type 1 is live now, 0 is an upcoming live with a countdown, and any other value is
        // a replay. Each branch sets all three badges, so a recycled row never shows two of them
        // at once.
        if (rows.getLiveType() == 1) {//直播中
            ll_living.setVisibility(View.VISIBLE);
            mNeedPayLl.setVisibility(View.INVISIBLE);
            mTostartLl.setVisibility(View.INVISIBLE);
            timesView.setVisibility(View.GONE);
            orderView.setVisibility(View.GONE);
        } else if (rows.getLiveType() == 0) {//预告直播

            ll_living.setVisibility(View.INVISIBLE);
            mNeedPayLl.setVisibility(View.INVISIBLE);
            mTostartLl.setVisibility(View.VISIBLE);

            orderView.setVisibility(View.VISIBLE);
            timesView.setVisibility(View.VISIBLE);

            // The timer ticks once a minute (1000 * 60 ms) until the live start time. If the start
            // time has already passed, the duration is zero or negative, and CountDownTimer goes
            // straight to onFinish, which hides the countdown.
            new CountDownTimer(rows.getLiveStartTime() - System.currentTimeMillis(), 1000 * 60) {

                @Override
                public void onTick(long millisUntilFinished) {
                    String content = "距离直播开始:" + DateUtil.getGapTime(millisUntilFinished);
                    SpannableString spannableString = new SpannableString(content);
                    // The span starts at index 7, the length of the prefix "距离直播开始:", so only the
                    // remaining time is drawn red.
                    spannableString.setSpan(new ForegroundColorSpan(Color.RED), 7, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    timesView.setText(spannableString);
                }

                @Override
                public void onFinish() {
                    timesView.setVisibility(View.GONE);
                }
            }.start();
        } else {//回看直播
            ll_living.setVisibility(View.INVISIBLE);
            mNeedPayLl.setVisibility(View.VISIBLE);
            mTostartLl.setVisibility(View.INVISIBLE);
            orderView.setVisibility(View.GONE);
            timesView.setVisibility(View.GONE);
        }

        // Modality 1 hides the play icon but keeps its space with INVISIBLE.
        if (rows.getModality() == 1) {
            play_view.setVisibility(View.INVISIBLE);
        } else {
            play_view.setVisibility(View.VISIBLE);
        }
        setQuestionType(titleView, rows);

        if (TextUtils.isEmpty(rows.getVideoCover())) {
            imageVideo.setVisibility(View.GONE);
            image_video_bg.setImageResource(R.color.black);
        } else {
            imageVideo.setVisibility(View.VISIBLE);
            GlideUtil.with(rows.getVideoCover(), imageVideo);
            GlideUtil.withBlur(rows.getVideoCover(), image_video_bg);
        }


        // When a notice type is set, the notice cover replaces any video cover set just above. An
        // empty notice cover hides the image and leaves a black background.
        if (!TextUtils.isEmpty(rows.getNoticeInterfaceType())) {
            if (TextUtils.isEmpty(rows.getNoticeCoverAddr())) {
                imageVideo.setVisibility(View.GONE);
                image_video_bg.setImageResource(R.color.black);
            } else {
                imageVideo.setVisibility(View.VISIBLE);
                GlideUtil.with(rows.getNoticeCoverAddr(), imageVideo);
                GlideUtil.withBlur(rows.getNoticeCoverAddr(), image_video_bg);
            }
        }

        // A zero watch count hides the viewer label. The text is still set, so the view stays in
        // step when it is shown again.
        looker_view.setVisibility(rows.getLiveClickCount() == 0 ? View.GONE : View.VISIBLE);
        looker_view.setText(CountUtil.judge(rows.getLiveClickCount()) + "人观看");//累积直播量
        final TextView timeView = helper.getView(R.id.text_times);
        setTimeLen(timeView, "" + rows.getTimeLen());
        final CircleImageView circleImage = helper.getView(R.id.image_source);
        GlideUtil.with(rows.getCreateUserPhoto(), circleImage);
        if (!StringUtils.isEmpty(rows.getCreateUser())) {
            textSource.setText(Html.fromHtml(rows.getCreateUser()));
        } else if (!StringUtils.isEmpty(rows.getDataSource())) {
            textSource.setText(Html.fromHtml(rows.getDataSource()));
        }
        if (!StringUtils.isEmpty(rows.getRemarks())) {
            // Remarks longer than 20 characters are cut to 20 plus "...". Empty remarks clear the
            // text so a recycled row shows nothing old.
            if (rows.getRemarks().length() > 20) {
                commentView.setText(rows.getRemarks().substring(0,20)+ "...");
            } else {
                commentView.setText(rows.getRemarks());
            }
        } else {
            commentView.setText("");
        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }
}
