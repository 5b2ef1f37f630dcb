/*
 * Looks up the root layout, title, content and time views of a MineQuestionAdapter base holder in
 * a source view and stores them in the holder's fields. Unbind nulls them together with its own
 * target reference, so a second call throws.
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

public class MineQuestionAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private MineQuestionAdapter.BaseViewHolder target;

  @UiThread
  public MineQuestionAdapter$BaseViewHolder_ViewBinding(MineQuestionAdapter.BaseViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and fails with an exception naming the quoted field when the id is
    // absent or the view has another class.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.mContent, "field 'mContent'", TextView.class);
    target.mTimeInfo = Utils.findRequiredViewAsType(source, R.id.mTimeInfo, "field 'mTimeInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineQuestionAdapter.BaseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mTitle = null;
    target.mContent = null;
    target.mTimeInfo = null;
  }
}
