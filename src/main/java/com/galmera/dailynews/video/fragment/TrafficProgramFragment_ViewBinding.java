/*
 * Binds the title text, the menu list and the refresh layout of a TrafficProgramFragment from its
 * inflated view, failing at bind time if an id is missing or its view has the wrong class, and
 * clears them again on unbind.
 */
package com.galmera.dailynews.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galmera.dailynews.R;

import butterknife.internal.Utils;

public class TrafficProgramFragment_ViewBinding implements Unbinder {
  private TrafficProgramFragment target;

  @UiThread
  public TrafficProgramFragment_ViewBinding(TrafficProgramFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrafficProgramFragment target = this.target;
    // A null target means unbind has already run; the first call nulls the target before clearing
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvMenu = null;
    target.mSmartRefreshLayout = null;
  }
}
