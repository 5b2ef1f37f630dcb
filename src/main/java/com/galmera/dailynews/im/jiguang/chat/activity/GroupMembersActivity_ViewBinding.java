/*
 * Fills GroupMembersActivity's back_can and recycler_view fields by looking up their view ids, and
 * clears them again on unbind.
 */
package com.galmera.dailynews.im.jiguang.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;

import butterknife.internal.Utils;

public class GroupMembersActivity_ViewBinding implements Unbinder {
  private GroupMembersActivity target;

  @UiThread
  public GroupMembersActivity_ViewBinding(GroupMembersActivity target) {
    // With no root view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMembersActivity_ViewBinding(GroupMembersActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the expected type; the quoted field name is used
    // in the error when it does not.
    target.back_can = Utils.findRequiredViewAsType(source, R.id.back_can, "field 'back_can'", LinearLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycler_view'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMembersActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_can = null;
    target.recycler_view = null;
  }
}
