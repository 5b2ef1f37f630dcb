/*
 * Connects NewFriendActivity's annotated fields and click handler to views found under a root
 * view, and undoes that in unbind. The one-argument constructor uses the window's decor view as
 * the root. The back and add-friend views are looked up as optional and cast to their field types.
 * They are also kept here so unbind can clear their listeners, and they get debouncing listeners
 * that forward to onViewClicked. The recycler is required. unbind may run only once.
 */
package com.galmera.dailynews.spread;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewFriendActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so that a second call can be detected.
   */
  private NewFriendActivity target;

  private View backLLView;

  private View addFriendTvView;

  @UiThread
  public NewFriendActivity_ViewBinding(NewFriendActivity target) {
    // The decor view holds the whole window, so any id in the content layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFriendActivity_ViewBinding(final NewFriendActivity target, View source) {
    this.target = target;

    View view;
    // The optional lookup may return null, yet setOnClickListener is called on the result below,
    // so the layout must contain mBackLL.
    view = Utils.findOptionalViewAsType(source, R.id.mBackLL, "field 'mBackLL' and method 'onViewClicked'", View.class);
    target.mBackLL = Utils.castView(view, R.id.mBackLL, "field 'mBackLL'", LinearLayout.class);
    backLLView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findOptionalViewAsType(source, R.id.mAddFriendTv, "field 'mAddFriendTv' and method 'onViewClicked'", View.class);
    target.mAddFriendTv = Utils.castView(view, R.id.mAddFriendTv, "field 'mAddFriendTv'", TextView.class);
    addFriendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The required lookup throws if the view is missing or is not a PullToRefreshRecyclerView.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFriendActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackLL = null;
    target.mAddFriendTv = null;
    target.mRecycleView = null;

    // Clearing the listeners stops the views from reaching the activity through the forwarding
    // callbacks.
    backLLView.setOnClickListener(null);
    backLLView = null;
    addFriendTvView.setOnClickListener(null);
    addFriendTvView = null;
  }
}
