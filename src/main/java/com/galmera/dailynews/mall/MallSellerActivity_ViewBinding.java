/*
 * Binds the seller screen's views to MallSellerActivity's fields and sends taps on the back bar
 * and the three title bars to the activity's one onViewClicked handler. The two-argument
 * constructor looks each view up under a given root view. The one-argument form passes the
 * activity window's decor view as that root. unbind undoes every field assignment and detaches the
 * four click listeners, so it must follow binding and may run only once.
 */
package com.galmera.dailynews.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;
import com.youth.banner.Banner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the bound activity until unbind, which uses a null target to detect a second call.
 */
public class MallSellerActivity_ViewBinding implements Unbinder {
  private MallSellerActivity target;

  /**
   * These four views are kept only so unbind can remove their click listeners after the activity's
   * own fields are nulled.
   */
  private View backLLClickView;
  private View tiTle1RLClickView;
  private View tiTle2RLClickView;
  private View tiTle3RLClickView;

  @UiThread
  public MallSellerActivity_ViewBinding(MallSellerActivity target) {
    // Using the decor view as the root lets the lookups reach every view in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallSellerActivity_ViewBinding(final MallSellerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the layout lacks the id, so every id bound
    // here must exist in the seller layout.
    view = Utils.findRequiredView(source, R.id.mBackLL, "field 'mBackLL' and method 'onViewClicked'");
    target.mBackLL = Utils.castView(view, R.id.mBackLL, "field 'mBackLL'", LinearLayout.class);
    backLLClickView = view;
    // All four clickable views share onViewClicked, so the activity must tell them apart by view
    // id; the debouncing listener ignores a repeat click while one is being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    // findRequiredViewAsType both finds the view and checks it is a Banner, failing with the
    // description on a missing id or wrong type.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
    target.mTitle1Tv = Utils.findRequiredViewAsType(source, R.id.mTitle1Tv, "field 'mTitle1Tv'", TextView.class);
    // The title underline views are bound as plain View since only visibility or colour changes
    // are possible without a cast.
    target.mTitle1View = Utils.findRequiredView(source, R.id.mTitle1View, "field 'mTitle1View'");
    view = Utils.findRequiredView(source, R.id.mTiTle1RL, "field 'mTiTle1RL' and method 'onViewClicked'");
    target.mTiTle1RL = Utils.castView(view, R.id.mTiTle1RL, "field 'mTiTle1RL'", RelativeLayout.class);
    tiTle1RLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    target.mTitle2Tv = Utils.findRequiredViewAsType(source, R.id.mTitle2Tv, "field 'mTitle2Tv'", TextView.class);
    target.mTitle2View = Utils.findRequiredView(source, R.id.mTitle2View, "field 'mTitle2View'");
    view = Utils.findRequiredView(source, R.id.mTiTle2RL, "field 'mTiTle2RL' and method 'onViewClicked'");
    target.mTiTle2RL = Utils.castView(view, R.id.mTiTle2RL, "field 'mTiTle2RL'", RelativeLayout.class);
    tiTle2RLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    target.mTitle3Tv = Utils.findRequiredViewAsType(source, R.id.mTitle3Tv, "field 'mTitle3Tv'", TextView.class);
    target.mTitle3View = Utils.findRequiredView(source, R.id.mTitle3View, "field 'mTitle3View'");
    view = Utils.findRequiredView(source, R.id.mTiTle3RL, "field 'mTiTle3RL' and method 'onViewClicked'");
    target.mTiTle3RL = Utils.castView(view, R.id.mTiTle3RL, "field 'mTiTle3RL'", RelativeLayout.class);
    tiTle3RLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    // The frame layout is bound last and has no listener, so unbind only nulls its field.
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.mFrameLayout, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallSellerActivity target = this.target;
    // Nulling this.target before anything else makes any second unbind throw here rather than
    // touch cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackLL = null;
    target.mBanner = null;
    target.mTitle1Tv = null;
    target.mTitle1View = null;
    target.mTiTle1RL = null;
    target.mTitle2Tv = null;
    target.mTitle2View = null;
    target.mTiTle2RL = null;
    target.mTitle3Tv = null;
    target.mTitle3View = null;
    target.mTiTle3RL = null;
    target.mFrameLayout = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reach it after unbind.
    backLLClickView.setOnClickListener(null);
    backLLClickView = null;
    tiTle1RLClickView.setOnClickListener(null);
    tiTle1RLClickView = null;
    tiTle2RLClickView.setOnClickListener(null);
    tiTle2RLClickView = null;
    tiTle3RLClickView.setOnClickListener(null);
    tiTle3RLClickView = null;
  }
}
