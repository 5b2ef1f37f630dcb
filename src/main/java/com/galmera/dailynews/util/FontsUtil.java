/*
 * Helpers for text views: setTextFollow hands text to a FollowTextView through its message queue,
 * and getFontName turns the integer stored under the "font" preference into a font display name.
 */
package com.galmera.dailynews.util;

import android.widget.EditText;
import android.widget.TextView;

import com.ellalin.BaseUtils.PreferenceHelper;
import com.galmera.dailynews.view.FollowTextView;

public class FontsUtil {

    private static boolean isTest = true;

    public static void replaceSingleFont(TextView textView) {
        if (!isTest) {
            return;
        }
    }

    public static void replaceSingleFont(EditText textView) {
        if (!isTest) {
            return;
        }
    }


    public static void setTextFollow(final FollowTextView textView, String content) {

        try {
            String text = content;
            // post defers setText to the view's UI thread, so callers may use this from any
            // thread; the catch only covers the post call itself, not anything thrown later inside
            // run.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    textView.setText(text);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static String getFontFileName() {
        return "";
    }

    /**
     * The preference is read again in each branch, and the first match wins; 4 and 5 give the same
     * name, and any value outside 0 to 5, such as 7, falls through to the default name.
     */
    public static String getFontName() {
        // 0：默认，1：仿宋体，2：楷体，3：幼圆，4、5：黑体
        if (PreferenceHelper.getInt("font", 0) == 0) {
            return "默认";
        } else if (PreferenceHelper.getInt("font", 0) == 1) {
            return "仿宋体";
        } else if (PreferenceHelper.getInt("font", 0) == 2) {
            return "楷体";
        } else if (PreferenceHelper.getInt("font", 0) == 3) {
            return "幼圆";
        } else if (PreferenceHelper.getInt("font", 0) == 4) {
            return "黑体";
        } else if (PreferenceHelper.getInt("font", 0) == 5) {
            return "黑体";
        } else {
            return "默认";
        }
    }
}
