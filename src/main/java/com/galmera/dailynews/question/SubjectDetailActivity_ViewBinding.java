/*
 * Binds SubjectDetailActivity's annotated fields to views found under a layout root, and clears
 * them again in unbind. The one-argument constructor uses the activity window's decor view as that
 * root. mBackLL is bound both as a field and as a click source, and its clicks go through
 * DebouncingOnClickListener to onViewClicked. unbind nulls every bound field, removes the click
 * listener and drops the target, so a second call throws.
 */
package com.galmera.dailynews.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; that null marks the bindings as already cleared.
   */
  private SubjectDetailActivity target;

  /**
   * Kept so unbind can remove the click listener without going through the cleared field.
   */
  private View backLLView;

  @UiThread
  public SubjectDetailActivity_ViewBinding(SubjectDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectDetailActivity_ViewBinding(final SubjectDetailActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding; the description names both for the
    // error message.
    view = Utils.findRequiredView(source, R.id.mBackLL, "field 'mBackLL' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before assigning it.
    target.mBackLL = Utils.castView(view, R.id.mBackLL, "field 'mBackLL'", LinearLayout.class);
    backLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each lookup fails with an exception naming the field if the id is missing under source or
    // the view has a different type.
    target.mTitleTv_ = Utils.findRequiredViewAsType(source, R.id.mTitleTv_, "field 'mTitleTv_'", TextView.class);
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.mHeadImg, "field 'mHeadImg'", SimpleDraweeView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mCommentTv = Utils.findRequiredViewAsType(source, R.id.mCommentTv, "field 'mCommentTv'", TextView.class);
    target.mAuthTv = Utils.findRequiredViewAsType(source, R.id.mAuthTv, "field 'mAuthTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.mContentTv, "field 'mContentTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectDetailActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackLL = null;
    target.mTitleTv_ = null;
    target.mHeadImg = null;
    target.mTitleTv = null;
    target.mCommentTv = null;
    target.mAuthTv = null;
    target.mContentTv = null;
    target.toolbarLayout = null;
    target.mTabLayout = null;
    target.appBar = null;
    target.mViewPager = null;

    // Removing the listener drops the view's reference back to the activity.
    backLLView.setOnClickListener(null);
    backLLView = null;
  }
}
