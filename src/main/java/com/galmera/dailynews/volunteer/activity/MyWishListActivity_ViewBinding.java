/*
 * Holds the ButterKnife view binding for MyWishListActivity. The constructor looks up each view by
 * id under a root view, stores it into the activity's package-visible fields, and routes clicks on
 * the back, right-image and search views to onViewClicked. unbind reverses this by nulling the
 * fields and removing the listeners, and it may run only once per binding. The activity's
 * ButterKnife.bind call must come after setContentView so the ids can be found.
 */
package com.galmera.dailynews.volunteer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyWishListActivity_ViewBinding implements Unbinder {
  private MyWishListActivity target;

  private View backCanView;
  private View imageRightView;
  private View mSearchTvView;

  @UiThread
  public MyWishListActivity_ViewBinding(MyWishListActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWishListActivity_ViewBinding(final MyWishListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The message string names the field and method
    // for that error.
    view = Utils.findRequiredView(source, R.id.back_can, "field 'backCan' and method 'onViewClicked'");
    target.backCan = Utils.castView(view, R.id.back_can, "field 'backCan'", LinearLayout.class);
    backCanView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_right, "field 'imageRight' and method 'onViewClicked'");
    target.imageRight = Utils.castView(view, R.id.image_right, "field 'imageRight'", ImageView.class);
    imageRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the edit text only need the view cast to its type, with no click handler.
    target.mRefreshReylerView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRefreshReylerView'", PullToRefreshRecyclerView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.mEditText, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mSearchTv, "field 'mSearchTv' and method 'onViewClicked'");
    target.mSearchTv = Utils.castView(view, R.id.mSearchTv, "field 'mSearchTv'", TextView.class);
    mSearchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWishTitleTv = Utils.findRequiredViewAsType(source, R.id.mWishTitleTv, "field 'mWishTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWishListActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backCan = null;
    target.imageRight = null;
    target.mRefreshReylerView = null;
    target.mEditText = null;
    target.mSearchTv = null;
    target.mWishTitleTv = null;

    // Removing the listeners stops these views from holding the activity through the click
    // callbacks.
    backCanView.setOnClickListener(null);
    backCanView = null;
    imageRightView.setOnClickListener(null);
    imageRightView = null;
    mSearchTvView.setOnClickListener(null);
    mSearchTvView = null;
  }
}
