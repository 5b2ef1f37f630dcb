/*
 * Connects TeamRequestDetailActivity's annotated fields to views found under a given root view,
 * and routes clicks on the back and join views to onViewClicked. The one-argument constructor uses
 * the activity window's decor view as the root. unbind clears every field and both click listeners
 * and works only once; a second call throws IllegalStateException.
 */
package com.galmera.dailynews.volunteer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TeamRequestDetailActivity_ViewBinding implements Unbinder {
  private TeamRequestDetailActivity target;

  /**
   * Holds the back_can view so unbind can remove its listener.
   */
  private View view2131296473;

  /**
   * Holds the mRequestTv view so unbind can remove its listener.
   */
  private View view2131298585;

  @UiThread
  public TeamRequestDetailActivity_ViewBinding(TeamRequestDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamRequestDetailActivity_ViewBinding(final TeamRequestDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the view is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.back_can, "field 'backCan' and method 'onViewClicked'");
    target.backCan = Utils.castView(view, R.id.back_can, "field 'backCan'", LinearLayout.class);
    view2131296473 = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession before
    // calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Finds the view and casts it to the field's type in one step.
    target.mImageBg = Utils.findRequiredViewAsType(source, R.id.mImageBg, "field 'mImageBg'", ImageView.class);
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.mHeadImg, "field 'mHeadImg'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mTeamNember = Utils.findRequiredViewAsType(source, R.id.mTeamNember, "field 'mTeamNember'", TextView.class);
    target.mServiceTime = Utils.findRequiredViewAsType(source, R.id.mServiceTime, "field 'mServiceTime'", TextView.class);
    target.mContactName = Utils.findRequiredViewAsType(source, R.id.mContactName, "field 'mContactName'", TextView.class);
    target.mContactPhone = Utils.findRequiredViewAsType(source, R.id.mContactPhone, "field 'mContactPhone'", TextView.class);
    target.mBuildTime = Utils.findRequiredViewAsType(source, R.id.mBuildTime, "field 'mBuildTime'", TextView.class);
    target.mContactTeam = Utils.findRequiredViewAsType(source, R.id.mContactTeam, "field 'mContactTeam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mRequestTv, "field 'mRequestTv' and method 'onViewClicked'");
    target.mRequestTv = Utils.castView(view, R.id.mRequestTv, "field 'mRequestTv'", TextView.class);
    view2131298585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mContactNameTitle = Utils.findRequiredViewAsType(source, R.id.mContactNameTitle, "field 'mContactNameTitle'", TextView.class);
    target.mContactPhoneTitle = Utils.findRequiredViewAsType(source, R.id.mContactPhoneTitle, "field 'mContactPhoneTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field cleared first, so a later unbind sees null and throws.
    TeamRequestDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backCan = null;
    target.mImageBg = null;
    target.mHeadImg = null;
    target.mTitleTv = null;
    target.mTeamNember = null;
    target.mServiceTime = null;
    target.mContactName = null;
    target.mContactPhone = null;
    target.mBuildTime = null;
    target.mContactTeam = null;
    target.mRequestTv = null;
    target.mContactNameTitle = null;
    target.mContactPhoneTitle = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // click callbacks.
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    view2131298585.setOnClickListener(null);
    view2131298585 = null;
  }
}
