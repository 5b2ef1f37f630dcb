/*
 * Looks up the four row views shared by both AnswerSearchAdapter layouts in a source view and
 * stores them in the base holder's fields, then clears them again on unbind. The constructor fills
 * the fields; unbind may run only once, since it nulls its own target reference and throws on a
 * repeat call.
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

public class AnswerSearchAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private AnswerSearchAdapter.BaseViewHolder target;

  @UiThread
  public AnswerSearchAdapter$BaseViewHolder_ViewBinding(AnswerSearchAdapter.BaseViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is absent or the view has another class, it fails with an
    // exception that names the quoted field.
    target.mAnswerNumber = Utils.findRequiredViewAsType(source, R.id.mAnswerNumber, "field 'mAnswerNumber'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mTimeInfo = Utils.findRequiredViewAsType(source, R.id.mTimeInfo, "field 'mTimeInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerSearchAdapter.BaseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnswerNumber = null;
    target.mRootView = null;
    target.mTitle = null;
    target.mTimeInfo = null;
  }
}
