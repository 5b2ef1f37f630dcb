/*
 * Looks up HotKnockActivity's refresh layout, list and title views by id under a root view and
 * stores them in the activity's fields. It also routes clicks on back_can to the activity's back
 * method. The one-argument constructor uses the window's decor view as that root. unbind clears
 * the fields and the listener, and throws if called a second time.
 */
package com.galmera.dailynews.baoliao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HotKnockActivity_ViewBinding implements Unbinder {
  private HotKnockActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back_can view.
   */
  private View rlBackView;

  @UiThread
  public HotKnockActivity_ViewBinding(HotKnockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotKnockActivity_ViewBinding(final HotKnockActivity target, View source) {
    this.target = target;

    View view;
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Required lookup: a missing back_can view fails here rather than leaving the back handler
    // silently unattached.
    view = Utils.findRequiredView(source, R.id.back_can, "method 'back'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotKnockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated call fails at the guard above.
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.tv_title = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
