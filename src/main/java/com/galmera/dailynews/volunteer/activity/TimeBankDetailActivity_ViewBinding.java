/*
 * Binds TimeBankDetailActivity's view fields to views found by id under a source view, and clears
 * them again in unbind. The one-argument constructor uses the window's decor view as the source.
 * Every lookup is a required one, so a missing id or wrong view type fails at binding time with
 * the field name in the message. The mEnterTv view is kept so unbind can remove its click
 * listener. unbind works once: a second call throws IllegalStateException.
 */
package com.galmera.dailynews.volunteer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.baidu.mapapi.map.MapView;
import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TimeBankDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to detect a repeated call.
   */
  private TimeBankDetailActivity target;

  private View mEnterTvView;

  @UiThread
  public TimeBankDetailActivity_ViewBinding(TimeBankDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeBankDetailActivity_ViewBinding(final TimeBankDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mHelpTitle = Utils.findRequiredViewAsType(source, R.id.mHelpTitle, "field 'mHelpTitle'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.mStatusTv, "field 'mStatusTv'", TextView.class);
    target.mHelpType = Utils.findRequiredViewAsType(source, R.id.mHelpType, "field 'mHelpType'", TextView.class);
    target.mContactName = Utils.findRequiredViewAsType(source, R.id.mContactName, "field 'mContactName'", TextView.class);
    target.mContactPhone = Utils.findRequiredViewAsType(source, R.id.mContactPhone, "field 'mContactPhone'", TextView.class);
    target.mAreaName = Utils.findRequiredViewAsType(source, R.id.mAreaName, "field 'mAreaName'", TextView.class);
    target.mDetailAddr = Utils.findRequiredViewAsType(source, R.id.mDetailAddr, "field 'mDetailAddr'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    target.mDetailTv = Utils.findRequiredViewAsType(source, R.id.mDetailTv, "field 'mDetailTv'", TextView.class);
    target.mImage1 = Utils.findRequiredViewAsType(source, R.id.mImage1, "field 'mImage1'", ImageView.class);
    target.mImage2 = Utils.findRequiredViewAsType(source, R.id.mImage2, "field 'mImage2'", ImageView.class);
    target.mImage3 = Utils.findRequiredViewAsType(source, R.id.mImage3, "field 'mImage3'", ImageView.class);
    // mEnterTv is looked up as a plain View first, so one reference serves both the typed field
    // and the click listener.
    View view = Utils.findRequiredView(source, R.id.mEnterTv, "field 'mEnterTv' and method 'onViewClicked'");
    target.mEnterTv = Utils.castView(view, R.id.mEnterTv, "field 'mEnterTv'", TextView.class);
    mEnterTvView = view;
    // Clicks go through DebouncingOnClickListener.doClick, which calls the activity's
    // onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Field names and ids differ here: tvPoints binds to bonus_points and recyclerView to
    // mCommontRecyler.
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.bonus_points, "field 'tvPoints'", TextView.class);
    target.mCommentCV = Utils.findRequiredViewAsType(source, R.id.mCommentCV, "field 'mCommentCV'", CardView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mCommontRecyler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeBankDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so any later unbind stops at the check
    // above.
    this.target = null;

    target.toolbar = null;
    target.mHelpTitle = null;
    target.mStatusTv = null;
    target.mHelpType = null;
    target.mContactName = null;
    target.mContactPhone = null;
    target.mAreaName = null;
    target.mDetailAddr = null;
    target.mMapView = null;
    target.mDetailTv = null;
    target.mImage1 = null;
    target.mImage2 = null;
    target.mImage3 = null;
    target.mEnterTv = null;
    target.tvPoints = null;
    target.mCommentCV = null;
    target.recyclerView = null;

    // Removing the listener ends the anonymous listener's hold on the activity through target.
    mEnterTvView.setOnClickListener(null);
    mEnterTvView = null;
  }
}
