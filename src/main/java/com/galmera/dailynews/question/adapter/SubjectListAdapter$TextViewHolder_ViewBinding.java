/*
 * Attaches the five view fields of SubjectListAdapter.TextViewHolder to the children of its item
 * view, and later detaches them. The constructor looks up each id in source and casts the view to
 * the field's type. unbind clears the target reference before it nulls the fields, so a second
 * call throws instead of running again.
 */
package com.galmera.dailynews.question.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galmera.dailynews.R;

import butterknife.internal.Utils;

public class SubjectListAdapter$TextViewHolder_ViewBinding implements Unbinder {
  private SubjectListAdapter.TextViewHolder target;

  @UiThread
  public SubjectListAdapter$TextViewHolder_ViewBinding(SubjectListAdapter.TextViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error that names the field if the id is missing from source or its
    // view has another type, so the item layout must contain all five ids.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", RelativeLayout.class);
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.mHeadImg, "field 'mHeadImg'", SimpleDraweeView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.mContentTv, "field 'mContentTv'", TextView.class);
    target.mCommentTv = Utils.findRequiredViewAsType(source, R.id.mCommentTv, "field 'mCommentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectListAdapter.TextViewHolder target = this.target;
    // The held target is the only sign of a live binding, so its absence means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mHeadImg = null;
    target.mTitleTv = null;
    target.mContentTv = null;
    target.mCommentTv = null;
  }
}
