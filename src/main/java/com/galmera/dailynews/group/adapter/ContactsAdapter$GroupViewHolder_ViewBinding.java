/*
 * Looks up the four views of a ContactsAdapter.GroupViewHolder row (section header, checkbox, icon
 * and name) by resource id and stores them in the holder, then nulls them in unbind. target links
 * the two steps: it is set once in the constructor and cleared at the start of unbind, so a second
 * unbind call throws.
 */
package com.galmera.dailynews.group.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galmera.dailynews.R;

import butterknife.internal.Utils;

public class ContactsAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private ContactsAdapter.GroupViewHolder target;

  @UiThread
  public ContactsAdapter$GroupViewHolder_ViewBinding(ContactsAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.mGroupIcon = Utils.findRequiredViewAsType(source, R.id.mGroupIcon, "field 'mGroupIcon'", SimpleDraweeView.class);
    target.mGroupName = Utils.findRequiredViewAsType(source, R.id.mGroupName, "field 'mGroupName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsAdapter.GroupViewHolder target = this.target;
    // Stops here when the binding was already released, rather than nulling the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTop = null;
    target.checkbox = null;
    target.mGroupIcon = null;
    target.mGroupName = null;
  }
}
