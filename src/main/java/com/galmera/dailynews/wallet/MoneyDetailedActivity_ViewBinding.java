/*
 * Looks up MoneyDetailedActivity's padding strip, toolbar and sticky-header list by id, writes
 * them into its fields, and sends back_can clicks to its click(View) method. unbind removes that
 * listener and clears each reference.
 */
package com.galmera.dailynews.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.galmera.dailynews.R;
import com.galmera.dailynews.im.jiguang.chat.view.listview.StickyListHeadersListView;

import derson.com.multipletheme.colorUi.widget.ColorLinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MoneyDetailedActivity_ViewBinding implements Unbinder {
  private MoneyDetailedActivity target;

  private View view2131296473;

  @UiThread
  public MoneyDetailedActivity_ViewBinding(MoneyDetailedActivity target) {
    // The decor view is the search root, so the lookups cover the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyDetailedActivity_ViewBinding(final MoneyDetailedActivity target,
      android.view.View source) {
    this.target = target;

    View view;
    target.ll_top_padding = Utils.findRequiredViewAsType(source, R.id.ll_top_padding, "field 'll_top_padding'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ColorLinearLayout.class);
    // This lookup throws if the view with the recycler id is missing or is not a
    // StickyListHeadersListView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", StickyListHeadersListView.class);
    view = Utils.findRequiredView(source, R.id.back_can, "method 'click'");
    view2131296473 = view;
    // Clicks are debounced, so a quick double tap on back calls click only once.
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
    MoneyDetailedActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_top_padding = null;
    target.toolbar = null;
    target.recycler = null;

    view2131296473.setOnClickListener(null);
    view2131296473 = null;
  }
}
