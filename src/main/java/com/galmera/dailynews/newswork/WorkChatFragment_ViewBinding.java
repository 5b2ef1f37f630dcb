/*
 * Connects WorkChatFragment's four view fields to views found in a source view, and sends clicks
 * on mBackLL to the fragment's onViewClicked through a DebouncingOnClickListener. unbind clears
 * the fields and removes that listener, and it can only be called once.
 */
package com.galmera.dailynews.newswork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WorkChatFragment_ViewBinding implements Unbinder {
  private WorkChatFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View view2131298279;

  @UiThread
  public WorkChatFragment_ViewBinding(final WorkChatFragment target, View source) {
    this.target = target;

    View view;
    // If a view is missing or has the wrong type, findRequiredViewAsType throws, and its
    // description string names the field in the error.
    target.mNullView = Utils.findRequiredViewAsType(source, R.id.mNullView, "field 'mNullView'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mBackLL, "field 'mBackLL' and method 'onViewClicked'");
    target.mBackLL = Utils.castView(view, R.id.mBackLL, "field 'mBackLL'", LinearLayout.class);
    view2131298279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTitleRL = Utils.findRequiredViewAsType(source, R.id.mTitleRL, "field 'mTitleRL'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkChatFragment target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNullView = null;
    target.mRecycleView = null;
    target.mBackLL = null;
    target.mTitleRL = null;

    view2131298279.setOnClickListener(null);
    view2131298279 = null;
  }
}
