/*
 * Binds the five views of a HotSubjectAdapter row holder from a source view: the root layout plus
 * the position, content, comment and new text views. Unbind nulls them and may run only once,
 * since it clears its own target reference and throws on a repeat call.
 */
package com.galmera.dailynews.question.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.Utils;

public class HotSubjectAdapter$TextViewHolder_ViewBinding implements Unbinder {
  private HotSubjectAdapter.TextViewHolder target;

  @UiThread
  public HotSubjectAdapter$TextViewHolder_ViewBinding(HotSubjectAdapter.TextViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and fails with an exception naming the quoted field when the id is
    // missing or the view has another class.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", RelativeLayout.class);
    target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.mPositionTv, "field 'mPositionTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.mContentTv, "field 'mContentTv'", TextView.class);
    target.mCommentTv = Utils.findRequiredViewAsType(source, R.id.mCommentTv, "field 'mCommentTv'", TextView.class);
    target.mNewTv = Utils.findRequiredViewAsType(source, R.id.mNewTv, "field 'mNewTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSubjectAdapter.TextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mPositionTv = null;
    target.mContentTv = null;
    target.mCommentTv = null;
    target.mNewTv = null;
  }
}
