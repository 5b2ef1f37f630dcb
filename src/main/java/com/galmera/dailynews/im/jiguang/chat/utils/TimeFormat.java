/*
 * Formats a message timestamp relative to the current calendar date. Separately, it checks whether
 * a date string lies more than three days in the past.
 */
package com.galmera.dailynews.im.jiguang.chat.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 会话列表里的消息时间：今天显示时分，昨天显示“昨天 时分”，今年显示月日，更早显示年月日
 */
public class TimeFormat {

    private static final long THREE_DAYS = 3L * 24 * 60 * 60 * 1000;

    private final long mTimeStamp;

    /**
     * The Context is not used; only the timestamp is kept.
     */
    public TimeFormat(Context context, long timeStamp) {
        this.mTimeStamp = timeStamp;
    }

    public String getTime() {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(mTimeStamp);
        if (now.get(Calendar.YEAR) == time.get(Calendar.YEAR)) {
            // Days are compared only within the same year. So 31 December viewed on 1 January
            // takes the full-date branch rather than "yesterday", and a future time in this year
            // gives a negative difference and shows month and day.
            int dayDiff = now.get(Calendar.DAY_OF_YEAR) - time.get(Calendar.DAY_OF_YEAR);
            if (dayDiff == 0) {
                return format("HH:mm");
            } else if (dayDiff == 1) {
                return "昨天 " + format("HH:mm");
            }
            return format("M月d日");
        }
        return format("yyyy年M月d日");
    }

    private String format(String pattern) {
        // Formats with the Chinese locale in the device's default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(mTimeStamp);
    }

    /**
     * 形如 yyyy-MM-dd HH:mm:ss 的时间是否在三天以前；无法解析时算作不是
     */
    public static boolean isThreeDaysBefore(String date) {
        if (date == null) {
            return false;
        }
        try {
            long time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date).getTime();
            // Compares elapsed milliseconds, not calendar days: a time 72 hours and one
            // millisecond ago returns true.
            return System.currentTimeMillis() - time > THREE_DAYS;
        } catch (ParseException e) {
            return false;
        }
    }
}
