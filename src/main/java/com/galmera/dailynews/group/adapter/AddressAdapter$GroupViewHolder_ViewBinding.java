/*
 * Looks up the six views of an AddressAdapter.GroupViewHolder row by resource id and stores them
 * in the holder's fields, then clears them again in unbind. The constructor and unbind share the
 * target field: the constructor sets it, and unbind reads it and then nulls it, so one binding can
 * be released only once.
 */
package com.galmera.dailynews.group.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galmera.dailynews.R;

import butterknife.internal.Utils;

public class AddressAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.GroupViewHolder target;

  @UiThread
  public AddressAdapter$GroupViewHolder_ViewBinding(AddressAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    // Each lookup uses findRequiredViewAsType, which fails with the quoted field name if the id is
    // absent from source or the view is not of the given class.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", RelativeLayout.class);
    target.mGroupIcon = Utils.findRequiredViewAsType(source, R.id.mGroupIcon, "field 'mGroupIcon'", SimpleDraweeView.class);
    target.mGroupName = Utils.findRequiredViewAsType(source, R.id.mGroupName, "field 'mGroupName'", TextView.class);
    target.mGrouplast = Utils.findRequiredViewAsType(source, R.id.mGrouplast, "field 'mGrouplast'", TextView.class);
    target.mGroupTime = Utils.findRequiredViewAsType(source, R.id.mGroupTime, "field 'mGroupTime'", TextView.class);
    target.new_msg_number = Utils.findRequiredViewAsType(source, R.id.new_msg_number, "field 'new_msg_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAdapter.GroupViewHolder target = this.target;
    // target is cleared before the fields are, so a second unbind call ends here with an exception
    // instead of doing nothing.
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
