/*
 * Base for chat screens: caches display metrics in onCreate and wires a shared title bar whose
 * views are looked up by id, each one optional.
 */
package com.galmera.dailynews.im.jiguang.chat.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;

/**
 * 聊天模块页面的基类：记下屏幕密度，提供标题栏的初始化
 */
public class BaseActivity extends BasicActivity {

    /**
     * Set in onCreate after super.onCreate, so subclasses can read these only after their own call
     * to super.onCreate.
     */
    protected float mDensity;
    protected int mDensityDpi;
    protected int mWidth;
    protected int mHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mDensity = dm.density;
        mDensityDpi = dm.densityDpi;
        // Screen size in pixels, captured once per onCreate and not updated afterwards.
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
    }

    /**
     * 初始化标题栏（布局里没有的控件略过）
     *
     * @param returnBtn     是否显示返回按钮，点击关闭页面
     * @param titleLeftDesc 是否显示左侧标题
     * @param titleLeft     左侧标题
     * @param title         居中标题
     * @param save          是否显示右侧按钮
     * @param desc          右侧按钮文字
     */
    public void initTitle(boolean returnBtn, boolean titleLeftDesc, String titleLeft, String title, boolean save, String desc) {
        // Each view is handled only if the current layout has it, so a layout may omit any part of
        // the title bar.
        View returnView = findViewById(R.id.jmui_return_btn);
        if (returnView != null) {
            returnView.setVisibility(returnBtn ? View.VISIBLE : View.GONE);
            // The listener is attached even when returnBtn hides the button.
            returnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        TextView titleLeftView = findViewById(R.id.jmui_title_left);
        if (titleLeftView != null) {
            titleLeftView.setVisibility(titleLeftDesc ? View.VISIBLE : View.GONE);
            titleLeftView.setText(titleLeft);
        }
        TextView titleView = findViewById(R.id.jmui_title_tv);
        if (titleView != null) {
            // The centered title has no visibility flag and keeps whatever visibility the layout
            // gives it.
            titleView.setText(title);
        }
        TextView commitView = findViewById(R.id.jmui_commit_btn);
        if (commitView != null) {
            commitView.setVisibility(save ? View.VISIBLE : View.GONE);
            commitView.setText(desc);
        }
    }
}
