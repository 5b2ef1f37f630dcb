/*
 * Connects SearchFriendActivity's eight view fields to the views with matching IDs under a root
 * view. The header row, back icon and cancel icon each get a debounced click listener that calls
 * onViewClicked, which tells them apart by view ID. The three clickable views are kept in their
 * own fields so unbind can detach their listeners after nulling every view field. unbind may run
 * only once.
 */
package com.galmera.dailynews.spread;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchFriendActivity_ViewBinding implements Unbinder {
  private SearchFriendActivity target;

  /**
   * These hold the clicked views themselves rather than the activity's fields, so unbind still
   * reaches them after clearing the activity's references.
   */
  private View mSearchHeadRLClickView;

  private View backSearchLeftClickView;

  private View imageCancleClickView;

  @UiThread
  public SearchFriendActivity_ViewBinding(SearchFriendActivity target) {
    // Without a root view, lookups start at the activity's window decor view, so the content view
    // must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFriendActivity_ViewBinding(final SearchFriendActivity target, View source) {
    this.target = target;

    View view;
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", PullToRefreshRecyclerView.class);
    // findRequiredView throws if the ID is absent, and castView throws if the view is not a
    // RelativeLayout. Each throws with a message naming the field.
    view = Utils.findRequiredView(source, R.id.mSearchHeadRL, "field 'mSearchHeadRL' and method 'onViewClicked'");
    target.mSearchHeadRL = Utils.castView(view, R.id.mSearchHeadRL, "field 'mSearchHeadRL'", RelativeLayout.class);
    mSearchHeadRLClickView = view;
    // The debouncing listener drops taps that come before it re-enables clicks, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Views with no click binding are found and cast in one call.
    target.mContactLL = Utils.findRequiredViewAsType(source, R.id.mContactLL, "field 'mContactLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_search_left, "field 'backSearchLeft' and method 'onViewClicked'");
    target.backSearchLeft = Utils.castView(view, R.id.back_search_left, "field 'backSearchLeft'", ImageView.class);
    backSearchLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.imageSearch = Utils.findRequiredViewAsType(source, R.id.image_search, "field 'imageSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_cancle, "field 'imageCancle' and method 'onViewClicked'");
    target.imageCancle = Utils.castView(view, R.id.image_cancle, "field 'imageCancle'", ImageView.class);
    imageCancleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.textSearch = Utils.findRequiredViewAsType(source, R.id.text_search, "field 'textSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFriendActivity target = this.target;
    // Copying target into a local and nulling the field first makes any later unbind call throw
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mSearchHeadRL = null;
    target.mContactLL = null;
    target.backSearchLeft = null;
    target.imageSearch = null;
    target.imageCancle = null;
    target.editSearch = null;
    target.textSearch = null;

    mSearchHeadRLClickView.setOnClickListener(null);
    mSearchHeadRLClickView = null;
    backSearchLeftClickView.setOnClickListener(null);
    backSearchLeftClickView = null;
    imageCancleClickView.setOnClickListener(null);
    imageCancleClickView = null;
  }
}
