/*
 * Connects RecommendFollowActivity's fields and click handlers to views in its layout, and later
 * disconnects them. The constructor finds each view by id in a source view, assigns it to the
 * matching field, and attaches debounced listeners: et_search calls search and back_can calls
 * back. unbind reverses this and may run only once.
 */
package com.galmera.dailynews.follow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecommendFollowActivity_ViewBinding implements Unbinder {
  private RecommendFollowActivity target;

  private View etSearchView;

  private View backCanView;

  @UiThread
  public RecommendFollowActivity_ViewBinding(RecommendFollowActivity target) {
    // By default the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendFollowActivity_ViewBinding(final RecommendFollowActivity target, View source) {
    this.target = target;

    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
    target.recycle_recomend = Utils.findRequiredViewAsType(source, R.id.recycle_recomend, "field 'recycle_recomend'", RecyclerView.class);
    target.recycle_other = Utils.findRequiredViewAsType(source, R.id.recycle_other, "field 'recycle_other'", RecyclerView.class);
    target.recycle_like = Utils.findRequiredViewAsType(source, R.id.recycle_like, "field 'recycle_like'", RecyclerView.class);
    // et_search is both stored as a field and given a click handler, so the view is kept in
    // etSearchView for unbind.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'search'");
    target.et_search = Utils.castView(view, R.id.et_search, "field 'et_search'", EditText.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search(v);
      }
    });
    // back_can gets only a click handler and no field.
    view = Utils.findRequiredView(source, R.id.back_can, "method 'back'");
    backCanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFollowActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.ll_null = null;
    target.recycle_recomend = null;
    target.recycle_other = null;
    target.recycle_like = null;
    target.et_search = null;

    // Removing the listeners drops their reference to the activity.
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    backCanView.setOnClickListener(null);
    backCanView = null;
  }
}
