/*
 * Wires the pre-play screen's views into a TrafficPrePlayActivity. The constructor looks up each
 * required view by id under a source view and stores it in the activity's fields. It also gives
 * the play button and the left image debounced click listeners, and both forward to onViewClicked.
 * unbind reverses this: it nulls the activity's view fields, detaches the two listeners, and may
 * run only once per binding. The binding must be created after the activity's layout is set,
 * because a missing id makes the lookup fail.
 */
package com.galmera.dailynews.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galmera.dailynews.R;
import com.galmera.dailynews.video.view.VideoEmotionsKeyboard;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TrafficPrePlayActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private TrafficPrePlayActivity target;

  /**
   * Kept only so unbind can remove its click listener; the left-image view is held for the same
   * reason and has no field in the activity.
   */
  private View viewIvPlay;

  private View viewImageLeft;

  @UiThread
  public TrafficPrePlayActivity_ViewBinding(TrafficPrePlayActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the
    // activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrafficPrePlayActivity_ViewBinding(final TrafficPrePlayActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View so the same instance serves both the ivPlay field and the
    // click listener; the description string goes into the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    viewIvPlay = view;
    // Debounced listener: taps that arrive before the previous one has been handled are ignored,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    target.tvHuatiTime = Utils.findRequiredViewAsType(source, R.id.tv_huati_time, "field 'tvHuatiTime'", TextView.class);
    target.tvHuatiLook = Utils.findRequiredViewAsType(source, R.id.tv_huati_look, "field 'tvHuatiLook'", TextView.class);
    target.rvHuati = Utils.findRequiredViewAsType(source, R.id.rv_huati, "field 'rvHuati'", RecyclerView.class);
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.ekBar = Utils.findRequiredViewAsType(source, R.id.ek_bar, "field 'ekBar'", VideoEmotionsKeyboard.class);
    // image_left has no field in the activity and is bound only for its click. It shares
    // onViewClicked with the play button, so that method must branch on the view id.
    view = Utils.findRequiredView(source, R.id.image_left, "method 'onViewClicked'");
    viewImageLeft = view;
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
    TrafficPrePlayActivity target = this.target;
    // target is cleared before the fields are reset, so any second unbind throws here instead of
    // touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlay = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.ivImg = null;
    target.tvTitle2 = null;
    target.tvContent2 = null;
    target.tvHuatiTime = null;
    target.tvHuatiLook = null;
    target.rvHuati = null;
    target.tvCommentNumber = null;
    target.mSmartRefreshLayout = null;
    target.ekBar = null;

    // The saved view references still point at the views, so the listeners can be detached even
    // though target.ivPlay is already null.
    viewIvPlay.setOnClickListener(null);
    viewIvPlay = null;
    viewImageLeft.setOnClickListener(null);
    viewImageLeft = null;
  }
}
