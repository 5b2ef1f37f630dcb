/*
 * Binds and clears the one TextView of the account-row holder. The constructor finds mTopTv in the
 * row view and assigns it to the holder, and unbind sets it back to null. The constructor must run
 * before unbind. A second unbind throws IllegalStateException because the first one clears the
 * target reference.
 */
package com.galmera.dailynews.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.Utils;

public class SwitchLoginDialog$UserMobileAdapter$LinkHolder_ViewBinding implements Unbinder {
    private SwitchLoginDialog.UserMobileAdapter.LinkHolder target;

    @UiThread
    public SwitchLoginDialog$UserMobileAdapter$LinkHolder_ViewBinding(SwitchLoginDialog.UserMobileAdapter.LinkHolder target, View source) {
        this.target = target;

        // If the row view lacks R.id.mTopTv or that view is not a TextView, this call throws while
        // the row is created.
        target.mTopTv = Utils.findRequiredViewAsType(source, R.id.mTopTv, "field 'mTopTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SwitchLoginDialog.UserMobileAdapter.LinkHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTv = null;
    }
}
