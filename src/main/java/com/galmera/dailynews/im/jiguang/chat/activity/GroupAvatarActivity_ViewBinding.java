/*
 * Binds three views of a GroupAvatarActivity to its fields by resource id, and clears them again
 * on unbind. The one-argument constructor searches the window's decor view, the other searches a
 * given root view, and each binding can be unbound only once.
 */
package com.galmera.dailynews.im.jiguang.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.Utils;

public class GroupAvatarActivity_ViewBinding implements Unbinder {
  private GroupAvatarActivity target;

  @UiThread
  public GroupAvatarActivity_ViewBinding(GroupAvatarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupAvatarActivity_ViewBinding(GroupAvatarActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type stops binding.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.ivSave = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'ivSave'", ImageView.class);
    target.ivGroupAvatar = Utils.findRequiredViewAsType(source, R.id.iv_groupAvatar, "field 'ivGroupAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAvatarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw.
    this.target = null;

    target.llBack = null;
    target.ivSave = null;
    target.ivGroupAvatar = null;
  }
}
