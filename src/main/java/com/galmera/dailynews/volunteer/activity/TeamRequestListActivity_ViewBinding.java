/*
 * Connects TeamRequestListActivity's annotated fields to views found in a root view, and sends
 * clicks on the back, create-team, right-side and pinned search views to onViewClicked. The
 * constructor does all finding and wiring. unbind later nulls those fields and detaches the
 * listeners, and may run only once per binding.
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

public class TeamRequestListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind call fails instead of acting on stale views.
   */
  private TeamRequestListActivity target;

  /**
   * Views with listeners are kept here so that unbind can detach them.
   */
  private View view2131296473;

  private View view2131298353;

  private View view2131298611;

  private View view2131298589;

  @UiThread
  public TeamRequestListActivity_ViewBinding(TeamRequestListActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamRequestListActivity_ViewBinding(final TeamRequestListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails at once, with an error message naming the field and the method bound to
    // it.
    view = Utils.findRequiredView(source, R.id.back_can, "field 'backCan' and method 'onViewClicked'");
    target.backCan = Utils.castView(view, R.id.back_can, "field 'backCan'", LinearLayout.class);
    view2131296473 = view;
    // The debounced listener forwards to onViewClicked, which switches on the view id. The three
    // listeners below do the same.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.mBgView = Utils.findRequiredViewAsType(source, R.id.mBgView, "field 'mBgView'", ImageView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.mRightTv, "field 'mRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mCreateTeam, "field 'mCreateTeam' and method 'onViewClicked'");
    target.mCreateTeam = Utils.castView(view, R.id.mCreateTeam, "field 'mCreateTeam'", TextView.class);
    view2131298353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefreshReylerView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRefreshReylerView'", PullToRefreshRecyclerView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.mEditText, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mSearchTv, "field 'mSearchTv' and method 'onViewClicked'");
    target.mSearchTv = Utils.castView(view, R.id.mSearchTv, "field 'mSearchTv'", TextView.class);
    view2131298611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mRightLayout, "field 'mRightLayout' and method 'onViewClicked'");
    target.mRightLayout = Utils.castView(view, R.id.mRightLayout, "field 'mRightLayout'", LinearLayout.class);
    view2131298589 = view;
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
    TeamRequestListActivity target = this.target;
    // Guards against repeated unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backCan = null;
    target.mBgView = null;
    target.mRightTv = null;
    target.mCreateTeam = null;
    target.mRefreshReylerView = null;
    target.mEditText = null;
    target.mSearchTv = null;
    target.llSearch = null;
    target.mRightLayout = null;

    // Detaching listeners drops their references to the activity, because each anonymous listener
    // captured target.
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    view2131298353.setOnClickListener(null);
    view2131298353 = null;
    view2131298611.setOnClickListener(null);
    view2131298611 = null;
    view2131298589.setOnClickListener(null);
    view2131298589 = null;
  }
}
