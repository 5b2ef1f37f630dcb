/*
 * Connects MallOrderActivity's annotated fields to the views in its layout and routes the five
 * clickable views to onViewClicked, then undoes it all in unbind. The constructor looks up each id
 * under the source view, checks the view's type and assigns it straight into the activity's
 * package-visible fields. For clickable views it also keeps the view in a field of its own, so
 * unbind can remove the listener later. unbind may run only once; it clears the target, every
 * bound field and each listener.
 */
package com.galmera.dailynews.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MallOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null and uses that to detect a second call.
   */
  private MallOrderActivity target;

  /**
   * Clickable views are kept separately because unbind still needs them after the activity's
   * fields are cleared.
   */
  private View mBackLLView;
  private View mDelFLView;
  private View mAddFLView;
  private View mSubmitOrderView;
  private View mCancelOrderView;

  @UiThread
  public MallOrderActivity_ViewBinding(MallOrderActivity target) {
    // Uses the window's decor view as the root for lookups, so every id must already be in the
    // content set by setContentView, which onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallOrderActivity_ViewBinding(final MallOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.mBackLL, "field 'mBackLL' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and throws with the field name if it is
    // a different type.
    target.mBackLL = Utils.castView(view, R.id.mBackLL, "field 'mBackLL'", LinearLayout.class);
    mBackLLView = view;
    // DebouncingOnClickListener forwards to doClick, which passes the view to the activity's
    // switch on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are found and type-checked in one step.
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.mUserName, "field 'mUserName'", TextView.class);
    target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.mUserPhone, "field 'mUserPhone'", TextView.class);
    target.mGoodsImg = Utils.findRequiredViewAsType(source, R.id.mGoodsImg, "field 'mGoodsImg'", ImageView.class);
    target.mGoodsIntro = Utils.findRequiredViewAsType(source, R.id.mGoodsIntro, "field 'mGoodsIntro'", TextView.class);
    target.mGoodsValue = Utils.findRequiredViewAsType(source, R.id.mGoodsValue, "field 'mGoodsValue'", TextView.class);
    target.mGoodsValue_ = Utils.findRequiredViewAsType(source, R.id.mGoodsValue_, "field 'mGoodsValue_'", TextView.class);
    // Same pattern as the back button: find the view, cast it, remember it, and attach a listener
    // that calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.mDelFL, "field 'mDelFL' and method 'onViewClicked'");
    target.mDelFL = Utils.castView(view, R.id.mDelFL, "field 'mDelFL'", FrameLayout.class);
    mDelFLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.mNumTv, "field 'mNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mAddFL, "field 'mAddFL' and method 'onViewClicked'");
    target.mAddFL = Utils.castView(view, R.id.mAddFL, "field 'mAddFL'", FrameLayout.class);
    mAddFLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mOrderDetailLL = Utils.findRequiredViewAsType(source, R.id.mOrderDetailLL, "field 'mOrderDetailLL'", LinearLayout.class);
    target.mExchangeNum = Utils.findRequiredViewAsType(source, R.id.mExchangeNum, "field 'mExchangeNum'", TextView.class);
    target.mExchangeAddr = Utils.findRequiredViewAsType(source, R.id.mExchangeAddr, "field 'mExchangeAddr'", TextView.class);
    target.mExchangeState = Utils.findRequiredViewAsType(source, R.id.mExchangeState, "field 'mExchangeState'", TextView.class);
    target.mExchangeTime = Utils.findRequiredViewAsType(source, R.id.mExchangeTime, "field 'mExchangeTime'", TextView.class);
    target.mOldValue = Utils.findRequiredViewAsType(source, R.id.mOldValue, "field 'mOldValue'", TextView.class);
    target.mNowValue = Utils.findRequiredViewAsType(source, R.id.mNowValue, "field 'mNowValue'", TextView.class);
    target.mTotalValue = Utils.findRequiredViewAsType(source, R.id.mTotalValue, "field 'mTotalValue'", TextView.class);
    // mSubmitOrder and mCancelOrder both forward to onViewClicked, which tells them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.mSubmitOrder, "field 'mSubmitOrder' and method 'onViewClicked'");
    target.mSubmitOrder = Utils.castView(view, R.id.mSubmitOrder, "field 'mSubmitOrder'", TextView.class);
    mSubmitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCancelOrder, "field 'mCancelOrder' and method 'onViewClicked'");
    target.mCancelOrder = Utils.castView(view, R.id.mCancelOrder, "field 'mCancelOrder'", TextView.class);
    mCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Marked CallSuper, so a subclass that overrides it must call it. A second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MallOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these view references lets the activity's view tree be released after unbinding.
    target.mBackLL = null;
    target.mUserName = null;
    target.mUserPhone = null;
    target.mGoodsImg = null;
    target.mGoodsIntro = null;
    target.mGoodsValue = null;
    target.mGoodsValue_ = null;
    target.mDelFL = null;
    target.mNumTv = null;
    target.mAddFL = null;
    target.mOrderDetailLL = null;
    target.mExchangeNum = null;
    target.mExchangeAddr = null;
    target.mExchangeState = null;
    target.mExchangeTime = null;
    target.mOldValue = null;
    target.mNowValue = null;
    target.mTotalValue = null;
    target.mSubmitOrder = null;
    target.mCancelOrder = null;

    // Listeners are removed before the references are dropped, so a late click cannot call
    // onViewClicked on an activity whose fields are null.
    mBackLLView.setOnClickListener(null);
    mBackLLView = null;
    mDelFLView.setOnClickListener(null);
    mDelFLView = null;
    mAddFLView.setOnClickListener(null);
    mAddFLView = null;
    mSubmitOrderView.setOnClickListener(null);
    mSubmitOrderView = null;
    mCancelOrderView.setOnClickListener(null);
    mCancelOrderView = null;
  }
}
