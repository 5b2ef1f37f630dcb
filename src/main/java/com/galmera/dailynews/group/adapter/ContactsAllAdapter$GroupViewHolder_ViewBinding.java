/*
 * Finds the seven views of a ContactsAllAdapter.GroupViewHolder row by resource id and assigns
 * them to its fields: the tv_top header along with the root, icon, name, last-line, time and count
 * views. unbind sets each of them back to null. The target field links the two steps: the
 * constructor stores it and unbind clears it first, so a repeated unbind throws
 * IllegalStateException.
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

public class ContactsAllAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private ContactsAllAdapter.GroupViewHolder target;

  @UiThread
  public ContactsAllAdapter$GroupViewHolder_ViewBinding(ContactsAllAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    // An id missing from source, or a view of another class, makes construction fail with a
    // message naming the field.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", RelativeLayout.class);
    target.mGroupIcon = Utils.findRequiredViewAsType(source, R.id.mGroupIcon, "field 'mGroupIcon'", SimpleDraweeView.class);
    target.mGroupName = Utils.findRequiredViewAsType(source, R.id.mGroupName, "field 'mGroupName'", TextView.class);
    target.mGrouplast = Utils.findRequiredViewAsType(source, R.id.mGrouplast, "field 'mGrouplast'", TextView.class);
    target.mGroupTime = Utils.findRequiredViewAsType(source, R.id.mGroupTime, "field 'mGroupTime'", TextView.class);
    target.new_msg_number = Utils.findRequiredViewAsType(source, R.id.new_msg_number, "field 'new_msg_number'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsAllAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.mRootView = null;
    target.mGroupIcon = null;
    target.mGroupName = null;
    target.mGrouplast = null;
    target.mGroupTime = null;
    target.new_msg_number = null;
    target.tvTop = null;
  }
}
