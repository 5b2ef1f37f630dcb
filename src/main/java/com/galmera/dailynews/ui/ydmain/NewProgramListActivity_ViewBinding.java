/*
 * Connects NewProgramListActivity to its layout. The constructor looks up three required views in
 * source, which defaults to the window's decor view, assigns them to the activity's fields and
 * routes back-row clicks to onViewClicked. unbind clears those fields and the listener.
 */
package com.galmera.dailynews.ui.ydmain;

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

public class NewProgramListActivity_ViewBinding implements Unbinder {
  private NewProgramListActivity target;

  private View mBackLLView;

  @UiThread
  public NewProgramListActivity_ViewBinding(NewProgramListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewProgramListActivity_ViewBinding(final NewProgramListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string is used in
    // that error message.
    view = Utils.findRequiredView(source, R.id.mBackLL, "field 'mBackLL' and method 'onViewClicked'");
    target.mBackLL = Utils.castView(view, R.id.mBackLL, "field 'mBackLL'", LinearLayout.class);
    mBackLLView = view;
    // The click is routed through DebouncingOnClickListener to onViewClicked. The view is kept so
    // that unbind can detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mRefreshReylerView = Utils.findRequiredViewAsType(source, R.id.mRefreshReylerView, "field 'mRefreshReylerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProgramListActivity target = this.target;
    // Bindings can be cleared only once; a second call to unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackLL = null;
    target.mTitleTv = null;
    target.mRefreshReylerView = null;

    // The listener is removed from the stored view so that it no longer holds a reference to the
    // activity.
    mBackLLView.setOnClickListener(null);
    mBackLLView = null;
  }
}
