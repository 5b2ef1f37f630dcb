/*
 * Connects the wish-wall screen's views to the activity's fields and sends clicks on three of them
 * to the activity's onViewClicked, then undoes this in unbind. The constructor looks up each view
 * by id under the source view, casts it to the type the field expects, and fails if a required
 * view is missing. The three clickable views are also kept in this object so that unbind can take
 * their listeners off again. unbind can run only once per binding.
 */
package com.galmera.dailynews.volunteer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WishWallActivity_ViewBinding implements Unbinder {
  private WishWallActivity target;

  /**
   * This field and the two below hold the same views that got listeners, so unbind can clear those
   * exact views even after the activity's fields are nulled.
   */
  private View backCanClickView;

  private View myWishClickView;

  private View sendWishClickView;

  @UiThread
  public WishWallActivity_ViewBinding(WishWallActivity target) {
    // Uses the window's decor view as the root, so ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WishWallActivity_ViewBinding(final WishWallActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_can, "field 'backCan' and method 'onViewClicked'");
    target.backCan = Utils.castView(view, R.id.back_can, "field 'backCan'", LinearLayout.class);
    backCanClickView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three listeners forward to one handler, and that handler tells them apart by the
        // clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMyWishTv, "field 'mMyWishTv' and method 'onViewClicked'");
    target.mMyWishTv = Utils.castView(view, R.id.mMyWishTv, "field 'mMyWishTv'", TextView.class);
    myWishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that have no click handler are looked up and cast in a single step, because they don't
    // need to be kept here.
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.mHorizontalScrollView, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
    target.mContentRL = Utils.findRequiredViewAsType(source, R.id.mContentRL, "field 'mContentRL'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mSendWishTv, "field 'mSendWishTv' and method 'onViewClicked'");
    target.mSendWishTv = Utils.castView(view, R.id.mSendWishTv, "field 'mSendWishTv'", TextView.class);
    sendWishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mStart1Img = Utils.findRequiredViewAsType(source, R.id.mStart1Img, "field 'mStart1Img'", ImageView.class);
    target.mStart2Img = Utils.findRequiredViewAsType(source, R.id.mStart2Img, "field 'mStart2Img'", ImageView.class);
    target.mStart3Img = Utils.findRequiredViewAsType(source, R.id.mStart3Img, "field 'mStart3Img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishWallActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backCan = null;
    target.mMyWishTv = null;
    target.mHorizontalScrollView = null;
    target.mContentRL = null;
    target.mSendWishTv = null;
    target.mStart1Img = null;
    target.mStart2Img = null;
    target.mStart3Img = null;

    // Removing the listeners stops later clicks from reaching an activity whose views are already
    // unbound.
    backCanClickView.setOnClickListener(null);
    backCanClickView = null;
    myWishClickView.setOnClickListener(null);
    myWishClickView = null;
    sendWishClickView.setOnClickListener(null);
    sendWishClickView = null;
  }
}
