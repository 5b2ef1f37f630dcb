/*
 * Connects the activity's views to its fields: the constructor finds the back container and the
 * list view in the source view, stores them on the target, and sends back-container clicks through
 * ButterKnife's debouncing listener to onViewClicked. unbind undoes this once, and a second call
 * throws.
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

public class TeamActivityListActivity_ViewBinding implements Unbinder {
  private TeamActivityListActivity target;

  private View backCanView;

  @UiThread
  public TeamActivityListActivity_ViewBinding(TeamActivityListActivity target) {
    // The window's decor view is the source, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamActivityListActivity_ViewBinding(final TeamActivityListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_can, "field 'backCan' and method 'onViewClicked'");
    target.backCan = Utils.castView(view, R.id.back_can, "field 'backCan'", LinearLayout.class);
    backCanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefreshReylerView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRefreshReylerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamActivityListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind call hit the IllegalStateException above.
    this.target = null;

    target.backCan = null;
    target.mRefreshReylerView = null;

    // backCanView is kept only so that its click listener can be removed here.
    backCanView.setOnClickListener(null);
    backCanView = null;
  }
}
