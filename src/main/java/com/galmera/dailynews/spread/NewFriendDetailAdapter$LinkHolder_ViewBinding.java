/*
 * Attaches the avatar, nickname, remark, action button and divider views of one
 * NewFriendDetailAdapter row to its LinkHolder fields, and sets them back to null in unbind. The
 * required lookups throw at bind time if a view is absent or of another type, while the divider
 * lookup may return null.
 */
package com.galmera.dailynews.spread;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galmera.dailynews.R;

import butterknife.internal.Utils;

/**
 * Binds one request row. Avatar, nickname, remarks and the action button are required. `line` uses
 * findOptionalViewAsType instead of the required lookup.
 */
public class NewFriendDetailAdapter$LinkHolder_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared by unbind, which treats null as already unbound.
   */
  private NewFriendDetailAdapter.LinkHolder target;

  @UiThread
  public NewFriendDetailAdapter$LinkHolder_ViewBinding(NewFriendDetailAdapter.LinkHolder target,
      View source) {
    this.target = target;

    // Must be a SimpleDraweeView, since onBind loads the avatar through setImageURI.
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.mHeadImg, "field 'mHeadImg'", SimpleDraweeView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mDetailTv = Utils.findRequiredViewAsType(source, R.id.mDetailTv, "field 'mDetailTv'", TextView.class);
    target.mAddedTv = Utils.findRequiredViewAsType(source, R.id.mAddedTv, "field 'mAddedTv'", TextView.class);
    target.line = Utils.findOptionalViewAsType(source, R.id.line, "field 'line'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFriendDetailAdapter.LinkHolder target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadImg = null;
    target.mTitleTv = null;
    target.mDetailTv = null;
    target.mAddedTv = null;
    target.line = null;
  }
}
