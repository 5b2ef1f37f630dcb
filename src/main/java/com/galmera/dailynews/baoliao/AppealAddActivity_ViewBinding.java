/*
 * Connects AppealAddActivity's fields and click handling to the views in its layout, and undoes
 * that on request. The constructor finds each required view and stores the back button and the
 * list in the activity's fields. It routes taps on both the back button and the submit button to
 * the activity's click method. unbind clears those fields and listeners and may run only once per
 * binding.
 */
package com.galmera.dailynews.baoliao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AppealAddActivity_ViewBinding implements Unbinder {
  private AppealAddActivity target;

  private View imageLeftView;

  private View tvSubmitView;

  @UiThread
  public AppealAddActivity_ViewBinding(AppealAddActivity target) {
    // This uses the window's decor view as the root, so the activity's content view must already
    // be set, or the required-view lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppealAddActivity_ViewBinding(final AppealAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_left, "field 'image_left' and method 'click'");
    target.image_left = Utils.castView(view, R.id.image_left, "field 'image_left'", ImageView.class);
    imageLeftView = view;
    // The debouncing listener drops a tap that comes too soon after the previous one, so a quick
    // double tap does not call click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", PullToRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'click'");
    tvSubmitView = view;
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
    AppealAddActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_left = null;
    target.recycler = null;

    imageLeftView.setOnClickListener(null);
    imageLeftView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
