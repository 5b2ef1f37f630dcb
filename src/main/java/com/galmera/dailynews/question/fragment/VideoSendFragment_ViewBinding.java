/*
 * Fills VideoSendFragment's player and grid fields from the inflated layout and nulls them in
 * unbind. Both views are looked up as required, so a layout missing either id fails at binding
 * time.
 */
package com.galmera.dailynews.question.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.galmera.dailynews.R;
import com.galmera.dailynews.view.uiStandardGSYVideoPlayer;

import butterknife.internal.Utils;

public class VideoSendFragment_ViewBinding implements Unbinder {
  private VideoSendFragment target;

  @UiThread
  public VideoSendFragment_ViewBinding(VideoSendFragment target, View source) {
    this.target = target;

    target.mVideioPlayer = Utils.findRequiredViewAsType(source, R.id.mVideioPlayer, "field 'mVideioPlayer'", uiStandardGSYVideoPlayer.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    VideoSendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Emptying target first means a second unbind throws at the check above rather than clearing
    // the fields again.
    this.target = null;

    target.mVideioPlayer = null;
    target.mRecycleView = null;
  }
}
