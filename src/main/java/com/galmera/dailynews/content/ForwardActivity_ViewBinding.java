/*
 * Connects ForwardActivity to its layout. The constructor looks up ten views by id into the
 * activity's fields, and routes clicks on seven views to clickEvent through debouncing listeners;
 * unbind undoes both. The clickable views are also kept in this object's own fields, so unbind can
 * detach their listeners after the activity's fields are cleared. Each instance unbinds once, and
 * a second unbind throws.
 */
package com.galmera.dailynews.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.widget.FuncLayout;
import com.galmera.dailynews.view.MsgEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the activity until unbind, plus every view that was given a click listener.
 */
public class ForwardActivity_ViewBinding implements Unbinder {
  private ForwardActivity target;

  private View mEmojiView;
  private View mCallView;
  private View mEditTextView;
  private View mExpendViewView;
  private View rlBackView;
  private View rlRightView;
  private View mSoftKeyView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window.
   */
  @UiThread
  public ForwardActivity_ViewBinding(ForwardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an error naming the field or method when the id is missing or the view
   * has another type. The layout must therefore contain all ten field views and the three
   * click-only views.
   */
  @UiThread
  public ForwardActivity_ViewBinding(final ForwardActivity target, View source) {
    this.target = target;

    target.tv_title = Utils
        .findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mBottomView = Utils
        .findRequiredViewAsType(source, R.id.mBottomView, "field 'mBottomView'",
            RelativeLayout.class);
    target.mRecyclerView = Utils
        .findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'",
            RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'",
        TextView.class);
    target.mCover = Utils.findRequiredViewAsType(source, R.id.mCover, "field 'mCover'",
        ImageView.class);
    View view;
    // A view that is both a field and a click target is found once, cast for the field, and then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.mEmoji, "field 'mEmoji' and method 'clickEvent'");
    target.mEmoji = Utils
        .castView(view, R.id.mEmoji, "field 'mEmoji'", ImageView.class);
    mEmojiView = view;
    // The debouncing listener ignores clicks that follow too quickly on an earlier one, then
    // passes the view to clickEvent, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCall, "field 'mCall' and method 'clickEvent'");
    target.mCall = Utils
        .castView(view, R.id.mCall, "field 'mCall'", ImageView.class);
    mCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEditText, "field 'mEditText' and method 'clickEvent'");
    target.mEditText = Utils
        .castView(view, R.id.mEditText, "field 'mEditText'", MsgEditText.class);
    mEditTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.mLyKvml = Utils
        .findRequiredViewAsType(source, R.id.mLyKvml, "field 'mLyKvml'", FuncLayout.class);
    view = Utils
        .findRequiredView(source, R.id.mExpendView, "field 'mExpendView' and method 'clickEvent'");
    target.mExpendView = Utils
        .castView(view, R.id.mExpendView, "field 'mExpendView'", TextView.class);
    mExpendViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // rl_back, rl_right and mSoftKey only get listeners; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'clickEvent'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.rl_right, "method 'clickEvent'");
    rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.mSoftKey, "method 'clickEvent'");
    mSoftKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  /**
   * Clears target first, so a second call hits the exception. It then nulls the activity's view
   * fields and removes every listener, so the views no longer reach the activity through their
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    ForwardActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_title = null;
    target.mBottomView = null;
    target.mRecyclerView = null;
    target.mTitle = null;
    target.mCover = null;
    target.mEmoji = null;
    target.mCall = null;
    target.mEditText = null;
    target.mLyKvml = null;
    target.mExpendView = null;

    mEmojiView.setOnClickListener(null);
    mEmojiView = null;
    mCallView.setOnClickListener(null);
    mCallView = null;
    mEditTextView.setOnClickListener(null);
    mEditTextView = null;
    mExpendViewView.setOnClickListener(null);
    mExpendViewView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    mSoftKeyView.setOnClickListener(null);
    mSoftKeyView = null;
  }
}
