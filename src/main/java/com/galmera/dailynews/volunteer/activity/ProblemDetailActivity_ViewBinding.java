/*
 * Connects ProblemDetailActivity's view fields to views found by id, and routes clicks on the
 * mEnterTv and mReplyTv views to the activity's onViewClicked. Lookups start from the decor view
 * unless a root is passed in. The two clickable views are kept in fields of their own so that
 * unbind can remove their listeners after clearing every view field. unbind throws if it is called
 * a second time.
 */
package com.galmera.dailynews.volunteer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.baidu.mapapi.map.MapView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.view.uiSuperPlayerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProblemDetailActivity_ViewBinding implements Unbinder {
  private ProblemDetailActivity target;

  /**
   * Kept only so unbind can detach its listener; the activity has no field for this view.
   */
  private View mReplyTvView;

  /**
   * The same view as target.mEnterTv. It is held here because unbind clears the activity's field
   * before it removes the listener.
   */
  private View mEnterTvView;

  @UiThread
  public ProblemDetailActivity_ViewBinding(ProblemDetailActivity target) {
    // Finds views under the activity window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemDetailActivity_ViewBinding(final ProblemDetailActivity target, View source) {
    this.target = target;

    // Reused for both clickable views before each one is stored in its own field.
    View view;
    // Each required lookup throws, naming the quoted field, when the id is absent or the view is
    // of another class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mHelpTitle = Utils.findRequiredViewAsType(source, R.id.mHelpTitle, "field 'mHelpTitle'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.mStatusTv, "field 'mStatusTv'", TextView.class);
    target.mHelpType = Utils.findRequiredViewAsType(source, R.id.mHelpType, "field 'mHelpType'", TextView.class);
    target.mContactName = Utils.findRequiredViewAsType(source, R.id.mContactName, "field 'mContactName'", TextView.class);
    target.mContactPhone = Utils.findRequiredViewAsType(source, R.id.mContactPhone, "field 'mContactPhone'", TextView.class);
    target.mAreaName = Utils.findRequiredViewAsType(source, R.id.mAreaName, "field 'mAreaName'", TextView.class);
    target.mDetailAddr = Utils.findRequiredViewAsType(source, R.id.mDetailAddr, "field 'mDetailAddr'", TextView.class);
    target.mAttentionLayout = Utils.findRequiredViewAsType(source, R.id.mAttentionLayout, "field 'mAttentionLayout'", CardView.class);
    target.mAttentionTv = Utils.findRequiredViewAsType(source, R.id.mAttentionTv, "field 'mAttentionTv'", TextView.class);
    target.mHelpLayout = Utils.findRequiredViewAsType(source, R.id.mHelpLayout, "field 'mHelpLayout'", CardView.class);
    target.mHelpNameTv = Utils.findRequiredViewAsType(source, R.id.mHelpNameTv, "field 'mHelpNameTv'", TextView.class);
    target.mHelpPhoneTv = Utils.findRequiredViewAsType(source, R.id.mHelpPhoneTv, "field 'mHelpPhoneTv'", TextView.class);
    // Bound to the Baidu map SDK's MapView, so the layout must use that class for this id.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    target.mDetailTv = Utils.findRequiredViewAsType(source, R.id.mDetailTv, "field 'mDetailTv'", TextView.class);
    target.mImage1 = Utils.findRequiredViewAsType(source, R.id.mImage1, "field 'mImage1'", ImageView.class);
    target.mImage2 = Utils.findRequiredViewAsType(source, R.id.mImage2, "field 'mImage2'", ImageView.class);
    target.mImage3 = Utils.findRequiredViewAsType(source, R.id.mImage3, "field 'mImage3'", ImageView.class);
    // Found untyped first because this view carries both a field and a click handler. The typed
    // lookup on the next line searches from that same view, which matches itself by id.
    view = Utils.findRequiredView(source, R.id.mEnterTv, "field 'mEnterTv' and method 'onViewClicked'");
    target.mEnterTv = Utils.findRequiredViewAsType(view, R.id.mEnterTv, "field 'mEnterTv'", TextView.class);
    mEnterTvView = view;
    // The debouncing listener drops clicks that come too close together, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views call the same method, so onViewClicked has to tell them apart by
        // the view it receives, for example by its id.
        target.onViewClicked(v);
      }
    });
    target.mSuperPlayRL = Utils.findRequiredViewAsType(source, R.id.mSuperPlayRL, "field 'mSuperPlayRL'", RelativeLayout.class);
    target.videoSuperplayer = Utils.findRequiredViewAsType(source, R.id.video_superplayer, "field 'videoSuperplayer'", uiSuperPlayerView.class);
    target.imageVideoBg = Utils.findRequiredViewAsType(source, R.id.image_video_bg, "field 'imageVideoBg'", ImageView.class);
    target.image_play = Utils.findRequiredViewAsType(source, R.id.image_play, "field 'image_play'", ImageView.class);
    target.pb_live_ = Utils.findRequiredViewAsType(source, R.id.pb_live_, "field 'pb_live_'", ProgressBar.class);
    target.rlVideoParam = Utils.findRequiredViewAsType(source, R.id.rl_video_param, "field 'rlVideoParam'", RelativeLayout.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    // Field names do not always match ids: tvPoints reads bonus_points, mCommentInput reads
    // reply_content, and recyclerView reads mCommontRecyler.
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.bonus_points, "field 'tvPoints'", TextView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.rlTipswifi = Utils.findRequiredViewAsType(source, R.id.rl_tipswifi, "field 'rlTipswifi'", RelativeLayout.class);
    target.mCommentInput = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'mCommentInput'", EditText.class);
    target.mCommentCV = Utils.findRequiredViewAsType(source, R.id.mCommentCV, "field 'mCommentCV'", CardView.class);
    target.mPublicCommentCV = Utils.findRequiredViewAsType(source, R.id.mPublicCommentCV, "field 'mPublicCommentCV'", CardView.class);
    target.mPublicCommentRecyler = Utils.findRequiredViewAsType(source, R.id.mPublicCommentRecyler, "field 'mPublicCommentRecyler'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mCommontRecyler, "field 'recyclerView'", RecyclerView.class);
    // mReplyTv is bound only for its click handler, so the message names just the method.
    view = Utils.findRequiredView(source, R.id.mReplyTv, "method 'onViewClicked'");
    mReplyTvView = view;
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
    ProblemDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above.
    this.target = null;

    target.toolbar = null;
    target.mHelpTitle = null;
    target.mStatusTv = null;
    target.mHelpType = null;
    target.mContactName = null;
    target.mContactPhone = null;
    target.mAreaName = null;
    target.mDetailAddr = null;
    target.mAttentionLayout = null;
    target.mAttentionTv = null;
    target.mHelpLayout = null;
    target.mHelpNameTv = null;
    target.mHelpPhoneTv = null;
    target.mMapView = null;
    target.mDetailTv = null;
    target.mImage1 = null;
    target.mImage2 = null;
    target.mImage3 = null;
    target.mEnterTv = null;
    target.mSuperPlayRL = null;
    target.videoSuperplayer = null;
    target.imageVideoBg = null;
    target.image_play = null;
    target.pb_live_ = null;
    target.rlVideoParam = null;
    target.tvCommit = null;
    target.tvPoints = null;
    target.tvCancle = null;
    target.rlTipswifi = null;
    target.mCommentInput = null;
    target.mCommentCV = null;
    target.mPublicCommentCV = null;
    target.mPublicCommentRecyler = null;
    target.recyclerView = null;

    // Removing the listeners stops these views from calling into the activity after unbind; the
    // stored references are then dropped as well.
    mReplyTvView.setOnClickListener(null);
    mReplyTvView = null;
    mEnterTvView.setOnClickListener(null);
    mEnterTvView = null;
  }
}
