/*
 * Wires RecordDetailActivity's view fields to views found in a layout, routes clicks on the back
 * row to the activity's onViewClicked, and undoes all of it on unbind. The constructor looks up
 * each required id in the source view and casts it to the field's declared type; Utils fails with
 * the quoted field description when an id is absent or the type does not match. Only mBackLL gets
 * a click listener, and that view is kept in a field so unbind can detach it. unbind may run once;
 * a second call finds target already null and throws.
 */
package com.galmera.dailynews.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecordDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private RecordDetailActivity target;

    /**
     * Holds the back view so unbind can remove its click listener after the activity's fields have
     * been cleared.
     */
    private View view2131298279;

    @UiThread
    public RecordDetailActivity_ViewBinding(RecordDetailActivity target) {
        // Binds against the window's decor view, so ids anywhere in the activity's content are
        // found; the content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordDetailActivity_ViewBinding(final RecordDetailActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click binding, which is why the description
        // names both.
        view = Utils.findRequiredView(source, R.id.mBackLL, "field 'mBackLL' and method 'onViewClicked'");
        target.mBackLL = Utils.castView(view, R.id.mBackLL, "field 'mBackLL'", LinearLayout.class);
        view2131298279 = view;
        // The debouncing listener ignores further clicks arriving before the first one has been
        // handled, so a double tap on back is delivered once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views are plain lookups with no listener; each id must exist in the layout
        // and be a TextView or ImageView as given.
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.mUserName, "field 'mUserName'", TextView.class);
        target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.mUserPhone, "field 'mUserPhone'", TextView.class);
        target.mGoodsImg = Utils.findRequiredViewAsType(source, R.id.mGoodsImg, "field 'mGoodsImg'", ImageView.class);
        target.mGoodsIntro = Utils.findRequiredViewAsType(source, R.id.mGoodsIntro, "field 'mGoodsIntro'", TextView.class);
        target.mGoodsValue = Utils.findRequiredViewAsType(source, R.id.mGoodsValue, "field 'mGoodsValue'", TextView.class);
        target.mGoodsValue_ = Utils.findRequiredViewAsType(source, R.id.mGoodsValue_, "field 'mGoodsValue_'", TextView.class);
        target.mExchangeNum = Utils.findRequiredViewAsType(source, R.id.mExchangeNum, "field 'mExchangeNum'", TextView.class);
        target.mExchangeAddr = Utils.findRequiredViewAsType(source, R.id.mExchangeAddr, "field 'mExchangeAddr'", TextView.class);
        target.mExchangeState = Utils.findRequiredViewAsType(source, R.id.mExchangeState, "field 'mExchangeState'", TextView.class);
        target.mExchangeTime = Utils.findRequiredViewAsType(source, R.id.mExchangeTime, "field 'mExchangeTime'", TextView.class);
        target.mOldValue = Utils.findRequiredViewAsType(source, R.id.mOldValue, "field 'mOldValue'", TextView.class);
        target.mNowValue = Utils.findRequiredViewAsType(source, R.id.mNowValue, "field 'mNowValue'", TextView.class);
        target.mTotalValue = Utils.findRequiredViewAsType(source, R.id.mTotalValue, "field 'mTotalValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind call hits the check above.
        this.target = null;

        target.mBackLL = null;
        target.mUserName = null;
        target.mUserPhone = null;
        target.mGoodsImg = null;
        target.mGoodsIntro = null;
        target.mGoodsValue = null;
        target.mGoodsValue_ = null;
        target.mExchangeNum = null;
        target.mExchangeAddr = null;
        target.mExchangeState = null;
        target.mExchangeTime = null;
        target.mOldValue = null;
        target.mNowValue = null;
        target.mTotalValue = null;

        // Removing the listener releases the anonymous listener's captured reference to the
        // activity from the view.
        view2131298279.setOnClickListener(null);
        view2131298279 = null;
    }
}
