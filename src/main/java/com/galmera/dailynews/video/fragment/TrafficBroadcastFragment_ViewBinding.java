/*
 * Binds a TrafficBroadcastFragment's fields to views of its layout and sends clicks on two of them
 * to the fragment's onViewClicked. The constructor stores typed views in the fragment. It also
 * keeps its own references to the two clickable views, so unbind can detach their listeners after
 * clearing the fragment's fields.
 */
package com.galmera.dailynews.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.github.fastshape.MyLinearLayout;
import com.galmera.dailynews.R;
import com.galmera.dailynews.view.IndicatorView;
import com.galmera.dailynews.view.MyMzBannerView;
import com.galmera.dailynews.view.NestViewPager;
import com.galmera.dailynews.view.viewpagerindicator.ViewPagerIndicator;
import com.youth.banner.Banner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TrafficBroadcastFragment_ViewBinding implements Unbinder {
  private TrafficBroadcastFragment target;

  /**
   * Kept separately because the fragment's llListen field is nulled in unbind, yet the listener
   * still has to be removed from this same view.
   */
  private View llListenView;

  private View llAllMenuView;

  @UiThread
  public TrafficBroadcastFragment_ViewBinding(final TrafficBroadcastFragment target, View source) {
    this.target = target;

    target.vp_news = Utils.findRequiredViewAsType(source, R.id.vp_news, "field 'vp_news'", NestViewPager.class);
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews'", IndicatorView.class);
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewPagerIndicator, "field 'viewPagerIndicator'", ViewPagerIndicator.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", Banner.class);
    target.mZBannerView = Utils.findRequiredViewAsType(source, R.id.mZBannerView, "field 'mZBannerView'", MyMzBannerView.class);
    // A single lookup serves both the field and the click handler, so its error text names both.
    View view = Utils.findRequiredView(source, R.id.ll_listen, "field 'llListen' and method 'onViewClicked'");
    target.llListen = Utils.castView(view, R.id.ll_listen, "field 'llListen'", MyLinearLayout.class);
    llListenView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // released on the main thread; both views call the same onViewClicked and pass it the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_menu, "field 'llAllMenu' and method 'onViewClicked'");
    target.llAllMenu = Utils.castView(view, R.id.ll_all_menu, "field 'llAllMenu'", MyLinearLayout.class);
    llAllMenuView = view;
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
    TrafficBroadcastFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_news = null;
    target.ivNews = null;
    target.viewPagerIndicator = null;
    target.ll_head = null;
    target.imgBg = null;
    target.mZBannerView = null;
    target.llListen = null;
    target.llAllMenu = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment, so a view kept
    // alive elsewhere can no longer call into it.
    llListenView.setOnClickListener(null);
    llListenView = null;
    llAllMenuView.setOnClickListener(null);
    llAllMenuView = null;
  }
}
