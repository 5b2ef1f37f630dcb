/*
 * Wires a TxtPicFragment to its inflated layout and undoes that wiring in unbind. The constructor
 * fills four required view fields on the fragment and keeps the two clickable views, whose clicks
 * both go to the fragment's click method. unbind clears those fields and detaches both listeners.
 * It may run only once: it empties target first, so a second call throws.
 */
package com.galmera.dailynews.question.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TxtPicFragment_ViewBinding implements Unbinder {
  private TxtPicFragment target;

  /**
   * Kept only so unbind can detach this view's listener; the same applies to mSoftKeyView.
   */
  private View mSelectImageView;

  private View mSoftKeyView;

  @UiThread
  public TxtPicFragment_ViewBinding(final TxtPicFragment target, View source) {
    this.target = target;

    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.mHeadView, "field 'mHeadView'", RelativeLayout.class);
    target.mBottomView = Utils.findRequiredViewAsType(source, R.id.mBottomView, "field 'mBottomView'", RelativeLayout.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.mEditText, "field 'mEditText'", EditText.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mSelectImage, "method 'click'");
    mSelectImageView = view;
    // Both listeners pass the clicked view to the same click method, so that method has to tell
    // the two views apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSoftKey, "method 'click'");
    mSoftKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    TxtPicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a repeated unbind fail at the null check
    // instead of running twice.
    this.target = null;

    target.mHeadView = null;
    target.mBottomView = null;
    target.mEditText = null;
    target.mRecycleView = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the fragment.
    mSelectImageView.setOnClickListener(null);
    mSelectImageView = null;
    mSoftKeyView.setOnClickListener(null);
    mSoftKeyView = null;
  }
}
