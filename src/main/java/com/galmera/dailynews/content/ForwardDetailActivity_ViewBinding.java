/*
 * Binds the views of a ForwardDetailActivity layout onto the activity's fields and routes four
 * clickable views to its click method, then undoes both in unbind. The one-argument constructor
 * searches the window's decor view, while the two-argument one searches the given root. Each
 * lookup fails at once if a required view is missing or has the wrong class. The four clickable
 * views are kept in fields only so unbind can detach their listeners. unbind may run once; a
 * second call throws because target is already null.
 */
package com.galmera.dailynews.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ellalin.widget.like.SuperLikeLayout;
import com.galmera.dailynews.R;
import com.galmera.dailynews.view.uiStandardGSYVideoPlayer;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForwardDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private ForwardDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the three fields below serve the
   * same purpose for their views.
   */
  private View backView;

  private View moreActionView;

  private View searchView;

  private View forwardDetailView;

  @UiThread
  public ForwardDetailActivity_ViewBinding(ForwardDetailActivity target) {
    // Uses the decor view so the lookups cover the whole window. The activity's content view must
    // already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForwardDetailActivity_ViewBinding(final ForwardDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn before its reference is stored in the matching field.
    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mUserInfoHint = Utils.findRequiredViewAsType(source, R.id.mUserInfoHint, "field 'mUserInfoHint'", RelativeLayout.class);
    target.mUserInfoVisiavle = Utils.findRequiredViewAsType(source, R.id.mUserInfoVisiavle, "field 'mUserInfoVisiavle'", RelativeLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    target.mScrollLinear = Utils.findRequiredViewAsType(source, R.id.mScrollLinear, "field 'mScrollLinear'", LinearLayout.class);
    target.mFixLinear = Utils.findRequiredViewAsType(source, R.id.mFixLinear, "field 'mFixLinear'", LinearLayout.class);
    target.mBodyLinear = Utils.findRequiredViewAsType(source, R.id.mBodyLinear, "field 'mBodyLinear'", LinearLayout.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.mTopView, "field 'mTopView'", LinearLayout.class);
    target.mUserInfo = Utils.findRequiredViewAsType(source, R.id.mUserInfo, "field 'mUserInfo'", LinearLayout.class);
    target.mUserHead = Utils.findRequiredViewAsType(source, R.id.mUserHead, "field 'mUserHead'", CircleImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.mUserName, "field 'mUserName'", TextView.class);
    target.mForwardDate = Utils.findRequiredViewAsType(source, R.id.mForwardDate, "field 'mForwardDate'", TextView.class);
    target.mForwardInfo = Utils.findRequiredViewAsType(source, R.id.mForwardInfo, "field 'mForwardInfo'", WebView.class);
    target.mForwardTitle = Utils.findRequiredViewAsType(source, R.id.mForwardTitle, "field 'mForwardTitle'", WebView.class);
    target.mForwardImage = Utils.findRequiredViewAsType(source, R.id.mForwardImage, "field 'mForwardImage'", ImageView.class);
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.mVideoLayout, "field 'mVideoLayout'", ConstraintLayout.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", uiStandardGSYVideoPlayer.class);
    target.mUserHeadHint = Utils.findRequiredViewAsType(source, R.id.mUserHeadHint, "field 'mUserHeadHint'", CircleImageView.class);
    target.mUserNameHint = Utils.findRequiredViewAsType(source, R.id.mUserNameHint, "field 'mUserNameHint'", TextView.class);
    target.mFansHint = Utils.findRequiredViewAsType(source, R.id.mFansHint, "field 'mFansHint'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mBottomFrame = Utils.findRequiredViewAsType(source, R.id.mBottomFrame, "field 'mBottomFrame'", FrameLayout.class);
    target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.mAnimationView, "field 'mAnimationView'", SuperLikeLayout.class);
    // The "method 'click'" text is what the error reports if this id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'click'");
    backView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables clicking,
    // so a quick double tap yields one call. All four views call the same target.click, which
    // receives the tapped view so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMoreActivon, "method 'click'");
    moreActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSearch, "method 'click'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mForwardDetail, "method 'click'");
    forwardDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the activity's fields are. A null here
    // means the bindings were already cleared.
    ForwardDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound view field is set to null so the activity stops holding views after unbinding.
    target.mTitle = null;
    target.mUserInfoHint = null;
    target.mUserInfoVisiavle = null;
    target.mScrollView = null;
    target.mScrollLinear = null;
    target.mFixLinear = null;
    target.mBodyLinear = null;
    target.mTopView = null;
    target.mUserInfo = null;
    target.mUserHead = null;
    target.mUserName = null;
    target.mForwardDate = null;
    target.mForwardInfo = null;
    target.mForwardTitle = null;
    target.mForwardImage = null;
    target.mVideoLayout = null;
    target.videoPlayer = null;
    target.mUserHeadHint = null;
    target.mUserNameHint = null;
    target.mFansHint = null;
    target.mTabLayout = null;
    target.mBottomFrame = null;
    target.mAnimationView = null;

    // Each listener is removed before its reference is dropped, so these views no longer call back
    // into the activity.
    backView.setOnClickListener(null);
    backView = null;
    moreActionView.setOnClickListener(null);
    moreActionView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    forwardDetailView.setOnClickListener(null);
    forwardDetailView = null;
  }
}
