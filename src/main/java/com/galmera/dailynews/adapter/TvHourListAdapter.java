/*
 * Renders hourly program-list rows of two kinds in a multi-type list. Type 0 rows show a video
 * program's start time and title, highlighted while that program plays. Type 1 rows work out a
 * broadcast status from the current time and the program's date, start, end and recording URL,
 * store that status on the item, and style an action label from it. Every color lookup goes
 * through the activity field, so setActivity must be called before any row is bound.
 */
package com.galmera.dailynews.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;
import com.galmera.dailynews.live.entity.LiveProgranBean;
import com.galmera.dailynews.live.entity.LiveVideoProgramBean;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TvHourListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {


    /**
     * Not set by the constructor; both bind methods read resources through it, so rows bound
     * before setActivity has run cannot be colored.
     */
    private Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Maps view type 0 to the video-hour layout and type 1 to the program-hour layout. convert
     * casts by type without checking, so a type-0 item must be a LiveVideoProgramBean and a type-1
     * item a LiveProgranBean.
     */
    public TvHourListAdapter(List<HomeMultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_main_home_video_hour);
        addItemType(1, R.layout.item_list_program_hour);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {
        switch (item.getItemType()) {
            case 0:
                fillItem(helper, (LiveVideoProgramBean) item);
                break;
            case 1:
                fillItem1(helper, (LiveProgranBean) item);
                break;
        }
    }

    private void fillItem1(BaseViewHolder helper, LiveProgranBean item) {
        TextView hour = helper.getView(R.id.text_hour);
        TextView title = helper.getView(R.id.text_title);
        TextView tvLive = helper.getView(R.id.tv_live);
        // Registers the label as a child view, so the adapter library routes taps on it to its
        // item-child click listener rather than the row click.
        helper.addOnClickListener(R.id.tv_live);
        // status: 0 = no playback, 1 = playback available, 2 = live, 3 = not started
        item.setStatus(3);
        if (!StringUtils.isEmpty(item.getStartTime())) {
            hour.setText(item.getStartTime());
            try {
                // Takes the first 11 characters of the live date (the date and its separator),
                // then appends the "HH:mm" time and ":00". For example, a start of "09:30" and an
                // end of "10:00" give the same date followed by 09:30:00 and 10:00:00.
                String start0 = item.getLiveDate().substring(0, 11) + item.getStartTime() + ":00";
                String end0 = item.getLiveDate().substring(0, 11) + item.getEndTime() + ":00";
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String nowTime = sdf.format(new Date());
                // Plain string comparison orders these correctly because both sides use the same
                // fixed-width pattern. Tracing it: at 09:45 on that date the current time is past
                // the start but not past the end, so the status is 2. At 10:05 it is past the end,
                // so the status is 0 or 1 depending on the record URL.
                if (nowTime.compareTo(start0) < 0) {
                    item.setStatus(3);
                } else if (nowTime.compareTo(end0) > 0) {
                    if (item.getRecordUrl() == null || "".equals(item.getRecordUrl())) {
                        item.setStatus(0);
                    } else
                        item.setStatus(1);
                } else {
                    item.setStatus(2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        title.setText(item.getTitle());

        // Colors and background are reset on every bind because rows are recycled; otherwise a red
        // live background from an earlier item would stay on a reused row.
        hour.setTextColor(activity.getResources().getColor(R.color.black));
        title.setTextColor(activity.getResources().getColor(R.color.black));
        tvLive.setTextColor(activity.getResources().getColor(R.color.white));
        tvLive.setBackgroundResource(R.drawable.shape_4_radius_coupon_gray);
        if (item.getStatus() == 0) {
            tvLive.setText("回听");
        } else if (item.getStatus() == 1) {
            tvLive.setText("回听");
            tvLive.setBackgroundResource(R.drawable.shape_4_radius_bg_blue);
        } else if (item.getStatus() == 2) {
            tvLive.setText("直播中");
            hour.setTextColor(activity.getResources().getColor(R.color.tab_font_color_select));
            title.setTextColor(activity.getResources().getColor(R.color.tab_font_color_select));
            tvLive.setBackgroundResource(R.drawable.shape_4_radius_bg_red);
        } else if (item.getStatus() == 3) {
            tvLive.setText("未开始");
        }
        // Applied last, so the click state decides the final hour and title color. A live row that
        // is not clicked ends up black even after the status-2 branch highlighted it.
        if (item.getIsClick()) {
            hour.setTextColor(activity.getResources().getColor(R.color.tab_font_color_select));
            title.setTextColor(activity.getResources().getColor(R.color.tab_font_color_select));
        } else {
            hour.setTextColor(activity.getResources().getColor(R.color.black));
            title.setTextColor(activity.getResources().getColor(R.color.black));
        }
    }

    /**
     * Both text colors are set in each branch, so a recycled row never keeps the highlight of a
     * previously playing item.
     */
    private void fillItem(BaseViewHolder helper, LiveVideoProgramBean item) {
        TextView hour = helper.getView(R.id.text_hour);
        TextView title = helper.getView(R.id.text_title);
        hour.setText(item.getStartTimeStr());
        title.setText(item.getTitle());
        if (item.isPlay()) {
            hour.setTextColor(activity.getResources().getColor(R.color.tab_font_color_select));
            title.setTextColor(activity.getResources().getColor(R.color.tab_font_color_select));
        } else {
            hour.setTextColor(activity.getResources().getColor(R.color.textTitle));
            title.setTextColor(activity.getResources().getColor(R.color.textTitle));
        }
    }
}
