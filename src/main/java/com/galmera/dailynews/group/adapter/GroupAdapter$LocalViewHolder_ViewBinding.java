/*
 * Fills the local-area row's holder by a required, typed lookup by id for each field, and unbind
 * nulls the fields again after checking it has not already run. The ids are the same as in the
 * group-message row, but the icon's view type differs.
 */
package com.galmera.dailynews.group.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.Utils;

public class GroupAdapter$LocalViewHolder_ViewBinding implements Unbinder {
  private GroupAdapter.LocalViewHolder target;

  @UiThread
  public GroupAdapter$LocalViewHolder_ViewBinding(GroupAdapter.LocalViewHolder target,
      View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", RelativeLayout.class);
    // Needs an ImageView with this id; a missing view or a view of another type makes the required
    // lookup throw.
    target.mGroupIcon = Utils.findRequiredViewAsType(source, R.id.mGroupIcon, "field 'mGroupIcon'", ImageView.class);
    target.mGroupName = Utils.findRequiredViewAsType(source, R.id.mGroupName, "field 'mGroupName'", TextView.class);
    target.mGrouplast = Utils.findRequiredViewAsType(source, R.id.mGrouplast, "field 'mGrouplast'", TextView.class);
    target.mGroupTime = Utils.findRequiredViewAsType(source, R.id.mGroupTime, "field 'mGroupTime'", TextView.class);
    target.new_msg_number = Utils.findRequiredViewAsType(source, R.id.new_msg_number, "field 'new_msg_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAdapter.LocalViewHolder target = this.target;
    // Clearing happens once: target is nulled before the fields, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mGroupIcon = null;
    target.mGroupName = null;
    target.mGrouplast = null;
    target.mGroupTime = null;
    target.new_msg_number = null;
  }
}
