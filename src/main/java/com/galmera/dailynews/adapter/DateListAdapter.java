/*
 * Renders a row of dates, each with a weekday and a short date, and highlights the chosen one.
 * fillItem compares the item's yyyy-MM-dd date with each date from two days before through two
 * days after today, and swaps in the matching relative-day label. Other dates are cut down to
 * month and day. setActivity must be called before any row binds, because colors and sizes are
 * read from the activity's resources.
 */
package com.galmera.dailynews.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.LivingDateEntity;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import unnamed.HighlightColors;

public class DateListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {
    private Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public  DateListAdapter(List<HomeMultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_main_home_video_date);
    }
    @Override protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {
        switch (item.getItemType()){
            case 0:
                fillItem(helper, (LivingDateEntity) item);
                break;
        }
    }

    private void fillItem(BaseViewHolder helper, LivingDateEntity item) {
        TextView text_weekday=helper.getView(R.id.text_weekday);
        TextView text_time=helper.getView(R.id.text_time);

        text_weekday.setText(item.getWeekday());

        // A new formatter is built per bind. Its pattern must match the format of item.getDate(),
        // or none of the relative labels will apply.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Calendar c = Calendar.getInstance();
        String content=item.getDate();
        // Each check starts from a fresh Calendar.getInstance() because add changes the calendar
        // in place. Reusing it would accumulate the offsets.
        c.add(Calendar.DAY_OF_YEAR,-2);
        if(item.getDate().equals(sdf.format(c.getTime())))
            content="前天";

        c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR,-1);
        if(item.getDate().equals(sdf.format(c.getTime())))
            content="昨天";

        c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR,0);
        if(item.getDate().equals(sdf.format(c.getTime())))
            content="今天";

        c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR,1);
        if(item.getDate().equals(sdf.format(c.getTime())))
            content="明天";

        c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR,2);
        if(item.getDate().equals(sdf.format(c.getTime())))
            content="后天";

        // The relative labels are two characters long and are shown as they are. A full yyyy-MM-dd
        // string is ten characters, so dropping its first five characters (the year and its dash)
        // leaves MM-dd.
        if(content.length()>2)
            text_time.setText(content.substring(5));
        else
        text_time.setText(content);

        // Both branches set the colors, so a recycled row does not keep the highlight.
        if(item.isChose()){
            text_weekday.setTextColor(activity.getResources().getColor(HighlightColors.currentTextColor));
            text_time.setTextColor(activity.getResources().getColor(HighlightColors.currentTextColor));
        }else{
            text_weekday.setTextColor(activity.getResources().getColor(R.color.textTitle));
            text_time.setTextColor(activity.getResources().getColor(R.color.textTitle));
        }

        // Only today's label uses the larger textsiz_7 dimension.
        if(content.equals("今天")){
            text_time.setTextSize(activity.getResources().getDimensionPixelSize(R.dimen.textsiz_7));
        }else{
            text_time.setTextSize(activity.getResources().getDimensionPixelSize(R.dimen.textsiz_6));
        }

    }

}
