// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.footer.ClassicsFooter): only what the app calls.
// A line of text shown while the next page loads.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ClassicsFooter extends TextView implements RefreshFooter {

    /** The text shown while loading; the app sets its own. */
    public static String REFRESH_FOOTER_LOADING = "正在加载...";

    private int mFinishDuration = 500;

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText(REFRESH_FOOTER_LOADING);
    }

    /** How long (ms) the footer stays after loading finished. */
    public ClassicsFooter setFinishDuration(int delay) {
        mFinishDuration = delay;
        return this;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {
        setText(REFRESH_FOOTER_LOADING);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // These texts are fixed here, where the library takes them from its static
        // REFRESH_FOOTER_FINISH and REFRESH_FOOTER_FAILED fields.
        setText(success ? "加载完成" : "加载失败");
        return mFinishDuration;
    }
}
