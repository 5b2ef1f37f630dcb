/*
 * Shows a focusable popup of fixed size, centred horizontally on the screen. It sits directly
 * below its anchor when it fits, otherwise directly above it. setView must be called before show,
 * because show reads the anchor's on-screen position.
 */
package com.ellalin.widget.popmenu.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 贴着锚点显示的弹窗：下方放得下时显示在锚点下方，否则显示在上方
 */
public class FitPopupWindow extends PopupWindow {

    private final Activity context;
    private final int windowWidth;
    private final int windowHeight;
    private View anchorView;

    public FitPopupWindow(Activity context, int width, int height) {
        super(width, height);
        this.context = context;
        this.windowWidth = width;
        this.windowHeight = height;
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setView(View contentView, View anchorView) {
        this.anchorView = anchorView;
        setContentView(contentView);
    }

    public void show() {
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        int screenHeight = ScreenUtils.getScreenHeight(context);
        // Centring uses the width passed to the constructor, not the content's measured width.
        int x = (screenWidth - windowWidth) / 2;
        int belowY = location[1] + anchorView.getHeight();
        int y;
        if (belowY + windowHeight <= screenHeight) {
            y = belowY;
        } else {
            // Above the anchor, clamped at 0 so the window never starts above the top of the
            // screen; an anchor at y 100 with a window 300 tall gives 0.
            y = Math.max(0, location[1] - windowHeight);
        }
        showAtLocation(anchorView, Gravity.TOP | Gravity.START, x, y);
    }
}
