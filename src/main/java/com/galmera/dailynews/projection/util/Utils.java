/*
 * Null checks, plus conversions between a millisecond count and an hh:mm:ss string, which act as
 * inverses at whole-second precision.
 */
package com.galmera.dailynews.projection.util;

import java.util.Formatter;
import java.util.Locale;

public class Utils {

    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean isNotNull(Object object) {
        return !isNull(object);
    }

    // 723000 -> 00:12:03
    public static String getStringTime(int progress) {
        StringBuilder    mFormatBuilder;
        Formatter mFormatter;
        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        // Integer division drops the sub-second part, so 723999 also gives 00:12:03; hours are not
        // wrapped at 24, so 90000000 gives 25:00:00.
        int totalSeconds = progress / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours   = totalSeconds / 3600;
        mFormatBuilder.setLength(0);
        return mFormatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString();
    }

    // 00:12:03 -> 723000
    public static int getIntTime(String time) {
        int millisecond = 0;
        if ( ! isNull(time) ) {
            String[] times = time.split(":");
            // A string with fewer than three colon parts, such as "12:03", leaves the result at 0.
            // Parts past the third are ignored, and a non-numeric part makes Integer.valueOf throw
            // NumberFormatException.
            if ( times.length >= 3 ) {
                int hours = Integer.valueOf(times[0]);
                int miniutes = Integer.valueOf(times[1]);
                int seconds = Integer.valueOf(times[2]);
                millisecond = (hours * 3600 + miniutes * 60 + seconds) * 1000;
            }
        }

        return millisecond;
    }
}
