/*
 * Binds the image and duration views of a FourImageAdapter row holder from a source view and nulls
 * them on unbind. Both lookups are required and fail with the quoted field name when the id is
 * missing or the view has another class.
 */
package com.galmera.dailynews.question.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;
import com.galmera.dailynews.view.SquareImageView;

import butterknife.internal.Utils;

public class FourImageAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private FourImageAdapter.ImageViewHolder target;

  @UiThread
  public FourImageAdapter$ImageViewHolder_ViewBinding(FourImageAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", SquareImageView.class);
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.mDuration, "field 'mDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FourImageAdapter.ImageViewHolder target = this.target;
    // A second unbind throws, because the first call has already nulled this reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mDuration = null;
  }
}
