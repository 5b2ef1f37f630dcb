/*
 * Binds the activity's annotated fields to views in its layout and sends clicks on three of them
 * to onViewClicked; unbind undoes all of it. The constructor finds each view by id under the given
 * root and casts it to the field's type. The three clickable views are also kept in fields, so
 * unbind can detach their listeners. unbind works once only, because it nulls target first and
 * throws on a second call.
 */
package com.galmera.dailynews.volunteer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WishBridgeListActivity_ViewBinding implements Unbinder {
  private WishBridgeListActivity target;

  private View backCanClick;
  private View imageRightClick;
  private View mRActivityRuleClick;

  @UiThread
  public WishBridgeListActivity_ViewBinding(WishBridgeListActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WishBridgeListActivity_ViewBinding(final WishBridgeListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, so the field is
    // never left null.
    view = Utils.findRequiredView(source, R.id.back_can, "field 'backCan' and method 'onViewClicked'");
    target.backCan = Utils.castView(view, R.id.back_can, "field 'backCan'", LinearLayout.class);
    backCanClick = view;
    // DebouncingOnClickListener suppresses repeat clicks in quick succession before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_right, "field 'imageRight' and method 'onViewClicked'");
    target.imageRight = Utils.castView(view, R.id.image_right, "field 'imageRight'", ImageView.class);
    imageRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRActivityRule, "field 'mRActivityRule' and method 'onViewClicked'");
    target.mRActivityRule = Utils.castView(view, R.id.mRActivityRule, "field 'mRActivityRule'", TextView.class);
    mRActivityRuleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The list view has no click binding, so only its field is assigned.
    target.mRefreshReylerView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRefreshReylerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishBridgeListActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backCan = null;
    target.imageRight = null;
    target.mRActivityRule = null;
    target.mRefreshReylerView = null;

    // Listeners are removed, so the views no longer hold anonymous classes that reference the
    // activity.
    backCanClick.setOnClickListener(null);
    backCanClick = null;
    imageRightClick.setOnClickListener(null);
    imageRightClick = null;
    mRActivityRuleClick.setOnClickListener(null);
    mRActivityRuleClick = null;
  }
}
