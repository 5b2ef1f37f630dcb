/*
 * Connects a NewLiveFragment to its layout: the constructor looks up each view by id in the given
 * root and stores it in the matching field of the target, and unbind later clears those fields.
 * Utils.findRequiredView and findRequiredViewAsType throw an exception naming the field when an id
 * is missing or the view has the wrong type, so the layout must contain every id listed. The
 * constructor must run on the UI thread after the layout is inflated, and unbind may run only
 * once.
 */
package com.galmera.dailynews.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;
import com.galmera.dailynews.view.IndicatorView;
import com.galmera.dailynews.view.MyAdBannerView;
import com.galmera.dailynews.view.NestViewPager;
import com.galmera.dailynews.view.viewpagerindicator.ViewPagerIndicator;

import butterknife.internal.Utils;

public class NewLiveFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are gone.
   */
  private NewLiveFragment target;

  @UiThread
  public NewLiveFragment_ViewBinding(NewLiveFragment target, View source) {
    this.target = target;

    target.item_superplayer = Utils.findRequiredViewAsType(source, R.id.item_superplayer, "field 'item_superplayer'", RelativeLayout.class);
    target.rl_bar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rl_bar'", RelativeLayout.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_program = Utils.findRequiredViewAsType(source, R.id.tv_program, "field 'tv_program'", TextView.class);
    // view1 and view2 are bound as plain Views, with no cast.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.recycler_channel = Utils.findRequiredViewAsType(source, R.id.recycler_channel, "field 'recycler_channel'", RecyclerView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    // The banner field is bound to the view with id mZBannerView, not an id named after the field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.mZBannerView, "field 'banner'", MyAdBannerView.class);
    target.ll_head_small = Utils.findRequiredViewAsType(source, R.id.ll_head_small, "field 'll_head_small'", LinearLayout.class);
    target.vp_news = Utils.findRequiredViewAsType(source, R.id.vp_news, "field 'vp_news'", NestViewPager.class);
    target.iv_news = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'iv_news'", IndicatorView.class);
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewPagerIndicator, "field 'viewPagerIndicator'", ViewPagerIndicator.class);
    target.recycler_column = Utils.findRequiredViewAsType(source, R.id.recycler_column, "field 'recycler_column'", RecyclerView.class);
    target.text_title_like = Utils.findRequiredViewAsType(source, R.id.text_title_like, "field 'text_title_like'", TextView.class);
    target.recycler_like = Utils.findRequiredViewAsType(source, R.id.recycler_like, "field 'recycler_like'", RecyclerView.class);
  }

  /**
   * Overrides must call this; a second call throws IllegalStateException because target is already
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so any later unbind call fails at the check above.
    this.target = null;

    target.item_superplayer = null;
    target.rl_bar = null;
    target.tv_user_name = null;
    target.tv_program = null;
    target.view1 = null;
    target.recycler_channel = null;
    target.view2 = null;
    target.banner = null;
    target.ll_head_small = null;
    target.vp_news = null;
    target.iv_news = null;
    target.viewPagerIndicator = null;
    target.recycler_column = null;
    target.text_title_like = null;
    target.recycler_like = null;
  }
}
