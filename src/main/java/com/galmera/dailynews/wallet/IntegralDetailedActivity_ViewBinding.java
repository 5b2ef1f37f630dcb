/*
 * Looks up IntegralDetailedActivity's views by id, writes them into its fields, and sends clicks
 * on tv_obtain, tv_exchange and back_can to its click(View) method. The clickable views are kept
 * in fields so that unbind can remove their listeners and clear every reference again.
 */
package com.galmera.dailynews.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IntegralDetailedActivity_ViewBinding implements Unbinder {
  private IntegralDetailedActivity target;

  private View view2131300313;

  private View view2131300164;

  private View view2131296473;

  @UiThread
  public IntegralDetailedActivity_ViewBinding(IntegralDetailedActivity target) {
    // The window's decor view is used as the search root, so the lookups cover the whole layout
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralDetailedActivity_ViewBinding(final IntegralDetailedActivity target,
      android.view.View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has the wrong type, findRequiredViewAsType throws, and the
    // quoted description names the field in the error.
    target.ll_top_padding = Utils.findRequiredViewAsType(source, R.id.ll_top_padding, "field 'll_top_padding'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.mFragment = Utils.findRequiredViewAsType(source, R.id.mFragment, "field 'mFragment'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_obtain, "field 'tv_obtain' and method 'click'");
    target.tv_obtain = Utils.castView(view, R.id.tv_obtain, "field 'tv_obtain'", TextView.class);
    view2131300313 = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts has run, so a quick
    // double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tv_exchange' and method 'click'");
    target.tv_exchange = Utils.castView(view, R.id.tv_exchange, "field 'tv_exchange'", TextView.class);
    view2131300164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_can, "method 'click'");
    view2131296473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralDetailedActivity target = this.target;
    // Calling unbind a second time throws. The target is cleared before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_top_padding = null;
    target.toolbar = null;
    target.mFragment = null;
    target.tv_obtain = null;
    target.tv_exchange = null;

    // Removing the listeners stops the views from keeping the activity alive through the anonymous
    // listener objects.
    view2131300313.setOnClickListener(null);
    view2131300313 = null;
    view2131300164.setOnClickListener(null);
    view2131300164 = null;
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
  }
}
