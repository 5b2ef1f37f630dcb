/*
 * Butter Knife binding for ForwardPresenter. The constructor finds each required view in the
 * source view and assigns fifteen of them to presenter fields. It also attaches a debounced click
 * listener to eleven views, and each listener calls the presenter's clikc method with the tapped
 * view, so that method must tell the views apart itself. unbind reverses this by nulling the
 * fields and removing every listener.
 */
package com.galmera.dailynews.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.widget.FuncLayout;
import com.galmera.dailynews.view.MsgEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForwardPresenter_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private ForwardPresenter target;

  /**
   * Each view that gets a click listener is kept here so unbind can detach the listener; views
   * bound only to fields are not kept.
   */
  private View mCommentView;

  private View mEditTextView;

  private View mAgreeView;

  private View mFollowView;

  private View mCallView;

  private View mSelectEmojiView;

  private View mRobSofView;

  private View mSharedView;

  private View mSelectPicView;

  private View mDeleteView;

  private View mCommitForwardView;

  @UiThread
  public ForwardPresenter_ViewBinding(final ForwardPresenter target, View source) {
    this.target = target;

    // Reused holder for each clickable view while its field and listener are set.
    View view;
    // findRequiredViewAsType looks up and casts in one step and throws if the id is absent or the
    // view is of another class.
    target.mImageLayout = Utils.findRequiredViewAsType(source, R.id.mImageLayout, "field 'mImageLayout'", RelativeLayout.class);
    target.mUserBehavior = Utils.findRequiredViewAsType(source, R.id.mUserBehavior, "field 'mUserBehavior'", LinearLayout.class);
    target.mUserAction = Utils.findRequiredViewAsType(source, R.id.mUserAction, "field 'mUserAction'", LinearLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
    // findRequiredView throws if the id is missing from the layout, before any listener is set.
    view = Utils.findRequiredView(source, R.id.mComment, "field 'mComment' and method 'clikc'");
    // castView checks the class separately, so a view of the wrong type fails with a message that
    // names the field.
    target.mComment = Utils.castView(view, R.id.mComment, "field 'mComment'", ImageView.class);
    mCommentView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread has handled
    // the previous one, so a fast double tap reaches clikc once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clikc(clickedView);
      }
    });
    // The edit text is also clickable, so tapping it reaches clikc like the buttons do.
    view = Utils.findRequiredView(source, R.id.mEditText, "field 'mEditText' and method 'clikc'");
    target.mEditText = Utils.castView(view, R.id.mEditText, "field 'mEditText'", MsgEditText.class);
    mEditTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clikc(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAgree, "field 'mAgree' and method 'clikc'");
    target.mAgree = Utils.castView(view, R.id.mAgree, "field 'mAgree'", ImageView.class);
    mAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clikc(clickedView);
      }
    });
    // These three number labels are bound without listeners.
    target.mAgreeNumber = Utils.findRequiredViewAsType(source, R.id.mAgreeNumber, "field 'mAgreeNumber'", TextView.class);
    target.mFollowNumber = Utils.findRequiredViewAsType(source, R.id.mFollowNumber, "field 'mFollowNumber'", TextView.class);
    target.mSharedNumber = Utils.findRequiredViewAsType(source, R.id.mSharedNumber, "field 'mSharedNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mFollow, "field 'mFollow' and method 'clikc'");
    target.mFollow = Utils.castView(view, R.id.mFollow, "field 'mFollow'", ImageView.class);
    mFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clikc(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCall, "field 'mCall' and method 'clikc'");
    target.mCall = Utils.castView(view, R.id.mCall, "field 'mCall'", ImageView.class);
    mCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clikc(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSelectEmoji, "field 'mSelectEmoji' and method 'clikc'");
    target.mSelectEmoji = Utils.castView(view, R.id.mSelectEmoji, "field 'mSelectEmoji'", ImageView.class);
    mSelectEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clikc(clickedView);
      }
    });
    // The checkbox and the FuncLayout are bound to fields only, with no click handling.
    target.mIsForward = Utils.findRequiredViewAsType(source, R.id.mIsForward, "field 'mIsForward'", CheckBox.class);
    target.mLyKvml = Utils.findRequiredViewAsType(source, R.id.mLyKvml, "field 'mLyKvml'", FuncLayout.class);
    // This view and the four after it get a listener only: the presenter has no field for them, so
    // the description names just the method.
    view = Utils.findRequiredView(source, R.id.mRobSof, "method 'clikc'");
    mRobSofView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clikc(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mShared, "method 'clikc'");
    mSharedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clikc(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSelectPic, "method 'clikc'");
    mSelectPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clikc(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDelete, "method 'clikc'");
    mDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clikc(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCommitForward, "method 'clikc'");
    mCommitForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clikc(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForwardPresenter target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageLayout = null;
    target.mUserBehavior = null;
    target.mUserAction = null;
    target.mImageView = null;
    target.mComment = null;
    target.mEditText = null;
    target.mAgree = null;
    target.mAgreeNumber = null;
    target.mFollowNumber = null;
    target.mSharedNumber = null;
    target.mFollow = null;
    target.mCall = null;
    target.mSelectEmoji = null;
    target.mIsForward = null;
    target.mLyKvml = null;

    // Listeners are removed through the views kept in this class, because the presenter's fields
    // are already null at this point.
    mCommentView.setOnClickListener(null);
    mCommentView = null;
    mEditTextView.setOnClickListener(null);
    mEditTextView = null;
    mAgreeView.setOnClickListener(null);
    mAgreeView = null;
    mFollowView.setOnClickListener(null);
    mFollowView = null;
    mCallView.setOnClickListener(null);
    mCallView = null;
    mSelectEmojiView.setOnClickListener(null);
    mSelectEmojiView = null;
    mRobSofView.setOnClickListener(null);
    mRobSofView = null;
    mSharedView.setOnClickListener(null);
    mSharedView = null;
    mSelectPicView.setOnClickListener(null);
    mSelectPicView = null;
    mDeleteView.setOnClickListener(null);
    mDeleteView = null;
    mCommitForwardView.setOnClickListener(null);
    mCommitForwardView = null;
  }
}
