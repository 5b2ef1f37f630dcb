/*
 * Static helpers for the soft keyboard and for display sizes; the sizes come from the system
 * Resources, so they need no Context.
 */
package com.ellalin.BaseUtils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 设备相关：软键盘、尺寸换算、屏幕宽度
 */
public class TDevice {

    public static float dp2px(float dp) {
        // Multiplies by the display density without rounding; 16 dp at density 3.0 gives 48.0 px.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static void showSoftKeyboard(View view) {
        if (view == null) {
            return;
        }
        // Making the view focusable first lets requestFocus succeed on a view that was not
        // focusable, and the keyboard opens for the focused view.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hiding works through the view's window token, so any view in the same window will
            // do.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    //收起键盘并让输入框失去焦点
    public static void closeKeyboard(View view) {
        hideSoftKeyboard(view);
        if (view != null) {
            view.clearFocus();
        }
    }

    //收起页面当前焦点的键盘
    public static void hideSoftKey(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still supplies the window token needed to hide
            // the keyboard.
            view = activity.getWindow().getDecorView();
        }
        hideSoftKeyboard(view);
    }
}
