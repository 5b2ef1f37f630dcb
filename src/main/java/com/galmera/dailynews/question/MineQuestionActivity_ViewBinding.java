/*
 * Connects MineQuestionActivity's annotated fields and its back handler to views in the layout,
 * then releases them again. The constructor fills every field from a source view and wires the
 * rl_back click to back. unbind nulls the same fields, detaches the listener, and may be called
 * only once.
 */
package com.galmera.dailynews.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MineQuestionActivity_ViewBinding implements Unbinder {
    private MineQuestionActivity target;

    private View rlBack;

    @UiThread
    public MineQuestionActivity_ViewBinding(MineQuestionActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole content view,
        // which must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineQuestionActivity_ViewBinding(final MineQuestionActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is absent or the
        // view has another type, instead of leaving the field null.
        target.mRead = Utils.findRequiredViewAsType(source, R.id.mRead, "field 'mRead'", TextView.class);
        target.mReadAll = Utils.findRequiredViewAsType(source, R.id.mReadAll, "field 'mReadAll'", TextView.class);
        target.mLove = Utils.findRequiredViewAsType(source, R.id.mLove, "field 'mLove'", TextView.class);
        target.mLoveAll = Utils.findRequiredViewAsType(source, R.id.mLoveAll, "field 'mLoveAll'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.mTopView = Utils.findRequiredViewAsType(source, R.id.mTopView, "field 'mTopView'", LinearLayout.class);
        target.mBodyLinear = Utils.findRequiredViewAsType(source, R.id.mBodyLinear, "field 'mBodyLinear'", LinearLayout.class);
        target.mFixLinear = Utils.findRequiredViewAsType(source, R.id.mFixLinear, "field 'mFixLinear'", LinearLayout.class);
        target.mScrollLinear = Utils.findRequiredViewAsType(source, R.id.mScrollLinear, "field 'mScrollLinear'", LinearLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
        // Kept so unbind can remove the click listener later.
        rlBack = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first one, so a quick double tap calls back only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineQuestionActivity target = this.target;
        // A second unbind throws, because target is cleared before the fields are and the check
        // trips on any repeat call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRead = null;
        target.mReadAll = null;
        target.mLove = null;
        target.mLoveAll = null;
        target.tv_title = null;
        target.mTopView = null;
        target.mBodyLinear = null;
        target.mFixLinear = null;
        target.mScrollLinear = null;
        target.mScrollView = null;
        target.mTabLayout = null;

        rlBack.setOnClickListener(null);
        rlBack = null;
    }
}
