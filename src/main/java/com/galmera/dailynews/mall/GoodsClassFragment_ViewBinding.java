/*
 * Looks up the fragment's four views under the given root and stores them in its fields; unbind
 * nulls those fields and refuses to run a second time. No click listeners are set, so nothing else
 * needs detaching.
 */
package com.galmera.dailynews.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;

import butterknife.internal.Utils;

public class GoodsClassFragment_ViewBinding implements Unbinder {
  private GoodsClassFragment target;

  /**
   * source is the inflated fragment view passed to ButterKnife.bind, so the lookups search only
   * that view tree.
   */
  @UiThread
  public GoodsClassFragment_ViewBinding(GoodsClassFragment target, View source) {
    this.target = target;

    target.mClassRecylerView = Utils.findRequiredViewAsType(source, R.id.mClassRecylerView, "field 'mClassRecylerView'", RecyclerView.class);
    target.mDetailRecylerView = Utils.findRequiredViewAsType(source, R.id.mDetailRecylerView, "field 'mDetailRecylerView'", PullToRefreshRecyclerView.class);
    target.animationTopLeft = Utils.findRequiredViewAsType(source, R.id.animation_top_left, "field 'animationTopLeft'", ImageView.class);
    target.llRefrash = Utils.findRequiredViewAsType(source, R.id.ll_refrash, "field 'llRefrash'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsClassFragment target = this.target;
    // The target is cleared first, so a second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClassRecylerView = null;
    target.mDetailRecylerView = null;
    target.animationTopLeft = null;
    target.llRefrash = null;
  }
}
