/*
 * Binds PositionInfoActivity's recycleView from its layout when constructed and clears it on
 * unbind. The one-argument constructor searches the window's decor view.
 */
package com.galmera.dailynews.volunteer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;

import butterknife.internal.Utils;

public class PositionInfoActivity_ViewBinding implements Unbinder {
  private PositionInfoActivity target;

  @UiThread
  public PositionInfoActivity_ViewBinding(PositionInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PositionInfoActivity_ViewBinding(PositionInfoActivity target, View source) {
    this.target = target;

    // Throws if the layout has no recycle_view or that view is not a PullToRefreshRecyclerView.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PositionInfoActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
  }
}
