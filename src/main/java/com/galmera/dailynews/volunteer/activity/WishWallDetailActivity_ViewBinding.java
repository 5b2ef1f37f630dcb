/*
 * Binds views for WishWallDetailActivity. The constructor finds back_can, stores it in
 * target.backCan and routes its clicks to onViewClicked through a debouncing listener, then fills
 * target.mRecycleView. unbind clears those fields and detaches the listener.
 */
package com.galmera.dailynews.volunteer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WishWallDetailActivity_ViewBinding implements Unbinder {
  private WishWallDetailActivity target;

  private View backCanView;

  @UiThread
  public WishWallDetailActivity_ViewBinding(WishWallDetailActivity target) {
    // Uses the window's decor view as the source, so lookups cover the whole content of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WishWallDetailActivity_ViewBinding(final WishWallDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the description text is used in
    // that error message.
    view = Utils.findRequiredView(source, R.id.back_can, "field 'backCan' and method 'onViewClicked'");
    target.backCan = Utils.castView(view, R.id.back_can, "field 'backCan'", LinearLayout.class);
    backCanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishWallDetailActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backCan = null;
    target.mRecycleView = null;

    backCanView.setOnClickListener(null);
    backCanView = null;
  }
}
