/*
 * Binds MallDetailActivity's annotated fields to the views in its layout and routes clicks on the
 * back and exchange views to onViewClicked. Each lookup fails with a message naming the field when
 * the id is missing or the view has the wrong type. References to the two clickable views are kept
 * so unbind can detach their listeners. unbind then clears every bound field.
 */
package com.galmera.dailynews.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;
import com.youth.banner.Banner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MallDetailActivity_ViewBinding implements Unbinder {
  private MallDetailActivity target;

  private View mBackLLView;

  private View mExchangeNowView;

  @UiThread
  public MallDetailActivity_ViewBinding(MallDetailActivity target) {
    // Uses the window's decor view as the root, so it must be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallDetailActivity_ViewBinding(final MallDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error message if the view cannot be found.
    view = Utils.findRequiredView(source, R.id.mBackLL, "field 'mBackLL' and method 'onViewClicked'");
    target.mBackLL = Utils.castView(view, R.id.mBackLL, "field 'mBackLL'", LinearLayout.class);
    mBackLLView = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks before forwarding the
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
    target.mGoodsTitle = Utils.findRequiredViewAsType(source, R.id.mGoodsTitle, "field 'mGoodsTitle'", TextView.class);
    target.mGoodsNum = Utils.findRequiredViewAsType(source, R.id.mGoodsNum, "field 'mGoodsNum'", TextView.class);
    target.mGoodsValue = Utils.findRequiredViewAsType(source, R.id.mGoodsValue, "field 'mGoodsValue'", TextView.class);
    target.mDetailTv = Utils.findRequiredViewAsType(source, R.id.mDetailTv, "field 'mDetailTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mExchangeNow, "field 'mExchangeNow' and method 'onViewClicked'");
    target.mExchangeNow = Utils.castView(view, R.id.mExchangeNow, "field 'mExchangeNow'", TextView.class);
    mExchangeNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallDetailActivity target = this.target;
    // A second unbind throws, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackLL = null;
    target.mBanner = null;
    target.mGoodsTitle = null;
    target.mGoodsNum = null;
    target.mGoodsValue = null;
    target.mDetailTv = null;
    target.mExchangeNow = null;

    // Detaching listeners drops their references to the activity, so the views no longer hold it
    // after unbinding.
    mBackLLView.setOnClickListener(null);
    mBackLLView = null;
    mExchangeNowView.setOnClickListener(null);
    mExchangeNowView = null;
  }
}
