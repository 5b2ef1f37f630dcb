/*
 * Binds TeamDetailActivity's views and clicks through ButterKnife. The constructor finds each
 * required view by id in the source view, stores it into the activity's fields, and gives the
 * clickable views a DebouncingOnClickListener that forwards to the activity's single
 * onViewClicked(View). Each clickable view is also kept in one of the view fields so that unbind
 * can later remove its listener. The binding must be built after the activity's content view is
 * set, because every lookup is required. unbind must run exactly once, and afterwards the
 * activity's view fields are null.
 */
package com.galmera.dailynews.volunteer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TeamDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that null is also how a
   * repeated unbind is detected.
   */
  private TeamDetailActivity target;

  /**
   * This field and the others of its kind hold one clicked view each, only so that unbind can
   * detach that view's listener.
   */
  private View view2131299271;

  private View view2131299356;

  private View view2131299694;

  private View view2131299696;

  private View view2131299697;

  private View view2131299698;

  private View view2131299699;

  private View view2131299700;

  private View view2131299702;

  private View view2131299703;

  private View view2131299705;

  /**
   * Uses the window's decor view as the lookup root, so it can reach any view in the activity's
   * layout; this only works once the content view is in place.
   */
  @UiThread
  public TeamDetailActivity_ViewBinding(TeamDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view that contains all the ids, so a caller may bind against a root other
   * than the decor view.
   */
  @UiThread
  public TeamDetailActivity_ViewBinding(final TeamDetailActivity target, View source) {
    this.target = target;

    View view;
    // The string argument only goes into the error raised when the id is absent or the view has
    // another type; the order of these lookups does not change the result.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mServiceTime = Utils.findRequiredViewAsType(source, R.id.mServiceTime, "field 'mServiceTime'", TextView.class);
    target.mAreaName = Utils.findRequiredViewAsType(source, R.id.mAreaName, "field 'mAreaName'", TextView.class);
    target.mTeamAddress = Utils.findRequiredViewAsType(source, R.id.mTeamAddress, "field 'mTeamAddress'", TextView.class);
    target.mTeamType = Utils.findRequiredViewAsType(source, R.id.mTeamType, "field 'mTeamType'", TextView.class);
    target.mBuildTime = Utils.findRequiredViewAsType(source, R.id.mBuildTime, "field 'mBuildTime'", TextView.class);
    target.mAttachTo = Utils.findRequiredViewAsType(source, R.id.mAttachTo, "field 'mAttachTo'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.mContentTv, "field 'mContentTv'", TextView.class);
    target.mTeamMember = Utils.findRequiredViewAsType(source, R.id.mTeamMember, "field 'mTeamMember'", TextView.class);
    target.mActivityNum = Utils.findRequiredViewAsType(source, R.id.mActivityNum, "field 'mActivityNum'", TextView.class);
    target.mContactName = Utils.findRequiredViewAsType(source, R.id.mContactName, "field 'mContactName'", TextView.class);
    target.mContactPhone = Utils.findRequiredViewAsType(source, R.id.mContactPhone, "field 'mContactPhone'", TextView.class);
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.mHeadImg, "field 'mHeadImg'", ImageView.class);
    target.mImageBg = Utils.findRequiredViewAsType(source, R.id.mImageBg, "field 'mImageBg'", ImageView.class);
    target.mTeamDetail = Utils.findRequiredViewAsType(source, R.id.mTeamDetail, "field 'mTeamDetail'", TextView.class);
    // Each view with a click handler is fetched once, cast into its field, remembered for unbind
    // and then given a listener; the cast fails on a type mismatch, just as findRequiredViewAsType
    // does.
    view = Utils.findRequiredView(source, R.id.mLookMore, "field 'mLookMore' and method 'onViewClicked'");
    target.mLookMore = Utils.castView(view, R.id.mLookMore, "field 'mLookMore'", ImageView.class);
    view2131299694 = view;
    // DebouncingOnClickListener ignores a quick repeat click, so a double tap reaches
    // onViewClicked once; every clickable view shares that one handler method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
    view2131299696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
    view2131299697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onViewClicked'");
    target.ll3 = Utils.castView(view, R.id.ll_3, "field 'll3'", LinearLayout.class);
    view2131299698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "field 'll4' and method 'onViewClicked'");
    target.ll4 = Utils.castView(view, R.id.ll_4, "field 'll4'", LinearLayout.class);
    view2131299699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_5, "field 'll5' and method 'onViewClicked'");
    target.ll5 = Utils.castView(view, R.id.ll_5, "field 'll5'", LinearLayout.class);
    view2131299700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mMemberLL and toolbar are bound as fields only, with no listener, so no view field is needed
    // for them.
    target.mMemberLL = Utils.findRequiredViewAsType(source, R.id.mMemberLL, "field 'mMemberLL'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.mMemberMore, "field 'mMemberMore' and method 'onViewClicked'");
    target.mMemberMore = Utils.castView(view, R.id.mMemberMore, "field 'mMemberMore'", TextView.class);
    view2131299702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mActivityMore, "field 'mActivityMore' and method 'onViewClicked'");
    target.mActivityMore = Utils.castView(view, R.id.mActivityMore, "field 'mActivityMore'", TextView.class);
    view2131299703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTeamActivity = Utils.findRequiredViewAsType(source, R.id.mTeamActivity, "field 'mTeamActivity'", TextView.class);
    // send_message, contact_us and img_phone have a click handler but no field in the activity;
    // only the view fields here keep them for unbind.
    view = Utils.findRequiredView(source, R.id.send_message, "method 'onViewClicked'");
    view2131299705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_us, "method 'onViewClicked'");
    view2131299356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_phone, "method 'onViewClicked'");
    view2131299271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamDetailActivity target = this.target;
    // A second unbind throws instead of running again, because target is already null after the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call trips the check above.
    this.target = null;

    // Drops the activity's references to the bound views, so its fields no longer point into the
    // layout after unbinding.
    target.mTitleTv = null;
    target.mServiceTime = null;
    target.mAreaName = null;
    target.mTeamAddress = null;
    target.mTeamType = null;
    target.mBuildTime = null;
    target.mAttachTo = null;
    target.mContentTv = null;
    target.mTeamMember = null;
    target.mActivityNum = null;
    target.mContactName = null;
    target.mContactPhone = null;
    target.mHeadImg = null;
    target.mImageBg = null;
    target.mTeamDetail = null;
    target.mLookMore = null;
    target.ll = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.ll5 = null;
    target.mMemberLL = null;
    target.toolbar = null;
    target.mMemberMore = null;
    target.mActivityMore = null;
    target.mTeamActivity = null;

    // Each listener reaches the activity through target, so removing the listeners cuts the link
    // from the views back to the activity; the view fields are nulled once their listener is gone.
    view2131299271.setOnClickListener(null);
    view2131299271 = null;
    view2131299356.setOnClickListener(null);
    view2131299356 = null;
    view2131299694.setOnClickListener(null);
    view2131299694 = null;
    view2131299696.setOnClickListener(null);
    view2131299696 = null;
    view2131299697.setOnClickListener(null);
    view2131299697 = null;
    view2131299698.setOnClickListener(null);
    view2131299698 = null;
    view2131299699.setOnClickListener(null);
    view2131299699 = null;
    view2131299700.setOnClickListener(null);
    view2131299700 = null;
    view2131299702.setOnClickListener(null);
    view2131299702 = null;
    view2131299703.setOnClickListener(null);
    view2131299703 = null;
    view2131299705.setOnClickListener(null);
    view2131299705 = null;
  }
}
