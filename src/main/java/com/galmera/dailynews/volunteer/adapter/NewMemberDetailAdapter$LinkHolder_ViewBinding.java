/*
 * Binds the views of one NewMemberDetailAdapter.LinkHolder row and later releases them. The
 * constructor looks up each view by id in the row's root view and stores it into the holder's
 * fields. unbind clears those fields and the stored holder, so it can run only once per binding.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galmera.dailynews.R;

import butterknife.internal.Utils;

public class NewMemberDetailAdapter$LinkHolder_ViewBinding implements Unbinder {
  private NewMemberDetailAdapter.LinkHolder target;

  /**
   * Each required lookup fails with an exception when its id is absent from source, so the row
   * layout must contain all seven ids.
   */
  @UiThread
  public NewMemberDetailAdapter$LinkHolder_ViewBinding(NewMemberDetailAdapter.LinkHolder target,
      View source) {
    this.target = target;

    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.mHeadImg, "field 'mHeadImg'", SimpleDraweeView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mDetailTv = Utils.findRequiredViewAsType(source, R.id.mDetailTv, "field 'mDetailTv'", TextView.class);
    target.mRejectTv = Utils.findRequiredViewAsType(source, R.id.mRejectTv, "field 'mRejectTv'", TextView.class);
    target.mAgreeTv = Utils.findRequiredViewAsType(source, R.id.mAgreeTv, "field 'mAgreeTv'", TextView.class);
    target.mAddedTv = Utils.findRequiredViewAsType(source, R.id.mAddedTv, "field 'mAddedTv'", TextView.class);
    // line is kept as a plain View, so no view type is checked for it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMemberDetailAdapter.LinkHolder target = this.target;
    // A second unbind call finds target already null and throws, rather than silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadImg = null;
    target.mTitleTv = null;
    target.mDetailTv = null;
    target.mRejectTv = null;
    target.mAgreeTv = null;
    target.mAddedTv = null;
    target.line = null;
  }
}
