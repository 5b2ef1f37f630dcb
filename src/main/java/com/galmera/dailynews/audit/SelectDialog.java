/*
 * Shows a bottom dialog with up to three scroll wheels and reports the chosen value to an
 * OnConfirmCallBack. The Type picks which wheels are visible and what they list: one plain list, a
 * day plus a morning/afternoon choice, a day plus hour and minute, or year, month and day.
 * idWheelview1 is the left wheel, idWhellview3 the center and idWheelview2 the right. The change
 * listener and the confirm button both read the wheels' current positions into the *_select_value
 * fields. Confirm then builds a string and a Date from those fields for the chosen Type, calls the
 * callback and closes the dialog.
 */
package com.galmera.dailynews.audit;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ellalin.BaseUtils.DateUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.im.jiguang.chat.utils.citychoose.view.WheelView;
import com.galmera.dailynews.im.jiguang.chat.utils.citychoose.view.myinterface.OnWheelChangedListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SelectDialog implements View.OnClickListener, OnWheelChangedListener {
    private Button btnConfirm, btnCancel;
    /**
     * idWheelview1 shows left_data, idWhellview3 shows center_data and idWheelview2 shows
     * right_data; the get*Value methods depend on this pairing.
     */
    private WheelView idWheelview1, idWheelview2, idWhellview3;
    private LinearLayout viewNone;
    private List<String> left_data = new ArrayList<String>(), right_data = new ArrayList<String>(), center_data = new ArrayList<String>();
    private Activity context;
    private OnConfirmCallBack callBack;
    private Dialog maindialog;
    public enum Type {
        list, yyyyMMdd_list, yyyyMMdd_HH_mm, yyyy_MM_dd
    }

    private Type myType;
    /**
     * Holds one Date per left_data entry at the same index, filled only by initWheelViewLeft; it
     * stays null for the year/month/day layout, which builds its left list differently.
     */
    private List<Date> list_date = null;
    private Date left_select_date;
    private String left_select_value = "", right_select_value = "", center_select_value = "";

    // 是列表
    public SelectDialog(Activity context, List<String> right_data, OnConfirmCallBack callBack) {
        // The list layout shows only the right wheel, and confirm returns its selected string with
        // the current time as the Date.
        myType = Type.list;
        this.context = context;
        this.callBack = callBack;

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_select_time, null);
        btnConfirm = (Button) contentView.findViewById(R.id.btn_confirm);
        btnCancel = (Button) contentView.findViewById(R.id.btn_cancel);
        idWheelview1 = (WheelView) contentView.findViewById(R.id.id_wheelview_1);
        idWheelview2 = (WheelView) contentView.findViewById(R.id.id_wheelview_2);
        idWhellview3 = (WheelView) contentView.findViewById(R.id.id_wheelview_3);
        viewNone = (LinearLayout) contentView.findViewById(R.id.view_none);

        setUpListener();

        this.right_data = right_data;
        // Only the right wheel remains visible, so only right_data needs to be set here.
        idWheelview1.setVisibility(View.GONE);
        idWhellview3.setVisibility(View.GONE);
        initWheelViewRight(right_data);

        maindialog = new Dialog(context, R.style.dialog_lhp);
        maindialog.getWindow().setWindowAnimations(R.style.mystyle); // 添加动画

        maindialog.setContentView(contentView);
        maindialog.setCanceledOnTouchOutside(true);

        idWheelview1.setVisibleItems(7);
        idWheelview2.setVisibleItems(7);
    }

    // 年月日
    public SelectDialog(Activity context, Type myType, OnConfirmCallBack callBack) {
        this.context = context;
        this.callBack = callBack;

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_select_time, null);
        btnConfirm = (Button) contentView.findViewById(R.id.btn_confirm);
        btnCancel = (Button) contentView.findViewById(R.id.btn_cancel);
        idWheelview1 = (WheelView) contentView.findViewById(R.id.id_wheelview_1);
        idWheelview2 = (WheelView) contentView.findViewById(R.id.id_wheelview_2);
        idWhellview3 = (WheelView) contentView.findViewById(R.id.id_wheelview_3);
        viewNone = (LinearLayout) contentView.findViewById(R.id.view_none);

        setUpListener();

        this.myType = myType;

        switch (myType) {
            case list:

                break;
            case yyyyMMdd_list:// 年月日-上下午

                // The center wheel is hidden, leaving the day wheel on the left and the
                // morning/afternoon wheel on the right.
                idWhellview3.setVisibility(View.GONE);
                List<String> time = new ArrayList<String>();
                time.add("上午");
                time.add("下午");
                initWheelViewLeft();
                initWheelViewRight(time);

                break;
            case yyyyMMdd_HH_mm:// 年月日-时分

                List<String> hours = new ArrayList<String>();
                int hourse = 0;
                Calendar calendar = Calendar.getInstance();
                hourse = calendar.get(Calendar.HOUR_OF_DAY);
                // Hours are zero-padded to two digits, so index i holds hour i and the current
                // hour can be selected by its number; for example, index 9 holds "09".
                for (int i = 0; i < 24; i++) {
                    hours.add((i < 10 ? "0" + i : i) + "");
                }
                List<String> minutes = new ArrayList<String>();
                int mins = calendar.get(Calendar.MINUTE);
                for (int i = 0; i < 60; i++) {
                    minutes.add((i < 10 ? "0" + i : i) + "");
                }

                initWheelViewLeft();
                initWheelViewCenter(hours);
                initWheelViewRight(minutes);

                // idWhellview3 is the center wheel holding hours and idWheelview2 the right wheel
                // holding minutes, so each is set to the matching current value.
                idWhellview3.setCurrentItem(hourse);
                idWheelview2.setCurrentItem(mins);

                break;

            case yyyy_MM_dd:// 年月日-年月日

                List<String> years = new ArrayList<String>();
                Calendar c = Calendar.getInstance();
                int cur_year = c.get(Calendar.YEAR);
                int year = cur_year - 20;
                int center = 0;
                // Builds 41 years centered on this one: with current year Y the list runs from
                // Y-20 to Y+20, so center ends up as 20.
                for (int i = 0; i <= 40; i++) {
                    years.add((year + i) + "年");
                    if (year + i == cur_year) {
                        center = i;
                    }
                }
                List<String> months = new ArrayList<String>();
                int cur_month = c.get(Calendar.MONTH) + 1;
                int month = 0;
                for (int i = 1; i <= 12; i++) {
                    months.add((i < 10 ? "0" + i : i) + "月");
                    if (cur_month == i) {
                        month = i - 1;
                    }
                }
                List<String> days = new ArrayList<String>();
                int cur_day = c.get(Calendar.DATE);
                // The day list always holds 31 entries; getCenterValue and getRightValue move the
                // selection back when the chosen month is shorter.
                for (int i = 1; i <= 31; i++) {
                    days.add((i < 10 ? "0" + i : i) + "日");
                }

                initWheelViewLeft2(years);
                initWheelViewCenter(months);
                initWheelViewRight(days);

                idWheelview1.setCurrentItem(center);
                idWhellview3.setCurrentItem(month);
                // Days start at "01日", so day d is at index d - 1.
                idWheelview2.setCurrentItem(cur_day - 1);
                break;
        }

        maindialog = new Dialog(context, R.style.dialog_lhp);
        maindialog.getWindow().setWindowAnimations(R.style.mystyle); // 添加动画

        maindialog.setContentView(contentView);
        maindialog.setCanceledOnTouchOutside(true);

        idWheelview1.setVisibleItems(7);
        idWheelview2.setVisibleItems(7);
        idWhellview3.setVisibleItems(7);
    }

    /**
     * Lists every day from January 1 of last year through December 31 of next year, together with
     * a Date for each, and selects today.
     */
    private void initWheelViewLeft() {

        List<String> list = new ArrayList<>();
        list_date = new ArrayList<>();
        Date date;
        int index = 0;
        int curYear = Calendar.getInstance().get(Calendar.YEAR);
        // This first string is not zero-padded, but parsing accepts it; each following string
        // comes from getDateStr, which uses the padded pattern that today is also formatted with.
        String nextDate = (curYear - 1) + "年1月1日";
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        String today = format.format(new Date());
        try {
            do {
                date = format.parse(nextDate);
                // Days of the current year drop the 5-character year prefix and keep only the
                // month and day, with today's entry replaced by "今天"; days of other years keep the
                // full string.
                if (nextDate.startsWith("" + curYear)) {
                    if (nextDate.equals(today)) {
                        list.add("今天");
                        index = list.size() - 1;
                    } else {
                        list.add(nextDate.substring(5));
                    }
                } else {
                    list.add(nextDate);
                }
                list_date.add(date);
                nextDate = getDateStr(nextDate, 1);
            } while (!nextDate.startsWith("" + (curYear + 2)));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        left_data = list;
        StringWheelAdapter wheelAdapter = new StringWheelAdapter(context, list);
        idWheelview1.setViewAdapter(wheelAdapter);
        idWheelview1.setCyclic(true);
        idWheelview1.setCurrentItem(index);

        // These start from entry 0, not today, but getLeftValue reloads both from the wheel
        // position on change and on confirm.
        left_select_value = left_data.get(0);
        left_select_date = list_date.get(0);
    }

    private void initWheelViewLeft2(List<String> list) {
        left_data = list;
        StringWheelAdapter wheelAdapter = new StringWheelAdapter(context, list);
        idWheelview1.setViewAdapter(wheelAdapter);
        // Unlike the day wheel, the year wheel does not wrap around, and list_date is left
        // unchanged, so no Date is set for it here.
        idWheelview1.setCyclic(false);
        left_select_value = left_data.get(0);
    }

    private void initWheelViewRight(List<String> list) {
        this.right_data = list;
        StringWheelAdapter wheelAdapter = new StringWheelAdapter(context, list);
        idWheelview2.setViewAdapter(wheelAdapter);
        idWheelview2.setCyclic(false);
        right_select_value = right_data.get(0);
    }

    private void initWheelViewCenter(List<String> list) {
        this.center_data = list;
        StringWheelAdapter wheelAdapter = new StringWheelAdapter(context, list);
        idWhellview3.setViewAdapter(wheelAdapter);
        idWhellview3.setCyclic(false);
        center_select_value = center_data.get(0);
    }

    private void setUpListener() {
        btnConfirm.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        idWheelview1.addChangingListener(this);
        idWheelview2.addChangingListener(this);
        idWhellview3.addChangingListener(this);
        // A touch on the empty area cancels the dialog; returning false leaves the event to any
        // other handling.
        viewNone.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                maindialog.cancel();
                return false;
            }
        });
    }

    public void showDialog() {
        if (maindialog != null) {
            maindialog.show();
            Window window = maindialog.getWindow();
            // These window settings are applied after show() and make the dialog span the full
            // width at the bottom of the screen with no padding.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(lp);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                String value = "";
                Date date = null;

                switch (myType) {
                    case list:

                        // Each get*Value call rereads its wheel's current position, so the values
                        // do not depend on a change callback having fired.
                        getRightValue();
                        value = right_select_value;
                        date = Calendar.getInstance().getTime();
                        break;
                    case yyyyMMdd_list:// 年月日-上下午

                        getLeftValue();
                        getRightValue();

                        value = left_select_value + " " + right_select_value;
                        date = left_select_date;

                        break;

                    case yyyyMMdd_HH_mm:// 年月日-时分

                        getLeftValue();
                        getCenterValue();
                        getRightValue();

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        // The left day is always reformatted as yyyy-MM-dd, whatever its label,
                        // then the hour and minute follow; for example, hour "09" and minute "30"
                        // add " 09:30".
                        value = sdf.format(left_select_date) + " " + center_select_value + ":" + right_select_value;
                        date = left_select_date;
                        break;

                    case yyyy_MM_dd:// 年月日-年月日

                        getLeftValue();
                        getCenterValue();
                        getRightValue();

                        // Joins the three labels, which already carry their 年, 月 and 日 suffixes;
                        // the Date passed with it is simply the current time, not the selected
                        // day.
                        value = left_select_value + center_select_value + right_select_value;
                        date = Calendar.getInstance().getTime();
                        break;
                }

                // The callback runs before the dialog is cancelled, and every Type except
                // yyyy_MM_dd returns a date from the left wheel or the current time.
                callBack.call(value, date);
                maindialog.cancel();
                break;
            case R.id.btn_cancel:
                if (maindialog != null) {
                    maindialog.cancel();
                }
                break;
        }
    }

    /**
     * Shifts a "yyyy年MM月dd日" string by the given number of days using calendar days. For
     * example, 2023年12月31日 with +1 gives 2024年01月01日. An unparseable input leaves date null and
     * throws.
     */
    public static String getDateStr(String date1, int day) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Date date = null;
        try {
            date = sdf.parse(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Calendar day steps keep daylight saving changes from repeating or skipping a date.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, day);
        Date date2 = cal.getTime();
        sdf = new SimpleDateFormat("yyyy年MM月dd日");
        String date3 = sdf.format(date2);
        return date3;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Wheels are matched by reference, so each wheel updates only its own selected value.
        if (wheel == idWheelview1) {
            getLeftValue();
        } else if (wheel == idWheelview2) {
            getRightValue();
        } else if (wheel == idWhellview3) {
            getCenterValue();
        }
    }

    private void getCenterValue() {//左边
        int index = idWhellview3.getCurrentItem();
        center_select_value = center_data.get(index);
        if (myType == Type.yyyy_MM_dd) {
            // For the year/month/day layout, a chosen day beyond the month's length moves the day
            // wheel back. For example, if getLastDayOfMonth returns "28" while "31日" is selected,
            // the loop finds "28日" at index 27 and selects it.
            String day = DateUtil.getLastDayOfMonth(Integer.valueOf(left_select_value.replace("年", "")), Integer.valueOf(center_select_value.replace("月", "")));
            if (Integer.valueOf(day) < Integer.valueOf(right_select_value.replace("日", ""))) {
                for (int i = 0; i < right_data.size(); i++) {
                    if (right_data.get(i).equals(day + "日")) {
                        idWheelview2.setCurrentItem(i);
                        break;
                    }
                }
            }
        }
    }

    private void getRightValue() {//右边
        int index = idWheelview2.getCurrentItem();
        right_select_value = right_data.get(index);
        if (myType == Type.yyyy_MM_dd) {
            // Applies the same month-length limit when the day wheel itself changes, so a day past
            // the end of the selected month is moved back to the last valid day.
            String day = DateUtil.getLastDayOfMonth(Integer.valueOf(left_select_value.replace("年", "")), Integer.valueOf(center_select_value.replace("月", "")));
            if (Integer.valueOf(day) < Integer.valueOf(right_select_value.replace("日", ""))) {
                for (int i = 0; i < right_data.size(); i++) {
                    if (right_data.get(i).equals(day + "日")) {
                        idWheelview2.setCurrentItem(i);
                        break;
                    }
                }
            }
        }
    }

    private void getLeftValue() {//最左边
        int index = idWheelview1.getCurrentItem();
        left_select_value = left_data.get(index);
        // The Date is only updated when there is a list of dates, that is, for the day wheel built
        // by initWheelViewLeft; the year wheel leaves left_select_date as it was.
        if (list_date != null) {
            left_select_date = list_date.get(index);
        }

    }

    /**
     * time is the text built on confirm, and date is the chosen day for the day-based layouts or
     * the current time otherwise.
     */
    public interface OnConfirmCallBack {
        public void call(String time, Date date);
    }
}
