/*
 * Binds TrafficZhiboActivity's views. The constructor locates every required id under a source
 * view and stores each view in the activity. It routes clicks on the back image and the play
 * button through debounced listeners to the activity's onViewClicked. Besides the header and tab
 * views, it also binds a ViewPager and a VideoEmotionsKeyboard. unbind clears these fields,
 * removes both listeners and refuses a second call, so each binding can be used only once.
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
import com.galmera.dailynews.video.view.VideoEmotionsKeyboard;

import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TrafficZhiboActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which makes any later unbind call throw.
   */
  private TrafficZhiboActivity target;

  /**
   * Both saved click views exist only so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View viewImageLeft;

  private View viewIvPlay;

  @UiThread
  public TrafficZhiboActivity_ViewBinding(TrafficZhiboActivity target) {
    // Uses the decor view as the root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrafficZhiboActivity_ViewBinding(final TrafficZhiboActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the imageLeft field and the listener; the description string says
    // what was being bound in the error for a missing id.
    view = Utils.findRequiredView(source, R.id.image_left, "field 'imageLeft' and method 'onViewClicked'");
    target.imageLeft = Utils.castView(view, R.id.image_left, "field 'imageLeft'", ImageView.class);
    viewImageLeft = view;
    // Debounced: taps that arrive before the previous one has been handled are ignored, so a quick
    // burst runs onViewClicked once.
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
    target.imgCoverBg = Utils.findRequiredViewAsType(source, R.id.img_cover_bg, "field 'imgCoverBg'", ImageView.class);
    // Bound the same way as the back image, so the shared onViewClicked must switch on the view
    // id.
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
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // ek_bar must be a VideoEmotionsKeyboard in the layout, or the typed lookup fails.
    target.ekBar = Utils.findRequiredViewAsType(source, R.id.ek_bar, "field 'ekBar'", VideoEmotionsKeyboard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrafficZhiboActivity target = this.target;
    // target is nulled first, so any repeat unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageLeft = null;
    target.simpleToolbar = null;
    target.llHead = null;
    target.toolbarLayout = null;
    target.magicIndicator = null;
    target.appBar = null;
    target.imgCoverBg = null;
    target.ivPlay = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.viewPager = null;
    target.ekBar = null;

    // Listeners are removed through the saved views, since the activity's ivPlay and imageLeft
    // fields are already null.
    viewImageLeft.setOnClickListener(null);
    viewImageLeft = null;
    viewIvPlay.setOnClickListener(null);
    viewIvPlay = null;
  }
}
