/*
 * Connects a MineTaskActivity to its views. The constructors look up each required view in a
 * source view, assign it to the activity's fields and route clicks on the back control to back().
 * unbind reverses all of this, and only once.
 */
package com.galmera.dailynews.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MineTaskActivity_ViewBinding implements Unbinder {
    private MineTaskActivity target;

    private View view2131299317;

    @UiThread
    public MineTaskActivity_ViewBinding(MineTaskActivity target) {
        // With no explicit source, the activity window's decor view is searched, so setContentView
        // must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineTaskActivity_ViewBinding(final MineTaskActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rl_right = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
        target.mRecycleDay = Utils.findRequiredViewAsType(source, R.id.mRecycleDay, "field 'mRecycleDay'", RecyclerView.class);
        target.mRecycleNew = Utils.findRequiredViewAsType(source, R.id.mRecycleNew, "field 'mRecycleNew'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
        view2131299317 = view;
        // The debouncing listener drops a click that arrives right after another, so back() is not
        // run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineTaskActivity target = this.target;
        // target doubles as the bound flag: a second unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.rl_right = null;
        target.mRecycleDay = null;
        target.mRecycleNew = null;

        // The stored back view is kept only so that its listener can be removed here.
        view2131299317.setOnClickListener(null);
        view2131299317 = null;
    }
}
