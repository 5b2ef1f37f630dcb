/*
 * Connects WishBridgeDetailActivity to its layout. The constructor looks up each view by id, casts
 * it and stores it in the activity's field, and routes clicks on the back, SMS, call and help
 * views to onViewClicked. unbind undoes this by nulling every field and removing those four click
 * listeners. The one-argument constructor searches the window's decor view, so it must run after
 * setContentView, as onCreate does before ButterKnife.bind.
 */
package com.galmera.dailynews.volunteer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;
import com.galmera.dailynews.view.uiSuperPlayerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WishBridgeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private WishBridgeDetailActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners; there is one field for each of
   * the four views with a click handler.
   */
  private View view2131296473;

  private View view2131298299;

  private View view2131298442;

  private View view2131298616;

  @UiThread
  public WishBridgeDetailActivity_ViewBinding(WishBridgeDetailActivity target) {
    // Searching from the decor view reaches every view in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WishBridgeDetailActivity_ViewBinding(final WishBridgeDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error thrown when the id is absent from the layout or
    // the view has a different type.
    view = Utils.findRequiredView(source, R.id.back_can, "field 'backCan' and method 'onViewClicked'");
    target.backCan = Utils.castView(view, R.id.back_can, "field 'backCan'", LinearLayout.class);
    view2131296473 = view;
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are only looked up and cast, and are not kept for unbind.
    target.mDetailImg = Utils.findRequiredViewAsType(source, R.id.mDetailImg, "field 'mDetailImg'", ImageView.class);
    target.mSuperPlayRL = Utils.findRequiredViewAsType(source, R.id.mSuperPlayRL, "field 'mSuperPlayRL'", RelativeLayout.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.mUserName, "field 'mUserName'", TextView.class);
    target.mIntegerTv = Utils.findRequiredViewAsType(source, R.id.mIntegerTv, "field 'mIntegerTv'", TextView.class);
    target.mContactName = Utils.findRequiredViewAsType(source, R.id.mContactName, "field 'mContactName'", TextView.class);
    target.mDetailAddr = Utils.findRequiredViewAsType(source, R.id.mDetailAddr, "field 'mDetailAddr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mSendMsg, "field 'mSendMsg' and method 'onViewClicked'");
    target.mSendMsg = Utils.castView(view, R.id.mSendMsg, "field 'mSendMsg'", TextView.class);
    view2131298616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCallPhone, "field 'mCallPhone' and method 'onViewClicked'");
    target.mCallPhone = Utils.castView(view, R.id.mCallPhone, "field 'mCallPhone'", TextView.class);
    view2131298299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDetailTv = Utils.findRequiredViewAsType(source, R.id.mDetailTv, "field 'mDetailTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mHelpTa, "field 'mHelpTa' and method 'onViewClicked'");
    target.mHelpTa = Utils.castView(view, R.id.mHelpTa, "field 'mHelpTa'", TextView.class);
    view2131298442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.videoSuperplayer = Utils.findRequiredViewAsType(source, R.id.video_superplayer, "field 'videoSuperplayer'", uiSuperPlayerView.class);
    target.imageVideoBg = Utils.findRequiredViewAsType(source, R.id.image_video_bg, "field 'imageVideoBg'", ImageView.class);
    target.image_play = Utils.findRequiredViewAsType(source, R.id.image_play, "field 'image_play'", ImageView.class);
    target.pb_live_ = Utils.findRequiredViewAsType(source, R.id.pb_live_, "field 'pb_live_'", ProgressBar.class);
    target.rlVideoParam = Utils.findRequiredViewAsType(source, R.id.rl_video_param, "field 'rlVideoParam'", RelativeLayout.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.rlTipswifi = Utils.findRequiredViewAsType(source, R.id.rl_tipswifi, "field 'rlTipswifi'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishBridgeDetailActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.backCan = null;
    target.mDetailImg = null;
    target.mSuperPlayRL = null;
    target.mUserName = null;
    target.mIntegerTv = null;
    target.mContactName = null;
    target.mDetailAddr = null;
    target.mSendMsg = null;
    target.mCallPhone = null;
    target.mDetailTv = null;
    target.mHelpTa = null;
    target.videoSuperplayer = null;
    target.imageVideoBg = null;
    target.image_play = null;
    target.pb_live_ = null;
    target.rlVideoParam = null;
    target.tvCommit = null;
    target.tvCancle = null;
    target.rlTipswifi = null;

    // The listeners are removed so the kept views no longer call into the activity.
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    view2131298299.setOnClickListener(null);
    view2131298299 = null;
    view2131298442.setOnClickListener(null);
    view2131298442 = null;
    view2131298616.setOnClickListener(null);
    view2131298616 = null;
  }
}
