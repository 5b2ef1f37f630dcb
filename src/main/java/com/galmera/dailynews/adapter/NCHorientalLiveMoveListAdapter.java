/*
 * Binds live-stream cards for a horizontal list, where item types 0 and 1 each have their own
 * layout but share one fill routine. Each bind starts a staggered three-bar scale animation and
 * picks one of three status badges from the item's live type. It runs a per-view countdown for
 * streams not yet started, loads the cover plus a blurred copy as background, and shows the viewer
 * count. The countdown timer is kept as a tag on text_times, so each rebind of the same view
 * cancels the earlier timer before a new badge is chosen.
 */
package com.galmera.dailynews.adapter;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.ImageUtil;
import com.galmera.dailynews.util.StringUtils;

import java.util.List;

public class NCHorientalLiveMoveListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {


    public NCHorientalLiveMoveListAdapter(List<HomeMultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_main_home_horiental_live_move_scroll_more_nc);
        addItemType(1, R.layout.item_main_home_horiental_live_move_scroll_more_nc_);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {
        // Any other item type is left unbound; the cast to Rows requires every item of type 0 or 1
        // to be a Rows.
        switch (item.getItemType()) {
            case 0:
            case 1:
                fillItem(helper, (Rows) item);
                break;
        }
    }

    private void fillItem(BaseViewHolder helper, Rows item) {
        TextView titleText = helper.getView(R.id.text_title);
        ImageView videoImage = helper.getView(R.id.image_video);
        ImageView videoBgImage = helper.getView(R.id.image_video_bg);
        TextView playCountsText = helper.getView(R.id.text_play_counts);
        LinearLayout livingLayout = helper.getView(R.id.ll_living);
        LinearLayout huikanLayout = helper.getView(R.id.ll_huikan);
        LinearLayout yugaoLayout = helper.getView(R.id.ll_yugao);
        final TextView text_times = helper.getView(R.id.text_times);

        final View livingLine1 = helper.getView(R.id.living_line_1);
        final View livingLine2 = helper.getView(R.id.living_line_2);
        final View livingLine3 = helper.getView(R.id.living_line_3);

        // Each bar starts only when it has no animation attached, so rebinding a recycled row does
        // not restart a running wave.
        if (livingLine1.getAnimation() == null) {
            Animation livingBgScaleAnimation1 = AnimationUtils.loadAnimation(mContext, R.anim.living_bg_line_scale);
            livingLine1.startAnimation((ScaleAnimation) livingBgScaleAnimation1);
        }

        if (livingLine2.getAnimation() == null) {
            // The 150 ms and 300 ms delays stagger the second and third bars behind the first.
            livingLine2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation livingBgScaleAnimation1 = AnimationUtils.loadAnimation(mContext, R.anim.living_bg_line_scale2);
                    livingLine2.startAnimation((ScaleAnimation) livingBgScaleAnimation1);
                }
            }, 150);
        }


        if (livingLine3.getAnimation() == null) {
            livingLine3.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation livingBgScaleAnimation1 = AnimationUtils.loadAnimation(mContext, R.anim.living_bg_line_scale3);
                    livingLine3.startAnimation((ScaleAnimation) livingBgScaleAnimation1);
                }
            }, 300);
        }

        ImageUtil.setViewGrayBackground(livingLayout, R.drawable.living_bg, R.drawable.them_2_gray_bg);
        ImageUtil.setViewGrayBackground(huikanLayout, R.drawable.live_huikan_bg, R.drawable.them_2_gray_bg);
        ImageUtil.setViewGrayBackground(yugaoLayout, R.drawable.live_yugao_bg, R.drawable.them_2_gray_bg);

        // A recycled view may still carry the timer of a previously bound item; stop it first.
        Object oldTimer = text_times.getTag(R.id.text_times);
        if (oldTimer instanceof CountDownTimer) {
            ((CountDownTimer) oldTimer).cancel();
        }
        // Cleared so that live types other than 0 leave no timer attached to the view.
        text_times.setTag(R.id.text_times, null);

        // Live type 1 or 10 shows the living badge, 0 shows the yugao badge with the countdown,
        // and any other value shows the huikan badge; INVISIBLE keeps the hidden badges' space.
        if (item.getLiveType() == 1 || item.getLiveType() == 10) {
            livingLayout.setVisibility(View.VISIBLE);
            huikanLayout.setVisibility(View.INVISIBLE);
            yugaoLayout.setVisibility(View.INVISIBLE);
            text_times.setVisibility(View.GONE);
        } else if (item.getLiveType() == 0) {
            livingLayout.setVisibility(View.INVISIBLE);
            huikanLayout.setVisibility(View.INVISIBLE);
            yugaoLayout.setVisibility(View.VISIBLE);
            text_times.setVisibility(View.VISIBLE);
            // A new timer is started on every bind and kept on text_times, so the next bind of
            // this view cancels it.
            text_times.setTag(R.id.text_times, new CountDownTimer(item.getLiveStartTime() - System.currentTimeMillis(), 1000 * 60) {
                // The duration is the start time minus now, ticking every 60000 ms so the label
                // changes once a minute; if the start has already passed the duration is zero or
                // negative, and CountDownTimer then calls onFinish at once, hiding the label.
                @Override
                public void onTick(long millisUntilFinished) {
                    String txt = "距离直播开始:" + DateUtil.getGapTime(millisUntilFinished);
                    SpannableString spannableString = new SpannableString(txt);
                    // The span starts at index 7, the length of the fixed prefix, so only the
                    // remaining-time part turns red; a 10-character gap string gives a
                    // 17-character text and a span from 7 to 17.
                    spannableString.setSpan(new ForegroundColorSpan(Color.RED),
                            7, txt.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //调色
                    text_times.setText(spannableString);
                }

                @Override
                public void onFinish() {
                    // Hides the countdown once the start time is reached.
                    text_times.setVisibility(View.GONE);
                }
            }.start());
        } else {
            livingLayout.setVisibility(View.INVISIBLE);
            huikanLayout.setVisibility(View.VISIBLE);
            yugaoLayout.setVisibility(View.INVISIBLE);
            text_times.setVisibility(View.GONE);
        }
        // Without a cover path the cover is hidden and the background falls back to black;
        // otherwise the same path feeds both the sharp cover and the blurred background.
        if (TextUtils.isEmpty(item.getTitleFilePath())) {
            videoImage.setVisibility(View.GONE);
            videoBgImage.setImageResource(R.color.black);
        } else {
            videoImage.setVisibility(View.VISIBLE);
            GlideUtil.with(item.getTitleFilePath(),
                    videoImage);
            GlideUtil.withBlur(item.getTitleFilePath(),
                    videoBgImage);
        }
        titleText.setText(item.getTitle());
        // A zero count hides the label; the text below is written in both cases.
        if (item.getLiveClickCount() == 0){
            playCountsText.setVisibility(View.GONE);
        }else {
            playCountsText.setVisibility(View.VISIBLE);
        }
        playCountsText.setText(CountUtil.judge(item.getLiveClickCount()) + "人观看");
    }

    /**
     * Shows a formatted duration only when timeMatch accepts the string, otherwise clears and
     * collapses the label so a recycled row keeps no earlier time.
     */
    public void setVideoTimeLen(TextView textView, String timeS) {
        if (timeMatch(timeS)) {
            textView.setText(DateUtil.formatTimeS(Long.parseLong(timeS)));
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setText("");
            textView.setVisibility(View.GONE);
        }
    }

    public boolean timeMatch(String timeString) {
        // Accepts a non-empty integer string other than exactly "0": "125" passes, while "" and
        // "0" fail.
        return !StringUtils.isEmpty(timeString) && StringUtils.isInteger(timeString) && !"0".equals(timeString);
    }


}
