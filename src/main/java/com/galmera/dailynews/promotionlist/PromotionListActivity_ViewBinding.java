/*
 * Binds a PromotionListActivity's views and click handlers from its layout, and later clears them.
 * The one-argument constructor passes the activity's decor view to the second, so the ids are
 * looked up across the whole window. The second constructor stores five required views in the
 * activity's fields and attaches debounced click listeners that call back(v) and spread(v).
 * unbind() can run once per binding: it nulls those fields, removes both listeners, and throws if
 * it is called again.
 */
package com.galmera.dailynews.promotionlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PromotionListActivity_ViewBinding implements Unbinder {
  private PromotionListActivity target;

  /**
   * Keeps the view for the back handler so that unbind() can remove its click listener.
   */
  private View viewBackCan;

  /**
   * Keeps the view for the spread handler so that unbind() can remove its click listener.
   */
  private View viewTvBackhome;

  @UiThread
  public PromotionListActivity_ViewBinding(PromotionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionListActivity_ViewBinding(final PromotionListActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws if the id is missing from the source or the
    // view has another type, so a layout change fails here rather than later.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    target.headRecyclerView = Utils.findRequiredViewAsType(source, R.id.headRecyclerView, "field 'headRecyclerView'", RecyclerView.class);
    target.footRecyclerView = Utils.findRequiredViewAsType(source, R.id.footRecyclerView, "field 'footRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageView_back, "method 'back'");
    viewBackCan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_spreading, "method 'spread'");
    viewTvBackhome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.spread(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionListActivity target = this.target;
    // target is null only after an earlier unbind(), so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.smartRefreshLayout = null;
    target.rl_no_data = null;
    target.headRecyclerView = null;
    target.footRecyclerView = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    viewBackCan.setOnClickListener(null);
    viewBackCan = null;
    viewTvBackhome.setOnClickListener(null);
    viewTvBackhome = null;
  }
}
