/*
 * Connects PublicAddNewActivity's form layout to its fields with Butter Knife. The constructor
 * finds each view by id under a root view, casts it to the declared widget type and stores it in
 * the activity. It attaches a debounced click listener to sixteen of those views, each calling the
 * shared onViewClicked. The other twenty (thirteen EditTexts, three RecyclerViews, two CheckBoxes
 * and two TextViews) are bound without listeners. unbind, allowed once only, nulls all thirty-six
 * fields and detaches all sixteen listeners through the click view fields kept between the two
 * calls.
 */
package com.galmera.dailynews.volunteer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the state that lives between binding and unbinding: the activity reference and one View
 * per clickable id.
 */
public class PublicAddNewActivity_ViewBinding implements Unbinder {
  /**
   * Target activity; null after unbind, which is how a repeated unbind is detected.
   */
  private PublicAddNewActivity target;

  /**
   * Click view fields mirror the sixteen listeners attached in the constructor; unbind reads them
   * after the activity's own fields are already null, so the listeners can only be reached through
   * these.
   */
  private View backCanClickView;

  private View activityPlaceClickView;

  private View serviceTypecClickView;

  private View serviceObjectClickView;

  private View recruitRequestClickView;

  private View recruitStartTimeClickView;

  private View recruitEndTimeClickView;

  private View activityStartTimeClickView;

  private View activityEndTimeClickView;

  private View volunterEnsureClickView;

  private View ensureTvClickView;

  private View serviceAreaClickView;

  private View serviceAreaUnderscoreClickView;

  private View aboutNumClickView;

  private View jobAddClickView;

  private View moneyAddClickView;

