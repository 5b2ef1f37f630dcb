/*
 * Binds WalletMainActivity's views by id and sends taps on the three tabs and the back button to
 * target.click. Each clickable view is kept in a field so that unbind can remove its listener.
 * unbind clears the target's view fields and may run only once.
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

public class WalletMainActivity_ViewBinding implements Unbinder {
  private WalletMainActivity target;

  private View view2131300264;

  private View view2131300226;

  private View view2131300100;

  private View view2131299317;

  @UiThread
  public WalletMainActivity_ViewBinding(WalletMainActivity target) {
    // Searching from the window's decor view covers the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletMainActivity_ViewBinding(final WalletMainActivity target, View source) {
    this.target = target;

    View view;
    // A "required" lookup throws an exception naming the field if the id is missing or the view
    // has the wrong type.
    target.rl_bar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rl_bar'", RelativeLayout.class);
    target.ll_top_padding = Utils.findRequiredViewAsType(source, R.id.ll_top_padding, "field 'll_top_padding'", LinearLayout.class);
    target.mFragment = Utils.findRequiredViewAsType(source, R.id.mFragment, "field 'mFragment'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_money, "field 'tv_money' and method 'click'");
    target.tv_money = Utils.castView(view, R.id.tv_money, "field 'tv_money'", TextView.class);
    view2131300264 = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a double tap does not run
    // click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral, "field 'tv_integral' and method 'click'");
    target.tv_integral = Utils.castView(view, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    view2131300226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tv_coupon' and method 'click'");
    target.tv_coupon = Utils.castView(view, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    view2131300100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back button has no field on the target; only its listener is bound, so unbind only needs
    // this view reference.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'click'");
    view2131299317 = view;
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
    WalletMainActivity target = this.target;
    // Nulling target first makes a second unbind throw rather than clear the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_bar = null;
    target.ll_top_padding = null;
    target.mFragment = null;
    target.tv_money = null;
    target.tv_integral = null;
    target.tv_coupon = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    view2131300264.setOnClickListener(null);
    view2131300264 = null;
    view2131300226.setOnClickListener(null);
    view2131300226 = null;
    view2131300100.setOnClickListener(null);
    view2131300100 = null;
    view2131299317.setOnClickListener(null);
    view2131299317 = null;
  }
}
