/*
 * Wires the six views of an answer-visit row, including the round avatar image, into the holder's
 * fields and clears them again. Each lookup by id also checks the view's type. unbind nulls the
 * holder reference before the fields, so a second call is rejected.
 */
package com.galmera.dailynews.question.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class AnsweVisitAdapter$TextViewHolder_ViewBinding implements Unbinder {
  private AnsweVisitAdapter.TextViewHolder target;

  @UiThread
  public AnsweVisitAdapter$TextViewHolder_ViewBinding(AnsweVisitAdapter.TextViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view is not of the requested
    // class, so the layout and the fields must stay in step.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mImageHead = Utils.findRequiredViewAsType(source, R.id.mImageHead, "field 'mImageHead'", CircleImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.mUserName, "field 'mUserName'", TextView.class);
    target.mAnswerNumber = Utils.findRequiredViewAsType(source, R.id.mAnswerNumber, "field 'mAnswerNumber'", TextView.class);
    target.mIgnore = Utils.findRequiredViewAsType(source, R.id.mIgnore, "field 'mIgnore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnsweVisitAdapter.TextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the null check above catches any later call.
    this.target = null;

    target.mRootView = null;
    target.mTitle = null;
    target.mImageHead = null;
    target.mUserName = null;
    target.mAnswerNumber = null;
    target.mIgnore = null;
  }
}
