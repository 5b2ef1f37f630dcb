/*
 * Binds the practice main screen's mixed list. Type 0 inflates a row of two live cards, and type 1
 * shows a recruit item's title, image and recruiting label. Type 3 shows a service activity with
 * participant counts, a countdown, its date range and a status badge. convert casts each entity to
 * the bean for its type, so type and class must agree. setActivity must run before type 0 rows
 * bind, because their inflater uses that activity.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.volunteer.bean.PracticeMainBean;
import com.galmera.dailynews.volunteer.bean.ServiceActBean;

import java.util.List;

public class PracticeMainAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {

    /**
     * Context for the LayoutInflater in fillItem0; it stays null until setActivity runs.
     */
    private Activity activity;

    public PracticeMainAdapter(List<HomeMultiItemEntity> data) {
        super(data);

        addItemType(0, R.layout.item_volunteer_live);
        addItemType(1, R.layout.item_volunteer_recruit);
        addItemType(3, R.layout.item_service_avtivity);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {

        // Only types 0, 1 and 3 are handled; any other type is left unbound.
        switch (item.getItemType()) {
            case 0:
                fillItem0(helper, (PracticeMainBean) item);
                break;
            case 1:
                fillItem1(helper, (PracticeMainBean) item);
                break;
            case 3:
                fillItem3(helper, (ServiceActBean) item);
                break;
        }
    }

    private void fillItem3(BaseViewHolder helper, final ServiceActBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvType = helper.getView(R.id.tv_task_type);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvNumber1 = helper.getView(R.id.tv_number1);
        TextView tvNumber2 = helper.getView(R.id.tv_number2);
        TextView tvDay = helper.getView(R.id.tv_day);
        TextView tvHous = helper.getView(R.id.tv_hous);
        TextView tvMins = helper.getView(R.id.tv_mins);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvAddress = helper.getView(R.id.tv_address);

        LinearLayout bonusPointsLayout = helper.getView(R.id.bonus_points_layout);
        // The bonus points row is hidden on every bind in this adapter.
        bonusPointsLayout.setVisibility(View.GONE);

        String title = item.getTitle();
        tvTitle.setText(title);
        tvName.setText(item.getTeamName());
        // Concatenating with "" turns the join number into a String before it reaches setText.
        tvNumber1.setText("" + item.getJoinNumber());
        tvNumber2.setText("/" + item.getTargetNumber());
        // The result is split on "-" into day, hour and minute parts, so "2-5-30" fills 2, 5 and
        // 30. An empty result shows 0 in all three fields.
        String time = DateUtil.remainingTime(item.getRecruitEndTime());
        if (StringUtils.isEmpty(time)) {
            tvDay.setText("0");
            tvHous.setText("0");
            tvMins.setText("0");
        } else {
            tvDay.setText(time.split("-")[0]);
            tvHous.setText(time.split("-")[1]);
            tvMins.setText(time.split("-")[2]);
        }
        // Missing dates leave blanks around the separator. Only an end date gives a leading " - ",
        // only a begin date gives a trailing " 至 ", and both give begin 至 end.
        if (StringUtils.isEmpty(item.getBeginTime()) && StringUtils.isEmpty(item.getEndTime())) {
            tvTime.setText(" - ");
        } else if (StringUtils.isEmpty(item.getBeginTime())) {
            tvTime.setText(" - " + DateUtil.getyyyy_MM_ddTime(item.getEndTime()));
        } else if (StringUtils.isEmpty(item.getEndTime())) {
            tvTime.setText(DateUtil.getyyyy_MM_ddTime(item.getBeginTime()) + " 至 ");
        } else {
            tvTime.setText(DateUtil.getyyyy_MM_ddTime(item.getBeginTime()) + " 至 " + DateUtil.getyyyy_MM_ddTime(item.getEndTime()));
        }

        tvAddress.setText(item.getAddress());

        String stateType = item.getStateType();

        // The badge is reset to blue and hidden on each bind, so a recycled view starts from a
        // known state. Only the branches below show or recolor it.
        tvType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_volunter_blue));
        tvType.setTextColor(mContext.getResources().getColor(R.color.blue_day));

        tvType.setVisibility(View.GONE);

        // A non-empty stateType picks the badge by code: 2 and 4 stay blue, and 3 and 5 turn red.
        // Any other code leaves the badge hidden.
        if (!StringUtils.isEmpty(stateType)) {
            switch (stateType) {
                case "2":
                    tvType.setVisibility(View.VISIBLE);
                    tvType.setText("招募中");
                    break;
                case "3":
                    tvType.setVisibility(View.VISIBLE);
                    tvType.setText("停止招募");
                    tvType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_volunter_red));
                    tvType.setTextColor(mContext.getResources().getColor(R.color.red));
                    break;
                case "4":
                    tvType.setVisibility(View.VISIBLE);
                    tvType.setText("进行中");
                    break;
                case "5":
                    tvType.setVisibility(View.VISIBLE);
                    tvType.setText("已结束");
                    tvType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_volunter_red));
                    tvType.setTextColor(mContext.getResources().getColor(R.color.red));
                    break;
            }
        } else {
            // Without stateType, the recruit state decides: "0" keeps the badge hidden, "2" shows
            // 停止招募 in red, and "1" derives the label from the recruit and activity time windows.
            switch (item.getRecruitState()) {
                case "0":
                    //非服务状态
                    tvType.setVisibility(View.GONE);
                    break;
                case "1":
                    //启用
                    tvType.setVisibility(View.VISIBLE);
                    // All four times are parsed by stringToLong, and the checks below run in
                    // order, with each later match overwriting the label text. For example, if now
                    // is past the recruit end but inside the activity window, the text ends as
                    // 进行中. A time before the recruit start hides the badge, even though later
                    // checks may still set its text.
                    long time_text = DateUtil.stringToLong("" + item.getRecruitTime());
                    long time_text1 = DateUtil.stringToLong("" + item.getRecruitEndTime());

                    long time_text2 = DateUtil.stringToLong("" + item.getBeginTime());
                    long time_text3 = DateUtil.stringToLong("" + item.getEndTime());

                    //非服务状态
                    if (System.currentTimeMillis() < time_text) {
                        tvType.setVisibility(View.GONE);
                    }

                    //招募中
                    if ((System.currentTimeMillis() >= time_text) && (System.currentTimeMillis() <= time_text1)) {
                        tvType.setText("招募中");
                    }
                    //招募结束
                    if (System.currentTimeMillis() > time_text1) {
                        tvType.setText("招募结束");
                        tvType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_volunter_red));
                        tvType.setTextColor(mContext.getResources().getColor(R.color.red));
                    }
                    //进行中
                    if ((System.currentTimeMillis() >= time_text2) && (System.currentTimeMillis() <= time_text3)) {
                        tvType.setText("进行中");
                    }
                    //活动结束
                    if (System.currentTimeMillis() > time_text3) {
                        tvType.setText("已结束");
                        tvType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_volunter_red));
                        tvType.setTextColor(mContext.getResources().getColor(R.color.red));
                    }

                    break;
                case "2":
                    //停用
                    tvType.setVisibility(View.VISIBLE);
                    tvType.setText("停止招募");
                    tvType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_volunter_red));
                    tvType.setTextColor(mContext.getResources().getColor(R.color.red));
                    break;
            }
        }

    }


    private void fillItem0(BaseViewHolder helper, PracticeMainBean item) {
        LinearLayout llLive = helper.getView(R.id.ll_live);
        LinearLayout llMore = helper.getView(R.id.ll_live_more);

        // One params object with weight 1 is shared by both inflated views, so they split llLive's
        // space evenly.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);

        // For this type, the "more" link is always hidden and the live row always shown.
        llMore.setVisibility(View.GONE);
        llLive.setVisibility(View.VISIBLE);
        // Clears llLive and then adds two placeholder views, so each rebind shows exactly two.
        llLive.removeAllViews();
        for (int i = 0; i < 2; i++) {
            // The view is inflated with the activity from setActivity and no parent, so its layout
            // params are assigned explicitly on the next line.
            View v = LayoutInflater.from(activity).inflate(R.layout.item_volunteer_live_content, null, false);
            v.setLayoutParams(params2);
            llLive.addView(v);
            ImageView imageView = v.findViewById(R.id.image_view);
            ImageView tvStatus = v.findViewById(R.id.live_status);
            TextView tvTitle = v.findViewById(R.id.tv_title);
            TextView tvNumber = v.findViewById(R.id.tv_num);

        }


    }

    private void fillItem1(BaseViewHolder helper, final PracticeMainBean item) {
        TextView tvTitle = helper.getView(R.id.text_title);
        TextView tvSrouce = helper.getView(R.id.text_source);
        ImageView imageView = helper.getView(R.id.image_view);

        tvTitle.setText(item.getTitle());
        GlideUtil.with(item.getImgUrl(), imageView);


        // recruitState is numeric here: 0 gives 未招募, 1 gives 招募中, and any other value gives 停止招募.
        if (item.getRecruitState() == 0) {
            tvSrouce.setText("未招募");
        } else if (item.getRecruitState() == 1) {
            tvSrouce.setText("招募中");
        } else {
            tvSrouce.setText("停止招募");
        }
    }



}
