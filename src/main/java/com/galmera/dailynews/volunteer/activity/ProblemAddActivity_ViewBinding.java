/*
 * Links each view field of ProblemAddActivity to the view with the matching id in its layout, and
 * clears those fields again in unbind. The one-argument constructor roots the lookup at the
 * activity window's decor view, so it has to run after the layout is set; the two-argument
 * constructor lets another root be used. No click listeners are set here, so unbind only has field
 * references to drop.
 */
package com.galmera.dailynews.volunteer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;
import com.galmera.dailynews.view.MyCustomTextView;

import butterknife.internal.Utils;

public class ProblemAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which also marks the binding as spent.
   */
  private ProblemAddActivity target;

  @UiThread
  public ProblemAddActivity_ViewBinding(ProblemAddActivity target) {
    // The decor view is the top of the activity's window, so every view placed with setContentView
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemAddActivity_ViewBinding(ProblemAddActivity target, View source) {
    this.target = target;

    // Each required lookup throws, with the quoted field description in its message, if the id is
    // missing from the layout or the view has another type. As a result, every field is non-null
    // once this constructor returns.
    target.backCan = Utils.findRequiredViewAsType(source, R.id.back_can, "field 'backCan'", LinearLayout.class);
    target.mSubjectTv = Utils.findRequiredViewAsType(source, R.id.mSubjectTv, "field 'mSubjectTv'", EditText.class);
    target.mTypeName = Utils.findRequiredViewAsType(source, R.id.mTypeName, "field 'mTypeName'", TextView.class);
    target.mAreaName = Utils.findRequiredViewAsType(source, R.id.mAreaName, "field 'mAreaName'", TextView.class);
    target.mDetailTv = Utils.findRequiredViewAsType(source, R.id.mDetailTv, "field 'mDetailTv'", TextView.class);
    target.mContactName = Utils.findRequiredViewAsType(source, R.id.mContactName, "field 'mContactName'", EditText.class);
    target.mContactPhone = Utils.findRequiredViewAsType(source, R.id.mContactPhone, "field 'mContactPhone'", EditText.class);
    target.mIdCard = Utils.findRequiredViewAsType(source, R.id.mIdCard, "field 'mIdCard'", EditText.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.mContentEt, "field 'mContentEt'", EditText.class);
    target.mInputNum = Utils.findRequiredViewAsType(source, R.id.mInputNum, "field 'mInputNum'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mVideoImg = Utils.findRequiredViewAsType(source, R.id.mVideoImg, "field 'mVideoImg'", ImageView.class);
    target.mEnsureTv = Utils.findRequiredViewAsType(source, R.id.mEnsureTv, "field 'mEnsureTv'", TextView.class);
    // The field type is the app's MyCustomTextView, so the view with this id must be of that class
    // in the layout.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", MyCustomTextView.class);
    target.mBgImg = Utils.findRequiredViewAsType(source, R.id.mBgImg, "field 'mBgImg'", ImageView.class);
    target.mProblemTypeLL = Utils.findRequiredViewAsType(source, R.id.mProblemTypeLL, "field 'mProblemTypeLL'", LinearLayout.class);
    target.mStartTimeTv = Utils.findRequiredViewAsType(source, R.id.mStartTimeTv, "field 'mStartTimeTv'", TextView.class);
    target.mStartTimeLL = Utils.findRequiredViewAsType(source, R.id.mStartTimeLL, "field 'mStartTimeLL'", LinearLayout.class);
    target.mEndTimeTv = Utils.findRequiredViewAsType(source, R.id.mEndTimeTv, "field 'mEndTimeTv'", TextView.class);
    target.mEndTimeLL = Utils.findRequiredViewAsType(source, R.id.mEndTimeLL, "field 'mEndTimeLL'", LinearLayout.class);
    // These three are looked up without a type check and are held as plain View.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.ckBoxTitle = Utils.findRequiredViewAsType(source, R.id.ck_box_title, "field 'ckBoxTitle'", TextView.class);
    target.ckBox = Utils.findRequiredViewAsType(source, R.id.ck_box, "field 'ckBox'", CheckBox.class);
    target.mPicCardView = Utils.findRequiredViewAsType(source, R.id.mPicCardView, "field 'mPicCardView'", CardView.class);
    target.mVideoCardView = Utils.findRequiredViewAsType(source, R.id.mVideoCardView, "field 'mVideoCardView'", CardView.class);
    target.mRightLL = Utils.findRequiredViewAsType(source, R.id.mRightLL, "field 'mRightLL'", LinearLayout.class);
    target.serviceTimeLayout = Utils.findRequiredViewAsType(source, R.id.serviceTimeLayout, "field 'serviceTimeLayout'", ConstraintLayout.class);
    target.mServiceTime = Utils.findRequiredViewAsType(source, R.id.mServiceTime, "field 'mServiceTime'", EditText.class);
    target.mYourServiceTime = Utils.findRequiredViewAsType(source, R.id.mYourServiceTime, "field 'mYourServiceTime'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProblemAddActivity target = this.target;
    // A second unbind throws instead of silently doing nothing; target is cleared before the
    // fields so this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views. The activity must not use
    // these fields after this point.
    target.backCan = null;
    target.mSubjectTv = null;
    target.mTypeName = null;
    target.mAreaName = null;
    target.mDetailTv = null;
    target.mContactName = null;
    target.mContactPhone = null;
    target.mIdCard = null;
    target.mContentEt = null;
    target.mInputNum = null;
    target.mRecycleView = null;
    target.mVideoImg = null;
    target.mEnsureTv = null;
    target.mTitleTv = null;
    target.mBgImg = null;
    target.mProblemTypeLL = null;
    target.mStartTimeTv = null;
    target.mStartTimeLL = null;
    target.mEndTimeTv = null;
    target.mEndTimeLL = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.ckBoxTitle = null;
    target.ckBox = null;
    target.mPicCardView = null;
    target.mVideoCardView = null;
    target.mRightLL = null;
    target.serviceTimeLayout = null;
    target.mServiceTime = null;
    target.mYourServiceTime = null;
  }
}
