/*
 * Connects VoteActivity's views to its fields and click handlers. The two tab labels are cast into
 * the activity's TextView fields and forward clicks to click. The back view and the create row
 * forward clicks to back, which tells them apart by id. Each clickable view is kept in a field so
 * unbind can detach its listener, and unbind may run only once.
 */
package com.galmera.dailynews.vote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VoteActivity_ViewBinding implements Unbinder {
  private VoteActivity target;

  private View view2131300556;

  private View view2131300555;

  private View view2131298276;

  private View view2131299463;

  @UiThread
  public VoteActivity_ViewBinding(VoteActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have been called,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteActivity_ViewBinding(final VoteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_vote_launch, "field 'tv_vote_launch' and method 'click'");
    target.tv_vote_launch = Utils.castView(view, R.id.tv_vote_launch, "field 'tv_vote_launch'", TextView.class);
    view2131300556 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // dispatched, so a double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vote_in, "field 'tv_vote_in' and method 'click'");
    target.tv_vote_in = Utils.castView(view, R.id.tv_vote_in, "field 'tv_vote_in'", TextView.class);
    view2131300555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBack, "method 'back'");
    view2131298276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    // The create row is also sent to back, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.rl_vote_creat, "method 'back'");
    view2131299463 = view;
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
    VoteActivity target = this.target;
    // target is cleared at once, so a second unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_vote_launch = null;
    target.tv_vote_in = null;

    // Removing the listeners drops the anonymous classes that still reference the activity.
    view2131300556.setOnClickListener(null);
    view2131300556 = null;
    view2131300555.setOnClickListener(null);
    view2131300555 = null;
    view2131298276.setOnClickListener(null);
    view2131298276 = null;
    view2131299463.setOnClickListener(null);
    view2131299463 = null;
  }
}
