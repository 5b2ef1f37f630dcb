/*
 * Binds MemberNewActivity's annotated fields to views found under a root view and routes clicks on
 * back_can to onViewClicked. The constructor does every lookup at once, and the one-argument form
 * uses the window's decor view as the root. unbind reverses the binding by clearing the fields and
 * the click listener, and a second call throws IllegalStateException.
 */
package com.galmera.dailynews.volunteer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MemberNewActivity_ViewBinding implements Unbinder {
  private MemberNewActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back view.
   */
  private View view2131296473;

  @UiThread
  public MemberNewActivity_ViewBinding(MemberNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberNewActivity_ViewBinding(final MemberNewActivity target, View source) {
    this.target = target;

    View view;
    // The quoted names only label the error raised when a required view is missing or has another
    // type.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", PullToRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_can, "field 'backCan' and method 'onViewClicked'");
    target.backCan = Utils.castView(view, R.id.back_can, "field 'backCan'", LinearLayout.class);
    view2131296473 = view;
    // DebouncingOnClickListener forwards the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberNewActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.backCan = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.llSearch = null;

    view2131296473.setOnClickListener(null);
    view2131296473 = null;
  }
}
