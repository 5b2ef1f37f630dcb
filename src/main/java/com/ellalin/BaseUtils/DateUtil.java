/*
 * Static helpers that convert between epoch milliseconds, Date objects and date strings in several
 * fixed patterns, and that build relative ("x minutes ago"), countdown, duration, weekday and
 * chat-style labels from them. Most string methods parse with one of the shared SimpleDateFormat
 * fields, then either re-format with another pattern or compare the result against
 * System.currentTimeMillis(). Parse failures are absorbed rather than thrown in most methods:
 * depending on the method the caller gets back the input unchanged, an empty string, 0, -1 or
 * false. All formatters here use the device's default time zone, so the same instant can give
 * different text on different devices.
 */
package com.ellalin.BaseUtils;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.uiStandardGSYVideoPlayer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Interval constants in milliseconds. Nearly all arithmetic below works in milliseconds;
     * StirngtoMiu, formatTimeS and secondToTime(long) work in whole seconds instead.
     */
    private static final long ONE_DAY = 24 * 60 * 60 * 1000L;
    private static final long TWO_DAY = 2 * 24 * 60 * 60 * 1000L;
    private static final long ONE_HOUR = 60 * 60 * 1000L;
    private static final long ONE_MINUTE = 60 * 1000L;
    private static final long ONE_SECOND = 1000L;
    /**
     * Fifteen minutes in milliseconds, the threshold getMinites compares against.
     */
    private static final long FIFTEEN = 15 * 60 * 1000L;

    /**
     * Indexed 0 = Sunday, which matches Calendar.DAY_OF_WEEK minus one.
     */
    public static String[] WEEK = new String[]{"天", "一", "二", "三", "四", "五", "六"};

    /**
     * Used by getDate; the time fields are separated by hyphens rather than colons and followed by
     * milliseconds.
     */
    public static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss SSS");

    /**
     * Minute-precision pattern. Because SimpleDateFormat.parse(String) stops once the pattern is
     * satisfied, it also accepts strings that carry seconds and simply ignores them.
     */
    public static SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Second-precision pattern and the most common parser here; strings without seconds fail to
     * parse with it.
     */
    public static SimpleDateFormat format3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Year, month and day each followed by a Chinese label, then HH:mm; the Chinese characters are
     * not ASCII letters, so SimpleDateFormat copies them literally.
     */
    public static SimpleDateFormat format4 = new SimpleDateFormat("yyyy"
            + "年"
            + "MM"
            + "月"
            + "dd"
            + "日"
            + " " + "HH:mm");


    public static SimpleDateFormat format5 = new SimpleDateFormat("yyyy.MM.dd HH:mm");

    /**
     * Month and day without a year, used by getMiddle and getMiddleDateTime.
     */
    public static SimpleDateFormat formatMiddle = new SimpleDateFormat("MM-dd HH:mm");
    public static SimpleDateFormat formatShort3 = new SimpleDateFormat("HH:mm");


    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one (0 = Sunday); getNewChatTime uses it for dates
     * earlier in the current week.
     */
    static String[] dayNames = new String[]{"周日", "周一", "周二",
            "周三", "周四", "周五", "周六"};
    /**
     * Same pattern as format2, so a string rejected by one is rejected by the other. Used by the
     * deadline checks, remainingTime(String), stringToLong_ and as the second parse attempt in
     * several methods.
     */
    private static SimpleDateFormat formatShort = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Date-only pattern; a parsed value is midnight of that day in the default time zone.
     */
    private static SimpleDateFormat formatShort2 = new SimpleDateFormat("yyyy-MM-dd");


    /**
     * Current local time with second precision.
     */
    public static String getCurrent() {
        return format3.format(new Date());
    }

    public static String getDate() {
        return format.format(new Date());
    }

    public static String getCurrent2() {
        String str = format3.format(new Date());
        return str;
    }

    public static String getMiddle() {
        return formatMiddle.format(new Date());
    }

    /**
     * 格式化时间
     *
     * @param time 时间戳
     * @return
     */
    public static String getMiddleDateTime(long time) {
        // time is epoch milliseconds; any exception leaves the empty string as the result.
        String str = "";
        try {
            Date d = new Date(time);
            str = formatMiddle.format(d);
        } catch (Exception e) {
        }
        return str;
    }

    public static String getStringDateTime(long time) {
        String str = "";
        try {
            Date d = new Date(time);
            str = format3.format(d);
        } catch (Exception e) {
        }
        return str;
    }


    /**
     * 格式化时间
     *
     * @param time 时间戳
     * @return
     */
    public static String getDateTime(long time) {
        // time is epoch milliseconds. getTimestampString(String) uses this to round a numeric
        // timestamp down to the minute before reparsing it.
        String str = "";
        try {
            Date d = new Date(time);
            str = format2.format(d);
        } catch (Exception e) {
        }
        return str;
    }


    /**
     * 当前系统时间
     *
     * @return
     */
    public static String getCurrentyyyyMMddDateTime() {
        // Builds today's date from the current clock; a failure yields "".
        String str = "";
        try {
            Calendar calendar = Calendar.getInstance();
            long timeMills = System.currentTimeMillis();
            calendar.setTimeInMillis(timeMills);
            Date date = calendar.getTime();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            str = format.format(date);
        } catch (Exception e) {
        }
        return str;
    }

    /**
     * 通过秒时间戳 获取日期：yyyy-MM-dd
     *
     * @param time
     * @return
     */
    public static String getyyyyMMddDateTime(long time) {
        String str = "";
        try {
            Calendar calendar = Calendar.getInstance();
            // The argument is in seconds, so it is scaled to milliseconds, e.g. 1,700,000,000
            // becomes 1,700,000,000,000.
            long timeMills = time * 1000;
            calendar.setTimeInMillis(timeMills);
            Date date = calendar.getTime();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            str = format.format(date);

        } catch (Exception e) {
        }
        return str;
    }

    /**
     * 短格式化yyyy-MM-dd
     *
     * @param time
     * @return
     */
    public static String getShortDateTime(String time) {
        // Parses with minute precision and keeps only the date part. If parsing fails the input
        // comes back unchanged, so callers cannot tell a converted value from an unconverted one.
        try {
            Date d = format2.parse(time);
            time = formatShort2.format(d);
        } catch (ParseException e) {
        } catch (Exception e) {
        }
        return time;
    }

    /**
     * 短格式化yyyy-MM-dd
     *
     * @param time
     * @return
     */
    public static String getyyyyMMddTime(String time) {
        // Parsing and formatting with the same date pattern normalises the text: trailing time
        // fields are dropped, and lenient parsing rolls out-of-range fields over, so month 13
        // becomes January of the following year.
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date = format.parse(time);
            SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
            time = format2.format(date);
        } catch (ParseException e) {
        } catch (Exception e) {
        }
        return time;
    }

    /**
     * 格式化：03月06日 13:21
     *
     * @param time
     * @return
     */
    public static String getMMddHHmmTime(String time) {
        // The input must contain seconds (format3); a string with only minutes fails and is
        // returned as given.
        try {
            Date d = format3.parse(time);

            String format4 = "MM"
                    + "月"
                    + "dd"
                    + "日"
                    + " " + "HH:mm";

            SimpleDateFormat format2 = new SimpleDateFormat(format4);
            time = format2.format(d);
        } catch (ParseException e) {
        } catch (Exception e) {
        }
        return time;
    }

    /**
     * 格式化：yyyy.MM.dd
     *
     * @param time
     * @return
     */
    public static String getyyyy_MM_ddTime(String time) {
        // Output uses dots between fields via date2yyyyMMdd; unparseable input is returned
        // unchanged.
        try {
            Date d = format3.parse(time);
            time = date2yyyyMMdd(d);
        } catch (ParseException e) {
        } catch (Exception e) {
        }
        return time;
    }

    /**
     * 格式化：yyyy-MM-dd HH:mm:ss
     *
     * @param time
     * @return
     */
    public static String getyyyyMMddHHmmDateTime(String time) {
        // Same pattern in and out, so the effect is normalisation: lenient parsing turns an hour
        // of 25 into 01 of the next day.
        try {
            Date d = format3.parse(time);
            time = date2yyyyMMddHHmmss(d);
        } catch (ParseException e) {
        } catch (Exception e) {
        }
        return time;
    }

    /**
     * 格式化：yyyy-MM-dd HH:mm
     *
     * @param time
     * @return
     */
    public static String getyyyyMMddHHmmDateTime(long time) {
        // Builds a new formatter per call, so it does not share state with the static fields.
        String str = "";
        try {
            Date d = new Date(time);
            str = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(d);
        } catch (Exception e) {
        }
        return str;
    }

    /**
     * 格式化：yyyy-MM-dd HH:mm
     *
     * @param time
     * @return
     */
    public static String getyyyyMMddHHmm(String time) {
        // Parses and formats with the same minute pattern; seconds in the input are dropped, and
        // failures return the input.
        try {
            Date d = format2.parse(time);
            time = formatShort.format(d);
        } catch (ParseException e) {
        } catch (Exception e) {
        }
        return time;
    }

    /**
     * @param endTime
     * @return
     * @功能描述: 判断当前时间是否早于截止时间
     */
    public static boolean isThanTarget(String endTime) {
        //true--- 当前时间早于截止时间
        boolean isEnd = false;
        //获取当前时间
        long currentTime = System.currentTimeMillis();
        // Returns true only when the deadline lies strictly in the future. An unparseable string
        // gives false; only ParseException is caught, so a null argument propagates as an
        // exception.
        Date date = null;
        try {
            date = formatShort.parse(endTime);
            if (currentTime < date.getTime()) {
                isEnd = true;
            } else {
                isEnd = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isEnd;
    }


    /**
     * 相对时间：刚刚、x分钟前、x小时前、x天前，超过30天显示 M月d日
     */
    public static String getTimestampString(Date date) {
        // Negative deltas (dates in the future) are below ONE_MINUTE and so read as "just now".
        // Each bucket uses floor division, e.g. 90 minutes = 5,400,000 ms is at least ONE_HOUR,
        // and 5,400,000 / 3,600,000 = 1 gives "1小时前".
        final long delta = new Date().getTime() - date.getTime();
        if (delta < 30 * ONE_DAY) {
            if (delta < ONE_MINUTE) {
                return "刚刚";
            } else if (delta < ONE_HOUR) {
                return String.format("%d分钟前", delta / ONE_MINUTE);
            } else if (delta < ONE_DAY) {
                return String.format("%d小时前", delta / ONE_HOUR);
            } else {
                return String.format("%d天前", delta / ONE_DAY);
            }
        }
        // Dates 30 days or more in the past get an unpadded month and day, e.g. 3月6日.
        return new SimpleDateFormat("M月d日", Locale.CHINA).format(date);
    }


    /**
     * 相对时间：刚刚、x分钟前、x小时前、x天前，未来时间或超过30天返回空串
     */
    public static String getTimestampString_(Date date) {
        // Unlike the overload above, the delta must be non-negative, so future dates and dates 30
        // or more days back both give "".
        final long delta = new Date().getTime() - date.getTime();
        if (delta >= 0 && delta < 30 * ONE_DAY) {
            if (delta < ONE_MINUTE) {
                return "刚刚";
            } else if (delta < ONE_HOUR) {
                return String.format("%d分钟前", delta / ONE_MINUTE);
            } else if (delta < ONE_DAY) {
                return String.format("%d小时前", delta / ONE_HOUR);
            } else {
                return String.format("%d天前", delta / ONE_DAY);
            }
        }
        return "";
    }

    /**
     * 判断是否小于15分钟
     *
     * @param time
     * @return
     */
    public static boolean getMinites(String time) {
        // True when the parsed time is less than 15 minutes before now, which includes any time in
        // the future because the difference is then negative. Empty or unparseable input gives
        // false.
        boolean minutes = false;
        if (!TextUtils.isEmpty(time)) {
            Date d = null;
            try {
                d = formatShort.parse(time);
                long m = new Date().getTime() - d.getTime();
                if (m < FIFTEEN) {
                    minutes = true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return minutes;
    }


    /**
     * 判断是否小于minites
     *
     * @param time
     * @param minites
     * @return
     */
    public static boolean isLess(String time, int minites) {
        // ONE_MINUTE is a long, so the product is computed in long arithmetic, e.g. minites = 30
        // gives 1,800,000 ms without int overflow.
        boolean minutes = false;
        if (!TextUtils.isEmpty(time)) {
            Date d = null;
            try {
                d = formatShort.parse(time);
                long m = new Date().getTime() - d.getTime();
                if (m < ONE_MINUTE * minites) {
                    minutes = true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return minutes;
    }

    public static boolean getIsOneMinite(long time) {
        // time is epoch milliseconds. The result is true exactly when delta < ONE_MINUTE, since
        // that bound lies inside the 30-day one, so future times also return true.
        final long delta = new Date().getTime() - time;
        if (delta < 30 * ONE_DAY) {
            if (delta < ONE_MINUTE) {
                return true;
            }
        }
        return false;
    }

    /**
     * timestamp to string
     *
     * @param
     * @return
     */
    public static String getTimestampString(String timestamp) {
        // Tries three readings in turn: minute-precision text, the same pattern through
        // formatShort, then a numeric epoch-millisecond value. Empty input gives "".
        String str = "";
        if (TextUtils.isEmpty(timestamp)) {
            str = "";
        } else {
            try {
                // Strings with seconds also succeed here, because parsing ignores the text after
                // the minutes.
                Date date = format2.parse(timestamp);
                str = getTimestampString(date);
            } catch (ParseException e) {
                try {
                    Date date2 = formatShort.parse(timestamp);
                    str = getTimestampString(date2);
                } catch (ParseException e1) {
                    try {
                        // Strings already in relative form are passed through unchanged. Anything
                        // else is taken as epoch milliseconds, and a non-numeric value gives an
                        // empty string.
                        if (!timestamp.contains("天前") && !timestamp.contains("前") && !timestamp.contains("刚刚")) {
                            // The number goes through getDateTime and back through format2, which
                            // drops seconds and milliseconds before the relative label is
                            // computed.
                            String curTime = getDateTime(Long.parseLong(timestamp));
                            Date curDate = format2.parse(curTime);
                            str = getTimestampString(curDate);
                        } else {
                            str = timestamp;
                        }
                    } catch (ParseException | NumberFormatException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
        return str;
    }


    /**
     * timestamp to string
     *
     * @param
     * @return
     */
    public static String getTimestampString_(String timestamp) {
        // Empty input is treated as "just now". A second-precision string goes to
        // getTimestampString(Date), which shows a month-day date for old times, whereas a
        // minute-only string falls through to getTimestampString_(Date), which gives "" for future
        // or old times. Strings that fit neither pattern give "".
        String str = "";
        if (TextUtils.isEmpty(timestamp)) {
            str = "刚刚";
        } else {
            try {
                Date date = format3.parse(timestamp);
                str = getTimestampString(date);
            } catch (ParseException e) {
                try {
                    Date date2 = formatShort.parse(timestamp);
                    str = getTimestampString_(date2);
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return str;
    }


    /**
     * 格式化：HH
     *
     * @param date
     * @return
     */
    public static String date2HH(Date date) {
        // Each date2 helper builds its own formatter per call instead of using the shared static
        // fields.
        SimpleDateFormat format = new SimpleDateFormat("HH");
        return format.format(date);
    }

    /**
     * 格式化：HH:mm
     *
     * @param date
     * @return
     */
    public static String date2HHmm(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    /**
     * 格式化：HH:mm:ss
     *
     * @param date
     * @return
     */
    public static String date2HHmmss(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        return format.format(date);
    }


    /**
     * 格式化：MM.dd
     *
     * @param date
     * @return
     */
    public static String date2MMdd(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("MM.dd");
        return format.format(date);
    }


    /**
     * 格式化：yyyy.MM.dd
     *
     * @param date
     * @return
     */
    public static String date2yyyyMMdd(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(date);
    }

    /**
     * 格式化：yyyy-MM-dd
     *
     * @param date
     * @return
     */
    public static String date2yyyy_MM_dd(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * 格式化：yyyy年MM月
     *
     * @param date
     * @return
     */
    public static String date2yyyyYearMM(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }

    /**
     * 格式化：yyyy
     *
     * @param date
     * @return
     */
    public static String date2yyyy(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date);
    }


    /**
     * 格式化：MMddyyyy
     *
     * @param date
     * @return
     */
    public static String dateMMddyyyy(Date date) {
        // Eight digits with no separators, month first, then day, then year.
        SimpleDateFormat format = new SimpleDateFormat("MMddyyyy");
        return format.format(date);
    }

    /**
     * 格式化：yyyy-MM-dd HH:mm:ss
     *
     * @param date
     * @return
     */
    public static String date2yyyyMMddHHmmss(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * The pattern is supplied by the caller; a ParseException, or an IllegalArgumentException for
     * an invalid pattern, reaches the caller.
     */
    public static Date stringToDate(String dateStr, String format) throws Exception {
        SimpleDateFormat sd = new SimpleDateFormat(format);
        return sd.parse(dateStr);
    }


    public static long StirngtoLong(String dateStr) throws Exception {
        // Only time fields are parsed, so the date defaults to the epoch day in the local zone.
        // The result therefore depends on the time zone: "01:00:00" gives 3,600,000 in UTC but
        // -25,200,000 in UTC+8.
        long msTime = stringToDate(dateStr, "HH:mm:ss").getTime();
        return msTime;
    }


    public static long StirngtoMiu(String mStr) {
        long ltime = 0;
        // Returns seconds, not milliseconds: "01:02:03" gives 3600 + 120 + 3 = 3723. Anything
        // other than three colon-separated parts gives 0, and a non-numeric part throws
        // NumberFormatException.
        String[] res = mStr.split(":");
        if (res.length == 3) {
            String h = res[0];
            String m = res[1];
            String s = res[2];
            ltime = Long.parseLong(h) * 60 * 60 + Long.parseLong(m) * 60 + Long.parseLong(s);
        }
        return ltime;
    }


    /**
     * 改变时间样式为 00:00
     *
     * @param time 时间为秒数
     * @return
     */
    public static String formatTimeS(long time) {
        // Input is seconds. Above one hour the output is HH:mm:ss, otherwise mm:ss; e.g. 3725
        // gives hour 1, minute (125 / 60) = 2, second 5, so "01:02:05", while 125 gives "02:05".
        // Hours of 100 or more print without truncation.
        StringBuffer sb = new StringBuffer();
        int minute;
        if (time > 3600) {
            minute = (int) (time / 3600);
            sb.append(((time / 3600) < 10) ? ("0" + minute + ":") : (minute + ":"));
            minute = (int) ((time % 3600) / 60);
            changeSeconds(time, minute, sb);
        } else {
            minute = (int) ((time % 3600) / 60);
            changeSeconds(time, minute, sb);
        }
        return sb.toString();
    }

    /**
     * 分别对时，分，秒进行处理
     *
     * @param time   时间（秒）
     * @param minute 分钟
     * @param sb
     */
    private static void changeSeconds(long time, int minute, StringBuffer sb) {
        // Appends the minute and second fields, each padded to two digits; (time % 3600) % 60
        // equals time % 60.
        int second;
        sb.append((minute < 10) ? ("0" + minute + ":") : (minute + ":"));
        second = (int) ((time % 3600) % 60);
        sb.append((second < 10) ? ("0" + second) : ("" + second));
    }


    /**
     * Second-precision text to epoch ms. A failure returns 0, which cannot be told apart from the
     * epoch instant itself.
     */
    public static long stringToLong(String strTime) {
        Date date;
        long l = 0;
        try {
            date = format3.parse(strTime);
            l = dateToLong(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return l;
    }

    /**
     * Date-only text to epoch ms at local midnight; 0 on failure.
     */
    public static long stringToLong2(String strTime) {
        Date date;
        long l = 0;
        try {
            date = formatShort2.parse(strTime);
            l = dateToLong(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return l;
    }


    /**
     * Minute-precision text to epoch ms; 0 on failure.
     */
    public static long stringToLong_(String strTime) {
        Date date;
        long l = 0;
        try {
            date = formatShort.parse(strTime);
            l = dateToLong(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return l;
    }


    /**
     * 转化为毫秒的时间
     *
     * @param date
     * @return
     */
    public static long dateToLong(Date date) {
        return date.getTime();
    }


    /**
     * 返回活动剩余 时间
     *
     * @param sec
     * @return
     */
    public static String secondToTime(String sec) {
        // Parses a date string (midnight of that day) and returns the remaining time as
        // "day-hour-min" with no padding. For example 93,780,000 ms ahead gives day 1, hour 2, min
        // 3, so "1-2-3". A target now or in the past gives "", as does unparseable input.
        String timeStr = "";
        long day = 0;
        long hour = 0;
        long min = 0;
        long second = 0;
        Date d = null;
        try {
            d = formatShort2.parse(sec);
            long time = d.getTime();
            long now = System.currentTimeMillis();
            long longTime = time - now;


            if (longTime <= 0) {
                timeStr = "";
            } else {
                day = longTime / ONE_DAY;
                hour = longTime % ONE_DAY / ONE_HOUR;
                min = (longTime % ONE_DAY % ONE_HOUR) / ONE_MINUTE;
                second = (longTime % ONE_DAY % ONE_HOUR % ONE_MINUTE) / ONE_SECOND;
                if (0 < day) {
                    timeStr = day + "-" + hour + "-" + min;
                } else {
                    timeStr = "0" + "-" + hour + "-" + min;
                }
            }
        } catch (Exception e) {
        }
        return timeStr;
    }

    /**
     * 返回活动剩余 时间
     *
     * @param sec
     * @return
     */
    public static String remainingTime(String sec) {
        String timeStr = "";
        long day = 0;
        long hour = 0;
        long min = 0;
        long second = 0;
        Date d = null;
        try {
            // Same countdown as secondToTime(String), but the target is parsed with minute
            // precision.
            d = formatShort.parse(sec);
            long time = d.getTime();
            long now = System.currentTimeMillis();
            long longTime = time - now;


            if (longTime <= 0) {
                timeStr = "";
            } else {
                day = longTime / ONE_DAY;
                hour = longTime % ONE_DAY / ONE_HOUR;
                min = (longTime % ONE_DAY % ONE_HOUR) / ONE_MINUTE;
                second = (longTime % ONE_DAY % ONE_HOUR % ONE_MINUTE) / ONE_SECOND;
                if (0 < day) {
                    timeStr = day + "-" + hour + "-" + min;
                } else {
                    timeStr = "0" + "-" + hour + "-" + min;
                }
            }
        } catch (Exception e) {
        }
        return timeStr;
    }


    /**
     * 返回活动剩余 时间
     *
     * @param sec
     * @return
     */
    public static String secondToTime2(String sec) {
        String timeStr = "";
        long day = 0;
        long hour = 0;
        long min = 0;
        long second = 0;
        Date d = null;
        try {
            // Same countdown again, with the target parsed with second precision.
            d = format3.parse(sec);
            long time = d.getTime();
            long now = System.currentTimeMillis();
            long longTime = time - now;


            if (longTime <= 0) {
                timeStr = "";
            } else {
                day = longTime / ONE_DAY;
                hour = longTime % ONE_DAY / ONE_HOUR;
                min = (longTime % ONE_DAY % ONE_HOUR) / ONE_MINUTE;
                second = (longTime % ONE_DAY % ONE_HOUR % ONE_MINUTE) / ONE_SECOND;
                if (0 < day) {
                    timeStr = day + "-" + hour + "-" + min;
                } else {
                    timeStr = "0" + "-" + hour + "-" + min;
                }
            }
        } catch (Exception e) {
        }
        return timeStr;
    }

    /**
     * 返回活动剩余 时间
     *
     * @param sec
     * @return
     */
    public static String secondToTime(long sec) {
        String timeStr = "";
        long day = 0;
        long hour = 0;
        long min = 0;
        long second = 0;


        // Input is seconds. For example 90061 gives day 1, hour 90061 / 3600 % 24 = 1, min 90061 /
        // 60 % 60 = 1 and second 1, so "1天，1小时，1分，1秒"; the day part is left out when it is zero.
        day = sec / 60 / 60 / 24;
        hour = sec / 60 / 60 % 24;
        min = sec / 60 % 60;
        second = sec % 60;

        if (0 < day) {
            timeStr = day + "天，" + hour + "小时，" + min + "分，" + second + "秒";
        } else {
            timeStr = hour + "小时，" + min + "分，" + second + "秒";
        }
        return timeStr;
    }


    /**
     * 设置播放器时长显示，时长无效时隐藏
     *
     * @param player
     * @param timeStr 时长（秒）
     */
    public static void setTimeLen(uiStandardGSYVideoPlayer player, String timeStr) {

        // timeStr is a count of seconds. Long.parseLong is reached only after timeMatch has
        // accepted the string; otherwise the duration view is hidden and the player gets "" with
        // false.
        if (timeMatch(timeStr)) {
            Log.i("tag", "time = " + timeStr);
            player.setTimeLen(formatTimeS(Long.parseLong(timeStr)), true);
        } else {
            player.findViewById(R.id.text_times).setVisibility(View.GONE);
            player.setTimeLen("", false);
        }
    }


    /**
     * Accepts non-empty strings that StringUtils treats as integers, except the exact text "0".
     */
    public static boolean timeMatch(String timeStr) {
        boolean match = false;
        if (!StringUtils.isEmpty(timeStr) && StringUtils.isInteger(timeStr)) {
            if (!"0".equals(timeStr)) {
                match = true;
            } else {
                match = false;
            }
        } else {
            match = false;
        }
        return match;
    }


    /**
     * @param sec
     * @return
     * @功能描述:剩余时间/xx天xx小时
     */
    public static String remainingTime(long sec) {
        String timeStr = "";
        // Despite the parameter name, the value is an epoch-millisecond deadline; subtracting the
        // current clock leaves the remaining milliseconds. A deadline 5 seconds past gives -5000,
        // which secondToTimeDaysAndHours renders as "-5秒".
        sec = sec - System.currentTimeMillis();
        timeStr = secondToTimeDaysAndHours(sec);
        return timeStr;

    }

    /**
     * @param sec
     * @return
     * @功能描述: 剩余时间：xx天xx小时、xx小时、xx分钟 或 xx秒
     */
    public static String secondToTimeDaysAndHours(long sec) {
        String timeStr = "";
        long day = 0;
        long hour = 0;
        long min = 0;
        long second = 0;


        // Input is milliseconds. Only the largest non-zero unit is shown (days also carry hours):
        // 93,780,000 gives "1天2小时", and 45,000 gives "45秒".
        day = sec / ONE_DAY;
        hour = sec % ONE_DAY / ONE_HOUR;
        min = sec % ONE_DAY % ONE_HOUR / ONE_MINUTE;
        // This remainder still includes whole minutes, but the seconds branch is reached only when
        // min is 0, so there it is always below 60.
        second = sec % ONE_DAY % ONE_HOUR / ONE_SECOND;

        if (0 < day) {
            timeStr = day + "天" + hour + "小时";
        } else if (0 < hour) {
            timeStr = hour + "小时";
        } else if (0 < min) {
            timeStr = min + "分钟";
        } else {
            timeStr = second + "秒";
        }
        return timeStr;
    }

    public static String getyyyyMMddHHmmssSSS() {
        // Seventeen digits, year to milliseconds, with no separators, so the strings sort in time
        // order.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        return dateFormat.format(new Date());
    }


    public static String getTimeSS() {
        return String.valueOf(System.currentTimeMillis() / 1);
    }


    /**
     * 获取当前时间的秒级时间戳
     *
     * @return System.currentTimeMillis()/1000
     */
    public static String getTime() {
        // Cutting the last three characters off the millisecond string truncates it to whole
        // seconds, which matches currentTimeMillis() / 1000 for any timestamp of four or more
        // digits.
        return String.valueOf((new Date()).getTime()).substring(0, String.valueOf((new Date()).getTime()).length() - 3);
    }


    public static boolean getCurrentTime() {
        boolean message = false;
        SimpleDateFormat df = new SimpleDateFormat("HH");
        // True from 06:00 through 17:59 local time.
        int nowTime = Integer.parseInt(df.format(new Date()));
        if (nowTime >= 6 && nowTime < 18) {
            message = true;
        } else {
            message = false;
        }
        return message;
    }


    public static String dealSelectTime(String selectTime) {
        // Converts Chinese-labelled year/month/day text to yyyy-MM-dd; a failure gives "".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");

        String selectTime2 = "";
        try {
            Date selectDate = sdf.parse(selectTime);
            selectTime2 = sdf3.format(selectDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return selectTime2;
    }


    public static String getLastDayOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        // Setting the day to 1 before changing year and month keeps a current day such as the 31st
        // from rolling over into the following month. month is 1-based and converted to Calendar's
        // 0-based value.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        //设置年份
        cal.set(Calendar.YEAR, year);
        //设置月份
        cal.set(Calendar.MONTH, month - 1);
        //获取某月最大天数
        int lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        //设置日历中月份的最大天数
        cal.set(Calendar.DAY_OF_MONTH, lastDay);
        //格式化日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String lastDayOfMonth = sdf.format(cal.getTime());
        // Characters 8 to 10 of yyyy-MM-dd are the two-digit day, e.g. "29" for a leap-year
        // February.
        return lastDayOfMonth.substring(8, 10);
    }


    /**
     * 功能描述:（适用于请假按天计算)
     *
     * @param DATE1 2018-05-01
     * @param DATE2 2018-06-01
     * @return
     */
    public static int CompareDate3(String DATE1, String DATE2) {
        // Counts days inclusively: the same date gives 1, and the documented pair (31 days apart)
        // gives 32. A DATE2 earlier than DATE1 gives the plain negative difference without the +1,
        // and a parse failure leaves -1, which matches a one-day-back result.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        int diffDay = -1;
        try {
            dt1 = df.parse(DATE1);
            dt2 = df.parse(DATE2);
            long diff = dt2.getTime() - dt1.getTime();
            diffDay = (int) (diff / ONE_DAY);
            if (diffDay >= 0) {
                diffDay = diffDay + 1;
            }
        } catch (ParseException exception) {
            exception.printStackTrace();
        }
        return diffDay;
    }


    /**
     * 功能描述:（适用于打卡按小时计算)
     *
     * @param DATE1 2014-06-01 18:00
     * @param DATE2 2014-06-01 12:00
     * @return
     */
    public static float CompareDate2(String DATE1, String DATE2) {
        // Converts to whole minutes before dividing, so the result has minute precision; the
        // documented pair is -360 minutes, giving -6.0 hours. It is negative when DATE2 is
        // earlier, and -1 on a parse failure.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date dt1 = null;
        Date dt2 = null;
        float diffHour = -1;
        try {
            dt1 = df.parse(DATE1);
            dt2 = df.parse(DATE2);
            long diff = dt2.getTime() - dt1.getTime();
            diffHour = (diff / ONE_MINUTE) / 60.0f;
        } catch (ParseException exception) {
            exception.printStackTrace();
        }
        return diffHour;
    }


    /**
     * 功能描述: 比较日期（无论是否超过24小时）
     *
     * @param DATE1 2014-06-01 上午
     * @param DATE2 2014-06-02 下午
     * @return 相差天数（按半天计）
     */
    public static float CompareDate(String DATE1, String DATE2) {
        //日
        String s_1 = DATE1.substring(0, 10);
        // The first ten characters are the date and the trimmed rest is the half-day marker;
        // strings shorter than ten characters throw StringIndexOutOfBoundsException.
        String s_2 = DATE2.substring(0, 10);

        //上/下
        String s_3 = DATE1.substring(10, DATE1.length()).trim();
        String s_4 = DATE2.substring(10, DATE2.length()).trim();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        float diffDay = -1;
        try {
            dt1 = df.parse(s_1);
            dt2 = df.parse(s_2);
            long diff = dt2.getTime() - dt1.getTime();
            // The division happens in long arithmetic before the value widens to float, so whole
            // days only.
            diffDay = diff / ONE_DAY;

            // Half-day rules for a non-negative day gap: morning to morning or afternoon to
            // afternoon adds 0.5, and morning to afternoon adds 1. For the documented pair the gap
            // is 1, which becomes 2.0.
            if (diffDay >= 0) {
                if (s_3.equals("上午") && s_4.equals("上午")) {
                    diffDay = (float) (diffDay + 0.5);
                } else if (s_3.equals("上午") && s_4.equals("下午")) {
                    diffDay = diffDay + 1;
                } else if (s_3.equals("下午") && s_4.equals("上午")) {

                    // Afternoon to morning keeps the gap as is (the afternoon of day one plus the
                    // morning of the last day makes one extra day minus a half twice), e.g. a
                    // 2-day gap stays 2.0; only the same-day case becomes -0.5.
                    if (diffDay == 0) {
                        diffDay = (float) (diffDay - 0.5);
                    }
                } else if (s_3.equals("下午") && s_4.equals("下午")) {
                    diffDay = (float) (diffDay + 0.5);
                }
            }
        } catch (ParseException exception) {
            exception.printStackTrace();
        }
        return diffDay;
    }

    /**
     * @param time yyyy-MM-dd HH:mm:ss
     * @return 相对时间，解析失败返回原值
     */
    public static String getTimestampString3(String time) {
        // Unparseable input is returned unchanged instead of "".
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date2 = sdf2.parse(time);
            time = getTimestampString(date2);
        } catch (ParseException e) {
            e.printStackTrace();

        }
        return time;
    }

    /**
     * 功能描述: 将日期格式化为 yyyy-MM-dd 并按 value1 结尾追加 上午/下午
     *
     * @param value1 以 上午 或 下午 结尾的字符串
     * @param value2 日期
     * @return
     */
    public static String dealSelectTime(String value1, Date value2) {

        // Any value1 that does not end with the morning marker gets the afternoon marker.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String time = format.format(value2);
        String val = "";
        if (value1.endsWith("上午")) {
            val = time + " " + "上午";
        } else {
            val = time + " " + "下午";
        }
        return val;
    }

    /**
     * 功能描述: 今天、昨天的时间显示为 今天 HH:mm / 昨天 HH:mm，其余返回原值
     *
     * @return
     */
    public static String getTimeStampString4(String timeStampString) {
        // Both dates are reduced to local midnight, so temp is a whole number of days. Today and
        // any future date are below ONE_DAY and get "今天"; exactly one day earlier gets "昨天", e.g.
        // yesterday at 13:05:00 gives "昨天 13:05". Older dates return the input.
        String nowString = timeStampString;
        try {
            SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            Date today = timeFormat.parse(timeFormat.format(new Date()));
            Date otherDay = timeFormat.parse(timeStampString);
            // The time part is read with format3, so input without seconds throws here and the
            // input is returned unchanged.
            String real = simpleDateFormat.format(format3.parse(timeStampString));
            long temp = today.getTime() - otherDay.getTime();
            if (temp < ONE_DAY) nowString = "今天" + " " + real;
            else if (temp < TWO_DAY) nowString = "昨天" + " " + real;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            nowString = "";
        }
        return nowString;
    }


    /**
     * A null formatter throws inside the try and gives "".
     */
    public static String getDateTime(long time, SimpleDateFormat format) {
        String str = "";
        try {
            Date d = new Date(time);
            str = format.format(d);
        } catch (Exception e) {
        }
        return str;
    }

    /**
     * 根据截止时间获取状态：已完成 / 进行中
     *
     * @param endTime
     * @return
     */
    public static String getTimeStatus(String endTime) {
        // Defaults to the completed status, so unparseable input also shows as completed; a
        // deadline equal to the current millisecond still counts as in progress.
        String timeStatus = "已完成";
        Date date = null;
        try {
            date = formatShort.parse(endTime);
            if (System.currentTimeMillis() > date.getTime()) {
                timeStatus = "已完成";
            } else {
                timeStatus = "进行中";
            }
        } catch (Exception e) {
        }
        return timeStatus;
    }

    /**
     * 显示规则：
     * 1：同一天显示为：凌晨(早上、中午、下午、晚上) HH:mm
     * 2：前一天显示为：昨天 凌晨(早上...) HH:mm
     * 3：同一周内（非周日）显示为：周X+HH:mm
     * 4：今年其余时间显示为：M月d日 凌晨(早上...)HH:mm
     * 5：往年显示为：yyyy年M月d日 凌晨(早上...)HH:mm
     */
    public static String getNewChatTime(String timesamp) {
        // Tries the two minute patterns and then the seconds pattern. If every attempt fails,
        // times stays 0 and the label describes the epoch instant in local time, which lies in an
        // earlier year and so uses the year pattern.
        try {
            long times = 0;
            try {
                times = format2.parse(timesamp).getTime();
            } catch (ParseException e) {
                try {
                    times = formatShort.parse(timesamp).getTime();
                } catch (ParseException e2) {
                    try {
                        times = format3.parse(timesamp).getTime();
                    } catch (ParseException e3) {
                        e3.printStackTrace();
                    }
                }
            }
            String temp = "";

            Calendar categoryTime = Calendar.getInstance();
            Calendar nowTime = Calendar.getInstance();
            categoryTime.setTimeInMillis(times);
            int hour = categoryTime.get(Calendar.HOUR_OF_DAY);
            // Day-period word by hour: 0 to 5, 6 to 11, exactly 12, 13 to 17, and 18 to 23.
            if (hour >= 0 && hour < 6) {
                temp = "凌晨";
            } else if (hour >= 6 && hour < 12) {
                temp = "早上";
            } else if (hour == 12) {
                temp = "中午";
            } else if (hour > 12 && hour < 18) {
                temp = "下午";
            } else if (hour >= 18) {
                temp = "晚上";
            }
            // The period word is placed inside the pattern; being non-ASCII it is copied literally
            // by SimpleDateFormat.
            String timeFormat = "M月d日" + " " + temp + "HH:mm";
            String yearTimeFormat = "yyyy年M月d日" + " " + temp + "HH:mm";

            boolean isYear = (nowTime.get(Calendar.YEAR) == categoryTime.get(Calendar.YEAR));
            String result;
            if (isYear) {
                int currentMonth = nowTime.get(Calendar.MONTH);
                int categoryMonth = categoryTime.get(Calendar.MONTH);
                if (currentMonth == categoryMonth) {
                    // The difference is taken only within the same month, so a time on the last
                    // day of the previous month falls back to the month-day pattern rather than
                    // "yesterday".
                    int day = nowTime.get(Calendar.DAY_OF_MONTH) - categoryTime.get(Calendar.DAY_OF_MONTH);
                    switch (day) {
                        case 0:// 当天
                            // Same day: period word, a space, then HH:mm, e.g. "下午 15:30".
                            result = temp + " " + getHourAndMin(times);
                            break;
                        case 1:// 昨天
                            result = "昨天" + " " + temp + " " + getHourAndMin(times);
                            break;
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:// 本周内
                            // Both times must share a WEEK_OF_MONTH, whose boundaries follow the
                            // default locale's first day of the week. Sundays use the month-day
                            // pattern; other days get the short weekday name followed directly by
                            // HH:mm with no period word, e.g. "周三15:30".
                            int dayOfWeek = categoryTime.get(Calendar.WEEK_OF_MONTH);
                            if (dayOfWeek == nowTime.get(Calendar.WEEK_OF_MONTH)) {
                                int week = categoryTime.get(Calendar.DAY_OF_WEEK);
                                if (week == Calendar.SUNDAY) {
                                    result = getTime(times, timeFormat);
                                } else {
                                    result = dayNames[week - 1] + getHourAndMin(times);
                                }
                            } else {
                                result = getTime(times, timeFormat);
                            }
                            break;
                        default:
                            result = getTime(times, timeFormat);
                            break;
                    }
                } else {
                    result = getTime(times, timeFormat);
                }
            } else {
                result = getYearTime(times, yearTimeFormat);
            }
            return result;
        } catch (Exception e) {
            Logger.d("Exception_data", e.getMessage());
        }

        // Reached only when an exception escapes the block above; the caller then gets its
        // original string.
        return timesamp;
    }


    public static String getHourAndMin(long time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(new Date(time));
    }


    /**
     * 将几个小时后的时间戳，转换为字符串
     *
     * @param milliseconds 时间戳
     * @return 返回字符串格式 ：HH:mm
     */
    public static String getGapTime(long milliseconds) {
        // Input is a duration in milliseconds. Hours are unpadded and may exceed 24; minutes are
        // padded, e.g. 5,400,000 gives "1:30" and 3,900,000 gives "1:05".
        long hour = milliseconds / ONE_HOUR;
        long minute = (milliseconds - hour * ONE_HOUR) / ONE_MINUTE;
        if (minute < 10) {
            return hour + ":" + 0 + minute;
        } else {
            return hour + ":" + minute;
        }
    }


    public static String getTime(long time, String format) {
        SimpleDateFormat formate = new SimpleDateFormat(format);
        return formate.format(new Date(time));
    }


    public static String getYearTime(long time, String format) {
        SimpleDateFormat formates = new SimpleDateFormat(format);
        return formates.format(new Date(time));
    }


    /**
     * 将日期（yyyy-MM-dd）转为星期，如：星期一，当天返回今天
     *
     * @param time
     * @return
     */
    public static String dateToWeek(String time) {
        // judgeTimeisToday is checked first, so today's date always gives "今天" whatever its
        // weekday.
        if (judgeTimeisToday(time)) {
            time = "今天";
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
            Calendar cal = Calendar.getInstance();
            try {
                // On a parse failure cal keeps the current time, so the current weekday's name is
                // returned.
                cal.setTime(format.parse(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            int index = cal.get(Calendar.DAY_OF_WEEK) - 1;
            if (index < 0) {
                index = 0;
            }

            time = weeks[index];
        }

        return time;
    }

    /**
     * 将日期（yyyy-MM-dd）转为周，如：周一，当天返回今天
     *
     * @param time
     * @return
     */
    public static String dateToCWeek(String time) {
        if (judgeTimeisToday(time)) {
            time = "今天";
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
            Calendar cal = Calendar.getInstance();
            try {
                cal.setTime(format.parse(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so the index lies within the array.
            int index = cal.get(Calendar.DAY_OF_WEEK) - 1;
            if (index < 0) {
                index = 0;
            }
            time = weeks[index];
        }
        return time;
    }

    public static boolean judgeTimeisToday(String time) {
        boolean doubt = false;
        try {
            SimpleDateFormat formatStyle = new SimpleDateFormat("yyyy-MM-dd");
            Date today = formatStyle.parse(formatStyle.format(new Date()));
            Date otherDay = formatStyle.parse(time);
            // Both dates are at local midnight, so the two differences are whole days, and both
            // fall below one day only when the dates are equal. For yesterday lDay is 86,400,000,
            // which is not below ONE_DAY, so false.
            long lDay = today.getTime() - otherDay.getTime();
            long llDay = otherDay.getTime() - today.getTime();
            if (lDay < ONE_DAY && llDay < ONE_DAY)
                doubt = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Returning from finally means any failure, including a null argument, yields false.
            return doubt;
        }
    }


    /**
     * 将日期（yyyy-MM-dd）转为 MM/dd，如：10/12
     *
     * @param time
     * @return
     */
    public static String dateToMMdd(String time) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // Round-tripping through the formatter normalises the text (dropping trailing time and
            // padding fields) before the split, so the result is two-digit MM/dd. A failure
            // returns the input.
            time = format.format(format.parse(time));
            try {
                String[] strs = time.split("-");
                if (strs.length > 2) {
                    time = strs[1] + "/" + strs[2];
                }
            } catch (Exception e) {
            }


        } catch (Exception e) {
            return time;
        }
        return time;
    }

    /**
     * 将日期（yyyy-MM-dd）转为：今天、昨天 或 12月02日
     *
     * @param time
     * @return
     */
    public static String dateToShortMMdd(String time) {
        String timeStr = time;
        try {
            SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日");
            Date today = timeFormat.parse(timeFormat.format(new Date()));
            Date otherDay = timeFormat.parse(time);
            timeStr = simpleDateFormat.format(otherDay);
            long temp = today.getTime() - otherDay.getTime();
            // Today and any future date are below ONE_DAY and show "今天"; one day back shows "昨天";
            // older dates keep the MM月dd日 text set above.
            if (temp < ONE_DAY) timeStr = "今天";
            else if (temp < TWO_DAY) timeStr = "昨天";
        } catch (Exception e) {
            timeStr = time;
        } catch (Throwable e) {
            timeStr = "";
        }
        return timeStr;
    }


}
