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

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class FaceToFaceActivity_ViewBinding implements Unbinder {
  private FaceToFaceActivity target;

  private View mBackLLView;

  private View mEnterGroupView;

  @UiThread
  public FaceToFaceActivity_ViewBinding(FaceToFaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceToFaceActivity_ViewBinding(final FaceToFaceActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.mBackLL, "field 'mBackLL' and method 'onViewClicked'");
    target.mBackLL = ViewFinder.castView(view, R.id.mBackLL, "field 'mBackLL'", LinearLayout.class);
    mBackLLView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewKeyboard = ViewFinder.findRequiredViewAsType(source, R.id.view_keyboard, "field 'viewKeyboard'", XNumberKeyboardView.class);
    target.mDotLL = ViewFinder.findRequiredViewAsType(source, R.id.mDotLL, "field 'mDotLL'", LinearLayout.class);
    target.mNumLL = ViewFinder.findRequiredViewAsType(source, R.id.mNumLL, "field 'mNumLL'", LinearLayout.class);
    target.mNumLL_ = ViewFinder.findRequiredViewAsType(source, R.id.mNumLL_, "field 'mNumLL_'", LinearLayout.class);
    target.mTopLL = ViewFinder.findRequiredViewAsType(source, R.id.mTopLL, "field 'mTopLL'", LinearLayout.class);
    target.mRecycleView = ViewFinder.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mBottomLL = ViewFinder.findRequiredViewAsType(source, R.id.mBottomLL, "field 'mBottomLL'", LinearLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.mEnterGroup, "field 'mEnterGroup' and method 'onViewClicked'");
    target.mEnterGroup = ViewFinder.castView(view, R.id.mEnterGroup, "field 'mEnterGroup'", TextView.class);
    mEnterGroupView = view;
    view.setOnClickListener(new ViewClickListener() {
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

    mBackLLView.setOnClickListener(null);
    mBackLLView = null;
    mEnterGroupView.setOnClickListener(null);
    mEnterGroupView = null;
  }
}
