/*
 * Connects ProblemHistoryActivity's back button field, list field and onViewClicked handler to
 * views found under a root view, and detaches them again in unbind.
 */
package com.galmera.dailynews.volunteer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProblemHistoryActivity_ViewBinding implements Unbinder {

  private ProblemHistoryActivity target;

  private View backCanView;

  @UiThread
  public ProblemHistoryActivity_ViewBinding(ProblemHistoryActivity target) {
    // The one-argument form searches the activity window's decor view for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemHistoryActivity_ViewBinding(final ProblemHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and its message names the field and the
    // method that needed the view.
    view = Utils.findRequiredView(source, R.id.back_can, "field 'backCan' and method 'onViewClicked'");
    target.backCan = Utils.castView(view, R.id.back_can, "field 'backCan'", LinearLayout.class);
    backCanView = view;
    // The debouncing listener drops a click that follows the previous one too closely, then
    // forwards the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRefreshReylerView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRefreshReylerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemHistoryActivity target = this.target;
    // target is cleared first, so a second call to unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backCan = null;
    target.mRefreshReylerView = null;

    // Removing the listener stops the view from keeping a reference to the activity.
    backCanView.setOnClickListener(null);
    backCanView = null;
  }
}
