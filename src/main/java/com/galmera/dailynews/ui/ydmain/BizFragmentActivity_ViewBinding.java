/*
 * Binds BizFragmentActivity's views. The constructor finds the back button, frame layout and title
 * inside a source view, writes them into the activity's fields and sends back-button clicks to
 * onViewClicked. unbind clears those fields and the listener, and it can succeed only once.
 */
package com.galmera.dailynews.ui.ydmain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BizFragmentActivity_ViewBinding implements Unbinder {
  private BizFragmentActivity target;

  private View backCanView;

  @UiThread
  public BizFragmentActivity_ViewBinding(BizFragmentActivity target) {
    // Using the window's decor view as the source lets the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BizFragmentActivity_ViewBinding(final BizFragmentActivity target, View source) {
    this.target = target;

    View view;
    // This throws if the view is missing. The description string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.back_can, "field 'backCan' and method 'onViewClicked'");
    target.backCan = Utils.castView(view, R.id.back_can, "field 'backCan'", RelativeLayout.class);
    // The view is kept so unbind can remove its click listener later.
    backCanView = view;
    // The debouncing listener ignores further clicks that arrive in quick succession after one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.mFrameLayout, "field 'mFrameLayout'", FrameLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BizFragmentActivity target = this.target;
    // A second unbind throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backCan = null;
    target.mFrameLayout = null;
    target.mTitleTv = null;

    // Removing the listener drops the click handler's reference to the activity.
    backCanView.setOnClickListener(null);
    backCanView = null;
  }
}
