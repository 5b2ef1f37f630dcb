/*
 * Binds the fragment's pull-to-refresh list field to the view with id mRecycleView in the inflated
 * layout, and clears that field again on unbind.
 */
package com.galmera.dailynews.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;

import butterknife.internal.Utils;

public class SellerGoodsFragment_ViewBinding implements Unbinder {
  private SellerGoodsFragment target;

  @UiThread
  public SellerGoodsFragment_ViewBinding(SellerGoodsFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the view is missing or has another type.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerGoodsFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
  }
}
