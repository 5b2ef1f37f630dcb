/*
 * Colours the status bar on Android 5.0 and later and can switch it to dark icons on 6.0 and
 * later; older versions are left untouched. setColor darkens the colour by an alpha first, while
 * setWindowStatusBarColor applies a colour resource as it is.
 */
package com.ellalin.BaseUtils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色与浅色模式
 */
public class StatusBarUtil {

    //默认状态栏透明度
    public static final int DEFAULT_STATUS_BAR_ALPHA = 112;

    public static void setColor(Activity activity, int color) {
        setColor(activity, color, DEFAULT_STATUS_BAR_ALPHA);
    }

    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // setStatusBarColor has no effect while the translucent flag is set, so it is cleared
            // first.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(calculateStatusColor(color, statusBarAlpha));
        }
    }

    /**
     * 状态栏颜色取颜色资源
     */
    public static void setWindowStatusBarColor(Activity activity, int colorResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Unlike setColor, this neither darkens the colour nor clears a translucent flag set
            // earlier.
            window.setStatusBarColor(activity.getResources().getColor(colorResId));
        }
    }

    /**
     * 浅色状态栏（深色图标）
     */
    public static void setLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // ORs the flag in so that other system UI flags already set stay in place.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 按透明度把颜色与黑色混合
     */
    public static int calculateStatusColor(int color, int alpha) {
        // Zero returns the input untouched, keeping its own alpha byte.
        if (alpha == 0) {
            return color;
        }
        // Scales each channel by 1 - alpha/255 and rounds; with the default 112, red 200 becomes
        // 200 * 0.561 + 0.5, truncated to 112. The result is opaque, and 255 gives black.
        float a = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }
}
