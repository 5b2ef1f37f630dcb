/*
 * Wires the four views of an answer-recommend row into the holder's fields and clears them again
 * later. The constructor looks up each view by id in the inflated item and casts it to the field's
 * type. unbind drops the holder reference first and then nulls every field, so it can run only
 * once per binding.
 */
package com.galmera.dailynews.question.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.Utils;

public class AnsweCommendAdapter$TextViewHolder_ViewBinding implements Unbinder {
  private AnsweCommendAdapter.TextViewHolder target;

  @UiThread
  public AnsweCommendAdapter$TextViewHolder_ViewBinding(AnsweCommendAdapter.TextViewHolder target,
      View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mAnswerNumber = Utils.findRequiredViewAsType(source, R.id.mAnswerNumber, "field 'mAnswerNumber'", TextView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.mDelete, "field 'mDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnsweCommendAdapter.TextViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mTitle = null;
    target.mAnswerNumber = null;
    target.mDelete = null;
  }
}
