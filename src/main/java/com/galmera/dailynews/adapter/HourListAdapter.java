/*
 * Binds a program schedule with two row kinds. Type 0 rows show a video program's start time and
 * title, tinted with the select colour while the program is playing. Type 1 rows show a live
 * program's hour and minute, its name, and a status button whose text and style follow the status
 * code, plus an extra tint for the clicked row. Colours are read through the stored activity, so
 * setActivity must be called before any row binds.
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

import java.util.List;

public class HourListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {

    private Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public HourListAdapter(List<HomeMultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_main_home_video_hour);
        addItemType(1, R.layout.item_list_program_hour  );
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
            default:
                break;
        }
    }
    /**
     * All colours and the button background are reset before the status branch, so a recycled row
     * does not keep the red live style. The final isClick block then decides the text colour of
     * the hour and the title.
     */
    private void fillItem1(BaseViewHolder helper, LiveProgranBean bean){
        TextView text_hour = helper.getView(R.id.text_hour);
        TextView text_title = helper.getView(R.id.text_title);
        TextView tv_live = helper.getView(R.id.tv_live);

        helper.addOnClickListener(R.id.tv_live);
        // Takes the part after the first space and keeps only hours and minutes. For example, "day
        // 08:30:00" splits into "day" and "08:30:00", then into 08, 30 and 00, which gives
        // "08:30". A value with no space, or with fewer than three colon parts, leaves text_hour
        // as the view last had it.
        if (!StringUtils.isEmpty(bean.getStartTime())){
            String[] strings = bean.getStartTime().split(" ");
            if (strings.length >1){
                String[] strings1 = strings[1].split(":");
                if (strings1.length > 2){
                    text_hour.setText(strings1[0] + ":" +strings1[1]);
                }
            }
        }

        text_title.setText(bean.getName());

        text_hour.setTextColor(activity.getResources().getColor(R.color.black));
        text_title.setTextColor(activity.getResources().getColor(R.color.black));
        tv_live.setTextColor(activity.getResources().getColor(R.color.black));
        tv_live.setBackgroundResource(R.drawable.shape_4_radius_coupon_gray);
        // Status 1 shows 回看, and status 2 shows white text on a red background. Any other value
        // shows 未开始 with the grey style set above.
        if (bean.getStatus() == 1){
            tv_live.setText("回看");
        }else if (bean.getStatus() == 2){
            // 直播中
            tv_live.setText("直播中");
            tv_live.setTextColor(activity.getResources().getColor(R.color.white));
            tv_live.setBackgroundResource(R.drawable.shape_4_radius_bg_red);
        }else {
            tv_live.setText("未开始");
        }

        if(bean.getIsClick()){
            text_hour.setTextColor(activity.getResources().getColor(R.color.tab_font_color_select));
            text_title.setTextColor(activity.getResources().getColor(R.color.tab_font_color_select));
        }else{
            text_hour.setTextColor(activity.getResources().getColor(R.color.black));
            text_title.setTextColor(activity.getResources().getColor(R.color.black));
        }
    }

    private void fillItem(BaseViewHolder helper, LiveVideoProgramBean bean) {
        TextView text_hour = helper.getView(R.id.text_hour);
        TextView text_title = helper.getView(R.id.text_title);

        text_hour.setText(bean.getStartTimeStr());
        text_title.setText(bean.getTitle());
        if(bean.isPlay()){
            text_hour.setTextColor(activity.getResources().getColor(R.color.tab_font_color_select));
            text_title.setTextColor(activity.getResources().getColor(R.color.tab_font_color_select));
        }else{
            text_hour.setTextColor(activity.getResources().getColor(R.color.textTitle));
            text_title.setTextColor(activity.getResources().getColor(R.color.textTitle));
        }
    }

}