  @UiThread
  public PublicAddNewActivity_ViewBinding(PublicAddNewActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set;
    // if any id below is absent, the first missing one throws IllegalStateException here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicAddNewActivity_ViewBinding(final PublicAddNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails fast with the description text when the id is missing, and castView
    // fails the same way if the view is not the class given, here a LinearLayout.
    view = Utils.findRequiredView(source, R.id.back_can, "field 'backCan' and method 'onViewClicked'");
    target.backCan = Utils.castView(view, R.id.back_can, "field 'backCan'", LinearLayout.class);
    backCanClickView = view;
    // DebouncingOnClickListener ignores a further click that lands before the main thread runs the
    // re-enable task it posts, so a quick double tap triggers onViewClicked once. Its flag is
    // shared by every such listener, so two different controls tapped in the same moment also
    // yield a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All sixteen listeners forward the clicked view to this one method, which has to branch
        // on that view, for example on its id, to know which control was tapped.
        target.onViewClicked(v);
      }
    });
    target.mActivityTitle = Utils.findRequiredViewAsType(source, R.id.mActivityTitle, "field 'mActivityTitle'", EditText.class);
    target.mTeamName = Utils.findRequiredViewAsType(source, R.id.mTeamName, "field 'mTeamName'", EditText.class);
    target.mTeamPwd = Utils.findRequiredViewAsType(source, R.id.mTeamPwd, "field 'mTeamPwd'", EditText.class);
    // The place, type, object and request views and the four time views are TextViews that take
    // clicks rather than plain inputs; castView accepts any TextView subclass, including EditText,
    // but throws if the layout uses some other widget.
    view = Utils.findRequiredView(source, R.id.mActivityPlace, "field 'mActivityPlace' and method 'onViewClicked'");
    target.mActivityPlace = Utils.castView(view, R.id.mActivityPlace, "field 'mActivityPlace'", TextView.class);
    activityPlaceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mServiceTypec, "field 'mServiceTypec' and method 'onViewClicked'");
    target.mServiceTypec = Utils.castView(view, R.id.mServiceTypec, "field 'mServiceTypec'", TextView.class);
    serviceTypecClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mServiceObject, "field 'mServiceObject' and method 'onViewClicked'");
    target.mServiceObject = Utils.castView(view, R.id.mServiceObject, "field 'mServiceObject'", TextView.class);
    serviceObjectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRecruitRequest, "field 'mRecruitRequest' and method 'onViewClicked'");
    target.mRecruitRequest = Utils.castView(view, R.id.mRecruitRequest, "field 'mRecruitRequest'", TextView.class);
    recruitRequestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRecruitStartTime, "field 'mRecruitStartTime' and method 'onViewClicked'");
    target.mRecruitStartTime = Utils.castView(view, R.id.mRecruitStartTime, "field 'mRecruitStartTime'", TextView.class);
    recruitStartTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRecruitEndTime, "field 'mRecruitEndTime' and method 'onViewClicked'");
    target.mRecruitEndTime = Utils.castView(view, R.id.mRecruitEndTime, "field 'mRecruitEndTime'", TextView.class);
    recruitEndTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mActivityStartTime, "field 'mActivityStartTime' and method 'onViewClicked'");
    target.mActivityStartTime = Utils.castView(view, R.id.mActivityStartTime, "field 'mActivityStartTime'", TextView.class);
    activityStartTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mActivityEndTime, "field 'mActivityEndTime' and method 'onViewClicked'");
    target.mActivityEndTime = Utils.castView(view, R.id.mActivityEndTime, "field 'mActivityEndTime'", TextView.class);
    activityEndTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The service time here is an EditText bound without a listener, so taps on it never reach
    // onViewClicked.
    target.mServiceTime = Utils.findRequiredViewAsType(source, R.id.mServiceTime, "field 'mServiceTime'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mVolunterEnsure, "field 'mVolunterEnsure' and method 'onViewClicked'");
    target.mVolunterEnsure = Utils.castView(view, R.id.mVolunterEnsure, "field 'mVolunterEnsure'", TextView.class);
    volunterEnsureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mActivityContent = Utils.findRequiredViewAsType(source, R.id.mActivityContent, "field 'mActivityContent'", EditText.class);
    target.mAttentionContent = Utils.findRequiredViewAsType(source, R.id.mAttentionContent, "field 'mAttentionContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mEnsureTv, "field 'mEnsureTv' and method 'onViewClicked'");
    target.mEnsureTv = Utils.castView(view, R.id.mEnsureTv, "field 'mEnsureTv'", TextView.class);
    ensureTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The job and money lists are bound as RecyclerViews with no adapter or layout manager set
    // here; the activity has to supply both before they show any rows.
    target.mJobRecylerView = Utils.findRequiredViewAsType(source, R.id.mJobRecylerView, "field 'mJobRecylerView'", RecyclerView.class);
    target.mMoneyRecylerView = Utils.findRequiredViewAsType(source, R.id.mMoneyRecylerView, "field 'mMoneyRecylerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mServiceArea, "field 'mServiceArea' and method 'onViewClicked'");
    target.mServiceArea = Utils.castView(view, R.id.mServiceArea, "field 'mServiceArea'", TextView.class);
    serviceAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mServiceArea_ is a separate id from mServiceArea with its own listener and its own click
    // view field, so both must exist in the layout and both are detached in unbind.
    view = Utils.findRequiredView(source, R.id.mServiceArea_, "field 'mServiceArea_' and method 'onViewClicked'");
    target.mServiceArea_ = Utils.castView(view, R.id.mServiceArea_, "field 'mServiceArea_'", TextView.class);
    serviceAreaUnderscoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The photo list, like the other two lists, gets no click listener from this binding.
    target.mPhotoRecycleView = Utils.findRequiredViewAsType(source, R.id.mPhotoRecycleView, "field 'mPhotoRecycleView'", RecyclerView.class);
    target.mReceiveNum = Utils.findRequiredViewAsType(source, R.id.mReceiveNum, "field 'mReceiveNum'", EditText.class);
    target.mNeedServiceTime = Utils.findRequiredViewAsType(source, R.id.mNeedServiceTime, "field 'mNeedServiceTime'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mAboutNum, "field 'mAboutNum' and method 'onViewClicked'");
    target.mAboutNum = Utils.castView(view, R.id.mAboutNum, "field 'mAboutNum'", TextView.class);
    aboutNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mReportProblem = Utils.findRequiredViewAsType(source, R.id.mReportProblem, "field 'mReportProblem'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mJobAdd, "field 'mJobAdd' and method 'onViewClicked'");
    target.mJobAdd = Utils.castView(view, R.id.mJobAdd, "field 'mJobAdd'", TextView.class);
    jobAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMoneyAdd, "field 'mMoneyAdd' and method 'onViewClicked'");
    target.mMoneyAdd = Utils.castView(view, R.id.mMoneyAdd, "field 'mMoneyAdd'", TextView.class);
    moneyAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mContactName = Utils.findRequiredViewAsType(source, R.id.mContactName, "field 'mContactName'", EditText.class);
    target.mContactMobile = Utils.findRequiredViewAsType(source, R.id.mContactMobile, "field 'mContactMobile'", EditText.class);
    // mMobielImg and mPhoneImg are CheckBoxes bound without click listeners, so changes to their
    // checked state never pass through onViewClicked.
    target.mMobielImg = Utils.findRequiredViewAsType(source, R.id.mMobielImg, "field 'mMobielImg'", CheckBox.class);
    target.mContactPhone = Utils.findRequiredViewAsType(source, R.id.mContactPhone, "field 'mContactPhone'", EditText.class);
    target.mPhoneImg = Utils.findRequiredViewAsType(source, R.id.mPhoneImg, "field 'mPhoneImg'", CheckBox.class);
    target.mContactMail = Utils.findRequiredViewAsType(source, R.id.mContactMail, "field 'mContactMail'", EditText.class);
    // The two count views are bound last and take no clicks; since the cast is to TextView, an
    // EditText in the layout would also pass.
    target.mContentNum = Utils.findRequiredViewAsType(source, R.id.mContentNum, "field 'mContentNum'", TextView.class);
    target.mAttentionNum = Utils.findRequiredViewAsType(source, R.id.mAttentionNum, "field 'mAttentionNum'", TextView.class);
  }

  /**
   * unbind must run exactly once on the UI thread; afterwards every bound field of the activity is
   * null, so code that runs later and touches a field, such as a callback from a pending task,
   * would hit a NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    PublicAddNewActivity target = this.target;
    // A second call sees the null target and throws IllegalStateException instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before anything else means the binding counts as spent even if a step
    // below throws.
    this.target = null;

    // All thirty-six fields set in the constructor are cleared so the activity no longer points at
    // the view tree once unbound.
    target.backCan = null;
    target.mActivityTitle = null;
    target.mTeamName = null;
    target.mTeamPwd = null;
    target.mActivityPlace = null;
    target.mServiceTypec = null;
    target.mServiceObject = null;
    target.mRecruitRequest = null;
    target.mRecruitStartTime = null;
    target.mRecruitEndTime = null;
    target.mActivityStartTime = null;
    target.mActivityEndTime = null;
    target.mServiceTime = null;
    target.mVolunterEnsure = null;
    target.mActivityContent = null;
    target.mAttentionContent = null;
    target.mEnsureTv = null;
    target.mJobRecylerView = null;
    target.mMoneyRecylerView = null;
    target.mServiceArea = null;
    target.mServiceArea_ = null;
    target.mPhotoRecycleView = null;
    target.mReceiveNum = null;
    target.mNeedServiceTime = null;
    target.mAboutNum = null;
    target.mReportProblem = null;
    target.mJobAdd = null;
    target.mMoneyAdd = null;
    target.mContactName = null;
    target.mContactMobile = null;
    target.mMobielImg = null;
    target.mContactPhone = null;
    target.mPhoneImg = null;
    target.mContactMail = null;
    target.mContentNum = null;
    target.mAttentionNum = null;

    // Each anonymous listener captured the final target parameter, so the view keeps the activity
    // reachable until its listener is removed; after detaching, the field is nulled so the binding
    // drops the view as well.
    backCanClickView.setOnClickListener(null);
    backCanClickView = null;
    activityPlaceClickView.setOnClickListener(null);
    activityPlaceClickView = null;
    serviceTypecClickView.setOnClickListener(null);
    serviceTypecClickView = null;
    serviceObjectClickView.setOnClickListener(null);
    serviceObjectClickView = null;
    recruitRequestClickView.setOnClickListener(null);
    recruitRequestClickView = null;
    recruitStartTimeClickView.setOnClickListener(null);
    recruitStartTimeClickView = null;
    recruitEndTimeClickView.setOnClickListener(null);
    recruitEndTimeClickView = null;
    activityStartTimeClickView.setOnClickListener(null);
    activityStartTimeClickView = null;
    activityEndTimeClickView.setOnClickListener(null);
    activityEndTimeClickView = null;
    volunterEnsureClickView.setOnClickListener(null);
    volunterEnsureClickView = null;
    ensureTvClickView.setOnClickListener(null);
    ensureTvClickView = null;
    serviceAreaClickView.setOnClickListener(null);
    serviceAreaClickView = null;
    serviceAreaUnderscoreClickView.setOnClickListener(null);
    serviceAreaUnderscoreClickView = null;
    aboutNumClickView.setOnClickListener(null);
    aboutNumClickView = null;
    jobAddClickView.setOnClickListener(null);
    jobAddClickView = null;
    moneyAddClickView.setOnClickListener(null);
    moneyAddClickView = null;
  }
}
