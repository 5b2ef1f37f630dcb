/*
 * Connects FaceToFaceActivity's annotated fields to the views of its layout and routes clicks on
 * the back and enter-group views to onViewClicked. The constructor looks up each required view by
 * id and casts it, failing with an exception if one is missing or of the wrong type. unbind
 * reverses this by clearing the fields and both click listeners, and may run only once.
 */
package com.galmera.dailynews.spread;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;
import com.galmera.dailynews.keyboard.XNumberKeyboardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FaceToFaceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private FaceToFaceActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View mBackLLView;

  private View mEnterGroupView;

  @UiThread
  public FaceToFaceActivity_ViewBinding(FaceToFaceActivity target) {
    // Uses the window's decor view as the root for all lookups, so the content view must be set
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceToFaceActivity_ViewBinding(final FaceToFaceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mBackLL, "field 'mBackLL' and method 'onViewClicked'");
    target.mBackLL = Utils.castView(view, R.id.mBackLL, "field 'mBackLL'", LinearLayout.class);
    mBackLLView = view;
    // Debounced listener: a rapid repeated click is dropped, so one double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewKeyboard = Utils.findRequiredViewAsType(source, R.id.view_keyboard, "field 'viewKeyboard'", XNumberKeyboardView.class);
    target.mDotLL = Utils.findRequiredViewAsType(source, R.id.mDotLL, "field 'mDotLL'", LinearLayout.class);
    target.mNumLL = Utils.findRequiredViewAsType(source, R.id.mNumLL, "field 'mNumLL'", LinearLayout.class);
    target.mNumLL_ = Utils.findRequiredViewAsType(source, R.id.mNumLL_, "field 'mNumLL_'", LinearLayout.class);
    target.mTopLL = Utils.findRequiredViewAsType(source, R.id.mTopLL, "field 'mTopLL'", LinearLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mBottomLL = Utils.findRequiredViewAsType(source, R.id.mBottomLL, "field 'mBottomLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mEnterGroup, "field 'mEnterGroup' and method 'onViewClicked'");
    target.mEnterGroup = Utils.castView(view, R.id.mEnterGroup, "field 'mEnterGroup'", TextView.class);
    mEnterGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    FaceToFaceActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackLL = null;
    target.viewKeyboard = null;
    target.mDotLL = null;
    target.mNumLL = null;
    target.mNumLL_ = null;
    target.mTopLL = null;
    target.mRecycleView = null;
    target.mBottomLL = null;
    target.mEnterGroup = null;

    // Removing the listeners stops the views from holding the activity through these callbacks.
    mBackLLView.setOnClickListener(null);
    mBackLLView = null;
    mEnterGroupView.setOnClickListener(null);
    mEnterGroupView = null;
  }
}
