/*
 * Binds the two tile containers of the small-service row, the overflow one and the regular one, by
 * required typed lookup. unbind nulls both, after guarding against running twice.
 */
package com.galmera.dailynews.group.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.Utils;

public class GroupAdapter$SmallViewHolder_ViewBinding implements Unbinder {
  private GroupAdapter.SmallViewHolder target;

  @UiThread
  public GroupAdapter$SmallViewHolder_ViewBinding(GroupAdapter.SmallViewHolder target,
      View source) {
    this.target = target;

    target.ll_service_more = Utils.findRequiredViewAsType(source, R.id.ll_service_more, "field 'll_service_more'", LinearLayout.class);
    target.ll_service = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'll_service'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAdapter.SmallViewHolder target = this.target;
    // A null target means unbind has already run, so this call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_service_more = null;
    target.ll_service = null;
  }
}
