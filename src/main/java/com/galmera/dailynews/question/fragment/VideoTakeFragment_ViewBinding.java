/*
 * Fills VideoTakeFragment's player field from the inflated layout and nulls it in unbind. The view
 * is required at binding time. unbind may run only once: it empties target first, so a second call
 * throws.
 */
package com.galmera.dailynews.question.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.galmera.dailynews.R;
import com.galmera.dailynews.view.uiStandardGSYVideoPlayer;

import butterknife.internal.Utils;

public class VideoTakeFragment_ViewBinding implements Unbinder {
  private VideoTakeFragment target;

  @UiThread
  public VideoTakeFragment_ViewBinding(VideoTakeFragment target, View source) {
    this.target = target;

    target.mVideioPlayer = Utils.findRequiredViewAsType(source, R.id.mVideioPlayer, "field 'mVideioPlayer'", uiStandardGSYVideoPlayer.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    VideoTakeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideioPlayer = null;
  }
}
