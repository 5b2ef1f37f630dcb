/*
 * Looks up eleven views in a root view by resource id and stores each one in the matching
 * @BindView field of an AnswerVisitFragment, then clears them again in unbind. ButterKnife.bind in
 * AnswerVisitFragment.onCreateView constructs this class. Each Utils.findRequiredView* call throws
 * if the layout lacks the id or the view has the wrong type, so fragment_answer_visit must contain
 * all eleven. unbind works only once; a second call throws IllegalStateException.
 */
package com.galmera.dailynews.question.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galmera.dailynews.R;
import com.youth.banner.Banner;

import butterknife.internal.Utils;

public class AnswerVisitFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as already cleared.
   */
  private AnswerVisitFragment target;

  @UiThread
  public AnswerVisitFragment_ViewBinding(AnswerVisitFragment target, View source) {
    this.target = target;

    target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.mAnimationView, "field 'mAnimationView'", ImageView.class);
    // Found without a type check, so any View subclass is accepted for mAnimationRoot.
    target.mAnimationRoot = Utils.findRequiredView(source, R.id.mAnimationRoot, "field 'mAnimationRoot'");
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", RelativeLayout.class);
    target.mUpdateView = Utils.findRequiredViewAsType(source, R.id.mUpdateView, "field 'mUpdateView'", RelativeLayout.class);
    target.mUpdateText = Utils.findRequiredViewAsType(source, R.id.mUpdateText, "field 'mUpdateText'", TextView.class);
    // mBodyView is required even though the fragment shown never reads it, so the layout must
    // still provide this id.
    target.mBodyView = Utils.findRequiredViewAsType(source, R.id.mBodyView, "field 'mBodyView'", RelativeLayout.class);
    target.mNullView = Utils.findRequiredViewAsType(source, R.id.mNullView, "field 'mNullView'", TextView.class);
    target.mNoMoreView = Utils.findRequiredViewAsType(source, R.id.mNoMoreView, "field 'mNoMoreView'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerVisitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so the guard above trips on any repeated call.
    this.target = null;

    // Clearing every view field means the fragment no longer keeps the inflated hierarchy
    // reachable after unbind.
    target.mAnimationView = null;
    target.mAnimationRoot = null;
    target.mRootView = null;
    target.mUpdateView = null;
    target.mUpdateText = null;
    target.mBodyView = null;
    target.mNullView = null;
    target.mNoMoreView = null;
    target.mBanner = null;
    target.mSmartRefreshLayout = null;
    target.mRecycleView = null;
  }
}
