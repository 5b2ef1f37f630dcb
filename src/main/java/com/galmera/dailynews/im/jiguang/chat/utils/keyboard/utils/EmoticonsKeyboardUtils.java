/*
 * Static helpers around the soft keyboard: checking whether the activity window is fullscreen, and
 * showing or hiding the input method for a view.
 */
package com.galmera.dailynews.im.jiguang.chat.utils.keyboard.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘工具
 */
public class EmoticonsKeyboardUtils {

    /** 页面是否全屏（全屏时软键盘不会顶起布局） */
    public static boolean isFullScreen(Activity activity) {
        // True only when the FLAG_FULLSCREEN bit is set in the window's flags.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public static void openSoftKeyboard(EditText et) {
        // The field is made focusable and takes focus before showSoftInput, which acts on the
        // focused view.
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // If the input method service is unavailable, nothing happens.
        if (imm != null) {
            imm.showSoftInput(et, 0);
        }
    }

    public static void closeSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hides by the view's window token, so any view in the same window works, not only the
            // focused field.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
