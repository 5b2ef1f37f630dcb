/*
 * Wires PublicAddActivity's layout to its fields and click handler through Butter Knife. The
 * constructor looks up each view by id under a root view and casts it into the matching field of
 * the activity. It also hooks a debounced listener onto the eight clickable views, all forwarding
 * to the same onViewClicked. unbind reverses this by nulling every field and detaching every
 * listener, and it may run only once.
 */
package com.galmera.dailynews.volunteer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PublicAddActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set by the constructor and cleared by unbind, which treats a
   * null value as a sign of a second call.
   */
  private PublicAddActivity target;

  /**
   * Each click view field keeps the view that received a listener so unbind can detach it later;
   * the activity's own fields cannot serve for this, since unbind nulls those first.
   */
  private View backCanClickView;

  private View serviceTypecClickView;

  private View serviceObjectClickView;

  private View recruitRequestClickView;

  private View recruitTimeClickView;

  private View activityStartTimeClickView;

  private View activityEndTimeClickView;

  private View serviceTimeClickView;

  private View ensureTvClickView;

  @UiThread
  public PublicAddActivity_ViewBinding(PublicAddActivity target) {
    // Binds against the window's decor view, so every id below must be present in the activity's
    // content; calling this before the content view is set makes the first lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicAddActivity_ViewBinding(final PublicAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the description string when the id is
    // absent, so a missing view fails here at bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.back_can, "field 'backCan' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout and throws with the same description
    // if the layout declares another type.
    target.backCan = Utils.castView(view, R.id.back_can, "field 'backCan'", LinearLayout.class);
    backCanClickView = view;
    // The debouncing listener drops a second click that arrives before the main thread runs the
    // re-enable task it posts, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this class calls the same method with itself as argument, so
        // onViewClicked must branch on the view it receives.
        target.onViewClicked(v);
      }
    });
    // Views bound only as fields get no listener and no click view entry, but unbind still nulls
    // them.
    target.mActivityTitle = Utils.findRequiredViewAsType(source, R.id.mActivityTitle, "field 'mActivityTitle'", EditText.class);
    target.mActivityPlace = Utils.findRequiredViewAsType(source, R.id.mActivityPlace, "field 'mActivityPlace'", EditText.class);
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
    view = Utils.findRequiredView(source, R.id.mRecruitTime, "field 'mRecruitTime' and method 'onViewClicked'");
    target.mRecruitTime = Utils.castView(view, R.id.mRecruitTime, "field 'mRecruitTime'", TextView.class);
    recruitTimeClickView = view;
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
    view = Utils.findRequiredView(source, R.id.mServiceTime, "field 'mServiceTime' and method 'onViewClicked'");
    target.mServiceTime = Utils.castView(view, R.id.mServiceTime, "field 'mServiceTime'", TextView.class);
    serviceTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVolunterEnsure = Utils.findRequiredViewAsType(source, R.id.mVolunterEnsure, "field 'mVolunterEnsure'", EditText.class);
    target.mActivityContent = Utils.findRequiredViewAsType(source, R.id.mActivityContent, "field 'mActivityContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mEnsureTv, "field 'mEnsureTv' and method 'onViewClicked'");
    target.mEnsureTv = Utils.castView(view, R.id.mEnsureTv, "field 'mEnsureTv'", TextView.class);
    ensureTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called once, on the UI thread; after it the activity's bound fields are null, so any
   * later code in the activity that touches them gets a NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    PublicAddActivity target = this.target;
    // A second call finds target already null and throws, so a repeated unbind is reported instead
    // of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backCan = null;
    target.mActivityTitle = null;
    target.mActivityPlace = null;
    target.mServiceTypec = null;
    target.mServiceObject = null;
    target.mRecruitRequest = null;
    target.mRecruitTime = null;
    target.mActivityStartTime = null;
    target.mActivityEndTime = null;
    target.mServiceTime = null;
    target.mVolunterEnsure = null;
    target.mActivityContent = null;
    target.mEnsureTv = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captured the activity, so a view kept alive elsewhere no longer holds the activity.
    backCanClickView.setOnClickListener(null);
    backCanClickView = null;
    serviceTypecClickView.setOnClickListener(null);
    serviceTypecClickView = null;
    serviceObjectClickView.setOnClickListener(null);
    serviceObjectClickView = null;
    recruitRequestClickView.setOnClickListener(null);
    recruitRequestClickView = null;
    recruitTimeClickView.setOnClickListener(null);
    recruitTimeClickView = null;
    activityStartTimeClickView.setOnClickListener(null);
    activityStartTimeClickView = null;
    activityEndTimeClickView.setOnClickListener(null);
    activityEndTimeClickView = null;
    serviceTimeClickView.setOnClickListener(null);
    serviceTimeClickView = null;
    ensureTvClickView.setOnClickListener(null);
    ensureTvClickView = null;
  }
}
