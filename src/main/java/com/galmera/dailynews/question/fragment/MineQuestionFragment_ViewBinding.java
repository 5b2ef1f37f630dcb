/*
 * Binds MineQuestionFragment's annotated view fields to views found by id in the inflated layout,
 * and routes footer taps to its click method through a debouncing listener. The constructor does
 * all the lookups and fails at once if a required view is missing. unbind clears each field and
 * the listener so the fragment keeps no view references, and a second unbind throws.
 */
package com.galmera.dailynews.question.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MineQuestionFragment_ViewBinding implements Unbinder {
  private MineQuestionFragment target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View clickableNoMoreView;

  @UiThread
  public MineQuestionFragment_ViewBinding(MineQuestionFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.mNumber, "field 'mNumber'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mLoadMoreView = Utils.findRequiredViewAsType(source, R.id.mLoadMoreView, "field 'mLoadMoreView'", LinearLayout.class);
    target.mNullView = Utils.findRequiredViewAsType(source, R.id.mNullView, "field 'mNullView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mNoMoreView, "field 'mNoMoreView' and method 'click'");
    target.mNoMoreView = Utils.castView(view, R.id.mNoMoreView, "field 'mNoMoreView'", TextView.class);
    clickableNoMoreView = view;
    // The debouncing listener ignores rapid repeated clicks, so a double tap does not skip a page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.mAnimationView, "field 'mAnimationView'", ImageView.class);
    target.mAnimationRoot = Utils.findRequiredView(source, R.id.mAnimationRoot, "field 'mAnimationRoot'");
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineQuestionFragment target = this.target;
    // A null target marks an instance that was already unbound, so a repeated call fails loudly
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumber = null;
    target.mProgressBar = null;
    target.mLoadMoreView = null;
    target.mNullView = null;
    target.mNoMoreView = null;
    target.mAnimationView = null;
    target.mAnimationRoot = null;
    target.mRecycleView = null;

    clickableNoMoreView.setOnClickListener(null);
    clickableNoMoreView = null;
  }
}
