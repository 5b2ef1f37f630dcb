/*
 * Binds the views of the group-creation screen to the fields of GroupCreateActivity, and sends
 * clicks on back_can and mGoGroupTv to the activity's onViewClicked. The one-argument constructor
 * searches from the activity window's decor view, so it must run after the content view is set.
 * Each lookup is required: a missing view or one of another type makes the binding throw. unbind
 * reverses the work by nulling the activity's fields and detaching both click listeners, and it
 * may run only once.
 */
package com.galmera.dailynews.spread;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.view.ReizeRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GroupCreateActivity_ViewBinding implements Unbinder {
  private GroupCreateActivity target;

  /**
   * Kept so unbind can remove the listener set on back_can; the activity's field alone is nulled
   * there.
   */
  private View backCanClickView;

  private View mGoGroupTvClickView;

  @UiThread
  public GroupCreateActivity_ViewBinding(GroupCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupCreateActivity_ViewBinding(final GroupCreateActivity target, View source) {
    this.target = target;

    target.mHeadRecylerView = Utils.findRequiredViewAsType(source, R.id.mHeadRecylerView, "field 'mHeadRecylerView'", ReizeRecyclerView.class);
    target.mSearchLogo = Utils.findRequiredViewAsType(source, R.id.mSearchLogo, "field 'mSearchLogo'", ImageView.class);
    target.mSearchET = Utils.findRequiredViewAsType(source, R.id.mSearchET, "field 'mSearchET'", EditText.class);
    // The same local view is reused for both clickable views, and each one is stored in its own
    // field before its listener is attached.
    View view = Utils.findRequiredView(source, R.id.back_can, "field 'back_can' and method 'onViewClicked'");
    target.back_can = Utils.castView(view, R.id.back_can, "field 'back_can'", LinearLayout.class);
    backCanClickView = view;
    // Butterknife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", PullToRefreshRecyclerView.class);
    target.mSearchRecylerView = Utils.findRequiredViewAsType(source, R.id.mSearchRecylerView, "field 'mSearchRecylerView'", RecyclerView.class);
    target.tvMain = Utils.findRequiredViewAsType(source, R.id.tv_main, "field 'tvMain'", TextView.class);
    target.iwMain = Utils.findRequiredViewAsType(source, R.id.iw_main, "field 'iwMain'", IndexWord.class);
    view = Utils.findRequiredView(source, R.id.mGoGroupTv, "field 'mGoGroupTv' and method 'onViewClicked'");
    target.mGoGroupTv = Utils.castView(view, R.id.mGoGroupTv, "field 'mGoGroupTv'", TextView.class);
    mGoGroupTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupCreateActivity target = this.target;
    // After the first call the target is null, so a second unbind throws instead of touching views
    // that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadRecylerView = null;
    target.mSearchLogo = null;
    target.mSearchET = null;
    target.back_can = null;
    target.rvMain = null;
    target.mSearchRecylerView = null;
    target.tvMain = null;
    target.iwMain = null;
    target.mGoGroupTv = null;

    // The listeners are cleared because each anonymous listener holds the activity; the views
    // could otherwise keep it reachable after unbinding.
    backCanClickView.setOnClickListener(null);
    backCanClickView = null;
    mGoGroupTvClickView.setOnClickListener(null);
    mGoGroupTvClickView = null;
  }
}
