/*
 * Binds LiveNewActivity's layout into its view fields and sends clicks from five views to the
 * activity's single onViewClicked handler. The constructor looks up each id under the source view.
 * A required view that is missing or of the wrong type makes the lookup fail instead of leaving a
 * null field. The clickable views are kept in private fields so that unbind can detach their
 * listeners later. unbind nulls every bound field and listener exactly once, and a second call
 * throws.
 */
package com.galmera.dailynews.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.galmera.dailynews.R;
import com.galmera.dailynews.view.uiStandardGSYVideoPlayer;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LiveNewActivity_ViewBinding implements Unbinder {
  private LiveNewActivity target;

  /**
   * Holds the view for id mBackImg_, which is both a field and a click target; mBackImgView below
   * is a different id, mBackImg.
   */
  private View mBackImgFieldView;

  /**
   * Each of these click-target views is kept only so unbind can clear its listener.
   */
  private View zanView;

  private View mBackImgView;

  private View textChatView;

  private View mShareImgView;

  @UiThread
  public LiveNewActivity_ViewBinding(LiveNewActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveNewActivity_ViewBinding(final LiveNewActivity target, View source) {
    this.target = target;

    // The description string only goes into the error raised when the id is absent or the view has
    // another type.
    target.mWatcherRecyler = Utils.findRequiredViewAsType(source, R.id.mWatcherRecyler, "field 'mWatcherRecyler'", RecyclerView.class);
    target.mChatRecyler = Utils.findRequiredViewAsType(source, R.id.mChatRecyler, "field 'mChatRecyler'", RecyclerView.class);
    target.image_author = Utils.findRequiredViewAsType(source, R.id.image_author, "field 'image_author'", CircleImageView.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.mBottomLL = Utils.findRequiredViewAsType(source, R.id.mBottomLL, "field 'mBottomLL'", LinearLayout.class);
    View view;
    // For views that are both a field and a click target, the view is found once and then cast, so
    // the same instance gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.mBackImg_, "field 'mBackImg_' and method 'onViewClicked'");
    target.mBackImg_ = Utils.castView(view, R.id.mBackImg_, "field 'mBackImg_'", ImageView.class);
    mBackImgFieldView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five listeners call the same method with the clicked view, so the activity must tell
        // them apart by view id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_zan, "field 'image_zan' and method 'onViewClicked'");
    target.image_zan = Utils.castView(view, R.id.image_zan, "field 'image_zan'", ImageView.class);
    zanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", RelativeLayout.class);
    target.img_cover_bg = Utils.findRequiredViewAsType(source, R.id.img_cover_bg, "field 'img_cover_bg'", ImageView.class);
    target.img_cover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'img_cover'", ImageView.class);
    target.video_player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'video_player'", uiStandardGSYVideoPlayer.class);
    // mBackImg, text_chat and mShareImg have no matching field in the activity; only their click
    // listener is bound.
    view = Utils.findRequiredView(source, R.id.mBackImg, "method 'onViewClicked'");
    mBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_chat, "method 'onViewClicked'");
    textChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mShareImg, "method 'onViewClicked'");
    mShareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled before anything else, so a repeated unbind hits
    // the null check and throws.
    LiveNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWatcherRecyler = null;
    target.mChatRecyler = null;
    target.image_author = null;
    target.tab_layout = null;
    target.view_pager = null;
    target.mBottomLL = null;
    target.mBackImg_ = null;
    target.image_zan = null;
    target.ll_head = null;
    target.img_cover_bg = null;
    target.img_cover = null;
    target.video_player = null;

    // Each anonymous listener holds the final target, so clearing the listeners drops the views'
    // path back to the activity.
    mBackImgFieldView.setOnClickListener(null);
    mBackImgFieldView = null;
    zanView.setOnClickListener(null);
    zanView = null;
    mBackImgView.setOnClickListener(null);
    mBackImgView = null;
    textChatView.setOnClickListener(null);
    textChatView = null;
    mShareImgView.setOnClickListener(null);
    mShareImgView = null;
  }
}
