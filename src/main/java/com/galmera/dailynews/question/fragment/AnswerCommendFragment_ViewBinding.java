/*
 * Looks up ten views in a root view by resource id and stores each one in the matching field of an
 * AnswerCommendFragment, then clears those fields again in unbind. Each Utils.findRequiredView*
 * call throws if the id is missing or the view has the wrong type, and its message names the
 * field. The constructor is marked for the UI thread. unbind works only once: the stored target is
 * nulled first, so a second call throws IllegalStateException.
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

public class AnswerCommendFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled; unbind sets it to null, and a later unbind uses that
   * null to detect the repeat.
   */
  private AnswerCommendFragment target;

  @UiThread
  public AnswerCommendFragment_ViewBinding(AnswerCommendFragment target, View source) {
    this.target = target;

    target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.mAnimationView, "field 'mAnimationView'", ImageView.class);
    // Looked up with no type check, so any View subclass satisfies this field.
    target.mAnimationRoot = Utils.findRequiredView(source, R.id.mAnimationRoot, "field 'mAnimationRoot'");
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", RelativeLayout.class);
    target.mUpdateView = Utils.findRequiredViewAsType(source, R.id.mUpdateView, "field 'mUpdateView'", RelativeLayout.class);
    target.mUpdateText = Utils.findRequiredViewAsType(source, R.id.mUpdateText, "field 'mUpdateText'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
    target.mNullView = Utils.findRequiredViewAsType(source, R.id.mNullView, "field 'mNullView'", TextView.class);
    target.mNoMoreView = Utils.findRequiredViewAsType(source, R.id.mNoMoreView, "field 'mNoMoreView'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerCommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call, even if the field
    // clearing below were interrupted.
    this.target = null;

    // Dropping each view reference means the fragment no longer keeps the inflated hierarchy
    // reachable after unbind.
    target.mAnimationView = null;
    target.mAnimationRoot = null;
    target.mRootView = null;
    target.mUpdateView = null;
    target.mUpdateText = null;
    target.mBanner = null;
    target.mNullView = null;
    target.mNoMoreView = null;
    target.mSmartRefreshLayout = null;
    target.mRecycleView = null;
  }
}
