/*
 * Connects TransmitActivity to its layout: finds each view by id in the source view, stores it in
 * the activity's fields, and routes clicks on rl_right, rl_back and mSoftKey to clickEvent; unbind
 * reverses this by clearing the fields and the listeners.
 */
package com.galmera.dailynews.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TransmitActivity_ViewBinding implements Unbinder {
  private TransmitActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener later.
   */
  private View view2131299419;

  private View view2131299317;

  private View view2131298639;

  @UiThread
  public TransmitActivity_ViewBinding(TransmitActivity target) {
    // Without an explicit source, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransmitActivity_ViewBinding(final TransmitActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception naming the field when the id is missing from the
    // layout.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rl_right' and method 'clickEvent'");
    target.rl_right = Utils.castView(view, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
    view2131299419 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a quick double tap calls clickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.mBottomView = Utils.findRequiredViewAsType(source, R.id.mBottomView, "field 'mBottomView'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mCover = Utils.findRequiredViewAsType(source, R.id.mCover, "field 'mCover'", ImageView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.mEditText, "field 'mEditText'", EditText.class);
    // rl_back has no field in the activity, so only its click is wired.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'clickEvent'");
    view2131299317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSoftKey, "method 'clickEvent'");
    view2131298639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransmitActivity target = this.target;
    // Calling unbind twice throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rl_right = null;
    target.mBottomView = null;
    target.mTitle = null;
    target.mCover = null;
    target.mEditText = null;

    view2131299419.setOnClickListener(null);
    view2131299419 = null;
    view2131299317.setOnClickListener(null);
    view2131299317 = null;
    view2131298639.setOnClickListener(null);
    view2131298639 = null;
  }
}
