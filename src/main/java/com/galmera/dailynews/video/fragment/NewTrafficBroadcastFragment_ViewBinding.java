/*
 * Connects a NewTrafficBroadcastFragment to the views of an inflated layout, and later releases
 * them. The constructor looks up each required view in the source hierarchy by its resource id. It
 * checks the view's type and stores it in the matching field of the fragment. unbind reverses this
 * by clearing the same fields. The binding must be built after the layout exists, and unbind may
 * be called only once, because a second call throws.
 */
package com.galmera.dailynews.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;
import com.galmera.dailynews.view.IndicatorView;
import com.galmera.dailynews.view.MyAdBannerView;
import com.galmera.dailynews.view.MyTextBannerView;
import com.galmera.dailynews.view.NestViewPager;
import com.galmera.dailynews.view.viewpagerindicator.ViewPagerIndicator;

import butterknife.internal.Utils;

/**
 * Holds the target only between construction and unbind; a null target marks the binding as
 * already released.
 */
public class NewTrafficBroadcastFragment_ViewBinding implements Unbinder {
  private NewTrafficBroadcastFragment target;

  /**
   * Each typed lookup throws an IllegalStateException naming the field if the id is absent from
   * source or the view is not of the requested class, so a layout change that drops or retypes a
   * view fails here at bind time instead of later as a null or cast error.
   */
  @UiThread
  public NewTrafficBroadcastFragment_ViewBinding(NewTrafficBroadcastFragment target, View source) {
    this.target = target;

    target.item_superplayer = Utils.findRequiredViewAsType(source, R.id.item_superplayer, "field 'item_superplayer'", RelativeLayout.class);
    target.tv_traffic_top_title = Utils.findRequiredViewAsType(source, R.id.tv_traffic_top_title, "field 'tv_traffic_top_title'", TextView.class);
    target.tv_traffic_top_name = Utils.findRequiredViewAsType(source, R.id.tv_traffic_top_name, "field 'tv_traffic_top_name'", TextView.class);
    target.tv_traffic_top_host = Utils.findRequiredViewAsType(source, R.id.tv_traffic_top_host, "field 'tv_traffic_top_host'", TextView.class);
    target.iv_traffic_top_play = Utils.findRequiredViewAsType(source, R.id.iv_traffic_top_play, "field 'iv_traffic_top_play'", ImageView.class);
    // The typed lookup requires the element behind R.id.rl_bar to be a LinearLayout or a subclass
    // of it.
    target.rl_bar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rl_bar'", LinearLayout.class);
    target.iv_traffic_interaction = Utils.findRequiredViewAsType(source, R.id.iv_traffic_interaction, "field 'iv_traffic_interaction'", ImageView.class);
    target.iv_traffic_shaky = Utils.findRequiredViewAsType(source, R.id.iv_traffic_shaky, "field 'iv_traffic_shaky'", ImageView.class);
    target.iv_traffic_program = Utils.findRequiredViewAsType(source, R.id.iv_traffic_program, "field 'iv_traffic_program'", ImageView.class);
    target.recycler_channel = Utils.findRequiredViewAsType(source, R.id.recycler_channel, "field 'recycler_channel'", RecyclerView.class);
    target.banner_channel = Utils.findRequiredViewAsType(source, R.id.banner_channel, "field 'banner_channel'", MyTextBannerView.class);
    // view2 is fetched without a type check and kept as a plain View, so any view class in the
    // layout satisfies it.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.banner_ad = Utils.findRequiredViewAsType(source, R.id.banner_ad, "field 'banner_ad'", MyAdBannerView.class);
    target.ll_head_small = Utils.findRequiredViewAsType(source, R.id.ll_head_small, "field 'll_head_small'", LinearLayout.class);
    target.vp_news = Utils.findRequiredViewAsType(source, R.id.vp_news, "field 'vp_news'", NestViewPager.class);
    target.iv_news = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'iv_news'", IndicatorView.class);
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewPagerIndicator, "field 'viewPagerIndicator'", ViewPagerIndicator.class);
    target.recycler_column = Utils.findRequiredViewAsType(source, R.id.recycler_column, "field 'recycler_column'", RecyclerView.class);
    target.tv_traffic_remark_title = Utils.findRequiredViewAsType(source, R.id.tv_traffic_remark_title, "field 'tv_traffic_remark_title'", TextView.class);
    target.iv_traffic_remark_icn = Utils.findRequiredViewAsType(source, R.id.iv_traffic_remark_icn, "field 'iv_traffic_remark_icn'", ImageView.class);
    target.tv_traffic_remark = Utils.findRequiredViewAsType(source, R.id.tv_traffic_remark, "field 'tv_traffic_remark'", TextView.class);
    target.tv_traffic_remark_span = Utils.findRequiredViewAsType(source, R.id.tv_traffic_remark_span, "field 'tv_traffic_remark_span'", TextView.class);
    target.recycler_host = Utils.findRequiredViewAsType(source, R.id.recycler_host, "field 'recycler_host'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the view fields are nulled,
    // so a second unbind call finds null and throws instead of running again.
    NewTrafficBroadcastFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the fragment outlive its view hierarchy without holding those
    // views, and any later use of a field shows up as a null rather than a stale view.
    target.item_superplayer = null;
    target.tv_traffic_top_title = null;
    target.tv_traffic_top_name = null;
    target.tv_traffic_top_host = null;
    target.iv_traffic_top_play = null;
    target.rl_bar = null;
    target.iv_traffic_interaction = null;
    target.iv_traffic_shaky = null;
    target.iv_traffic_program = null;
    target.recycler_channel = null;
    target.banner_channel = null;
    target.view2 = null;
    target.banner_ad = null;
    target.ll_head_small = null;
    target.vp_news = null;
    target.iv_news = null;
    target.viewPagerIndicator = null;
    target.recycler_column = null;
    target.tv_traffic_remark_title = null;
    target.iv_traffic_remark_icn = null;
    target.tv_traffic_remark = null;
    target.tv_traffic_remark_span = null;
    target.recycler_host = null;
  }
}
