/*
 * Connects MoneyRecordActivity's fields and its back-button click to views found under a root
 * view, and undoes all of it on unbind. Construction looks up each view and fails when one is
 * missing or has the wrong type. unbind nulls the fields and removes the listener, so the activity
 * is no longer referenced from here.
 */
package com.galmera.dailynews.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;

import derson.com.multipletheme.colorUi.widget.ColorLinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the toolbar, the spacer, the list and the back button of MoneyRecordActivity; each id
 * must be present in the layout.
 */
public class MoneyRecordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; its being null is what marks the binding as cleared.
   */
  private MoneyRecordActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View viewBackCan;

  @UiThread
  public MoneyRecordActivity_ViewBinding(MoneyRecordActivity target) {
    // Uses the decor view as the root, so it requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyRecordActivity_ViewBinding(final MoneyRecordActivity target,
      android.view.View source) {
    this.target = target;

    View view;
    target.ll_top_padding = Utils.findRequiredViewAsType(source, R.id.ll_top_padding, "field 'll_top_padding'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ColorLinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", PullToRefreshRecyclerView.class);
    // The description string is used in the error raised when the id is missing, naming what the
    // view was bound for.
    view = Utils.findRequiredView(source, R.id.back_can, "method 'click'");
    viewBackCan = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, then
    // forwards the click to the activity's click method.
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
    MoneyRecordActivity target = this.target;
    // Only one unbind is allowed; afterwards the target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the activity's fields do not keep the views after unbinding.
    target.ll_top_padding = null;
    target.toolbar = null;
    target.recycler = null;

    // Clearing the listener releases the callback's reference to the activity.
    viewBackCan.setOnClickListener(null);
    viewBackCan = null;
  }
}
