/*
 * Binds the text-and-image row holder: the base binding fills the four shared views first, then
 * this class adds the square icon view.
 */
package com.galmera.dailynews.question.adapter;

import android.support.annotation.UiThread;
import android.view.View;

import com.galmera.dailynews.R;
import com.galmera.dailynews.view.SquareImageView;

import butterknife.internal.Utils;

public class AnswerSearchAdapter$TextImageViewHolder_ViewBinding extends AnswerSearchAdapter$BaseViewHolder_ViewBinding {
  private AnswerSearchAdapter.TextImageViewHolder target;

  @UiThread
  public AnswerSearchAdapter$TextImageViewHolder_ViewBinding(AnswerSearchAdapter.TextImageViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.mQuestionIcon = Utils.findRequiredViewAsType(source, R.id.mQuestionIcon, "field 'mQuestionIcon'", SquareImageView.class);
  }

  @Override
  public void unbind() {
    AnswerSearchAdapter.TextImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuestionIcon = null;

    // Delegating last also clears the shared fields; the base keeps its own target reference, so
    // its double-unbind check is separate from this one.
    super.unbind();
  }
}
