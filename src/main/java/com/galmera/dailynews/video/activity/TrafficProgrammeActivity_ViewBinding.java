/*
 * Connects TrafficProgrammeActivity to its layout. The constructor finds each view by id under a
 * source view and assigns it to the matching activity field. It also gives the back image and the
 * play button debounced click listeners, and both call onViewClicked. unbind clears those fields
 * and listeners and throws if the binding was already cleared, so it runs at most once. Views are
 * looked up rather than created, so the layout must already be set when the binding is built.
 */
package com.galmera.dailynews.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TrafficProgrammeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a repeat unbind checks for this.
   */
  private TrafficProgrammeActivity target;

  /**
   * Held, like viewIvPlay, only so unbind can detach the listener after the activity's fields are
   * cleared.
   */
  private View viewImageLeft;

  private View viewIvPlay;

  @UiThread
  public TrafficProgrammeActivity_ViewBinding(TrafficProgrammeActivity target) {
    // Searches from the window's decor view, which covers the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrafficProgrammeActivity_ViewBinding(final TrafficProgrammeActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View so the same instance can be cast into imageLeft and also receive the
    // click listener; the message text appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.image_left, "field 'imageLeft' and method 'onViewClicked'");
    target.imageLeft = Utils.castView(view, R.id.image_left, "field 'imageLeft'", ImageView.class);
    viewImageLeft = view;
    // Taps are debounced, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.simpleToolbar = Utils.findRequiredViewAsType(source, R.id.simple_toolbar, "field 'simpleToolbar'", LinearLayout.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", FrameLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.imgCoverBg = Utils.findRequiredViewAsType(source, R.id.img_cover_bg, "field 'imgCoverBg'", ImageView.class);
    // The play button is bound the same way, and onViewClicked tells it apart from the back image
    // by id.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    viewIvPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrafficProgrammeActivity target = this.target;
    // target is cleared before any field is reset, so a second call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageLeft = null;
    target.simpleToolbar = null;
    target.llHead = null;
    target.toolbarLayout = null;
    target.magicIndicator = null;
    target.appBar = null;
    target.viewPager = null;
    target.imgCoverBg = null;
    target.ivPlay = null;
    target.tvTitle = null;
    target.tvTime = null;

    // The saved view references are used here because the activity's fields were just nulled.
    viewImageLeft.setOnClickListener(null);
    viewImageLeft = null;
    viewIvPlay.setOnClickListener(null);
    viewIvPlay = null;
  }
}
