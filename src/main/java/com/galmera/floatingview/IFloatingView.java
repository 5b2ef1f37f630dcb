/*
 * Declares the floating window's operations: attaching it to or detaching it from an Activity or
 * FrameLayout, setting layout params, icon or network photo content, adding, removing and setting
 * a listener.
 */
package com.galmera.floatingview;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public interface IFloatingView {

    /**
     * 浮窗显示
     */
    FloatingView attach(Activity activity);
    FloatingView attach(FrameLayout frameLayout);

    /**
     * 浮窗消失
     */
    FloatingView detach(Activity activity);
    FloatingView detach(FrameLayout frameLayout);

    EnFloatingView getView();

    FloatingView layoutParams(ViewGroup.LayoutParams params);

    /**
     * 设置加入的内容为图片
     */
    FloatingView icon(int resId);
    /**
     * 设置加入的内容为网络图片
     */
    FloatingView photo(String photoUrl);

    /**
     * Every method except getView returns FloatingView.
     */
    FloatingView add();

    FloatingView remove();

    FloatingView listener(MagnetViewListener magnetViewListener);
}
