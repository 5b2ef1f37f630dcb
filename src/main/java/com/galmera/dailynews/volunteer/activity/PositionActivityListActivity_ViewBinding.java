/*
 * Binds the activity's annotated fields to views found under a given root and routes clicks on
 * back_can and mSearchTv to onViewClicked. The one-argument constructor uses the window's decor
 * view as that root. unbind reverses every assignment, removes both click listeners and may run
 * only once.
 */
package com.galmera.dailynews.volunteer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PositionActivityListActivity_ViewBinding implements Unbinder {
  private PositionActivityListActivity target;

  /**
   * Kept so unbind can remove the listeners set on these two views.
   */
  private View back_canView;

  private View mSearchTvView;

  @UiThread
  public PositionActivityListActivity_ViewBinding(PositionActivityListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PositionActivityListActivity_ViewBinding(final PositionActivityListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back_can, "field 'back_can' and method 'onViewClicked'");
    target.back_can = Utils.castView(view, R.id.back_can, "field 'back_can'", LinearLayout.class);
    back_canView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", PullToRefreshRecyclerView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.mEditText, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mSearchTv, "field 'mSearchTv' and method 'onViewClicked'");
    target.mSearchTv = Utils.castView(view, R.id.mSearchTv, "field 'mSearchTv'", TextView.class);
    mSearchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // llSearch is bound as a field only and gets no listener.
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PositionActivityListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_can = null;
    target.recycleView = null;
    target.mEditText = null;
    target.mSearchTv = null;
    target.llSearch = null;

    back_canView.setOnClickListener(null);
    back_canView = null;
    mSearchTvView.setOnClickListener(null);
    mSearchTvView = null;
  }
}
