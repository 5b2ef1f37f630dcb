/*
 * Fills SuggestBackActivity's view fields from a root view and sends clicks on five of those views
 * to the activity's onViewClicked. unbind later undoes both. The constructor looks up each view by
 * id. Required lookups fail with an exception when the id is absent from the layout; optional
 * lookups leave the field null. Each clickable view is also kept in a private field of its own, so
 * that unbind can detach its listener after the activity's fields have been cleared. unbind works
 * once per binding, and a second call throws IllegalStateException.
 */
package com.galmera.dailynews.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;
import com.galmera.dailynews.view.MyCustomTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SuggestBackActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and that null is how a repeated unbind
   * is detected.
   */
  private SuggestBackActivity target;

  /**
   * This and the next four fields hold the clickable views. unbind reaches them through these
   * fields because it has already nulled the activity's own references.
   */
  private View backCanView;

  private View opinionRlView;

  private View problemRlView;

  private View functionRlView;

  private View submitTvView;

  @UiThread
  public SuggestBackActivity_ViewBinding(SuggestBackActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestBackActivity_ViewBinding(final SuggestBackActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this view, and it goes into the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.back_can, "field 'backCan' and method 'onViewClicked'");
    // Casts the same view to LinearLayout. A view of a different type fails here with the given
    // description.
    target.backCan = Utils.findRequiredViewAsType(view, R.id.back_can, "field 'backCan'", LinearLayout.class);
    backCanView = view;
    // A debouncing listener drops a repeat click that arrives before the debounce resets. Every
    // clickable view funnels into the same onViewClicked, which can tell them apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is an optional lookup: if the layout has no cb_check1, the field stays null, so
    // activity code using these fields has to allow for null.
    target.cbCheck1 = Utils.findOptionalViewAsType(source, R.id.cb_check1, "field 'cbCheck1'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.mOpinionRl, "field 'mOpinionRl' and method 'onViewClicked'");
    target.mOpinionRl = Utils.findRequiredViewAsType(view, R.id.mOpinionRl, "field 'mOpinionRl'", RelativeLayout.class);
    opinionRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mOpinionEt = Utils.findOptionalViewAsType(source, R.id.mOpinionEt, "field 'mOpinionEt'", EditText.class);
    target.cbCheck2 = Utils.findOptionalViewAsType(source, R.id.cb_check2, "field 'cbCheck2'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.mProblemRl, "field 'mProblemRl' and method 'onViewClicked'");
    target.mProblemRl = Utils.findRequiredViewAsType(view, R.id.mProblemRl, "field 'mProblemRl'", RelativeLayout.class);
    problemRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mProblemEt = Utils.findOptionalViewAsType(source, R.id.mProblemEt, "field 'mProblemEt'", EditText.class);
    target.cbCheck3 = Utils.findOptionalViewAsType(source, R.id.cb_check3, "field 'cbCheck3'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.mFunctionRl, "field 'mFunctionRl' and method 'onViewClicked'");
    target.mFunctionRl = Utils.findRequiredViewAsType(view, R.id.mFunctionRl, "field 'mFunctionRl'", RelativeLayout.class);
    functionRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mFunctionEt = Utils.findOptionalViewAsType(source, R.id.mFunctionEt, "field 'mFunctionEt'", EditText.class);
    target.mPhotoNum = Utils.findOptionalViewAsType(source, R.id.mPhotoNum, "field 'mPhotoNum'", TextView.class);
    target.mSuggestRecyler = Utils.findOptionalViewAsType(source, R.id.mSuggestRecyler, "field 'mSuggestRecyler'", RecyclerView.class);
    // The submit view is required and must be a MyCustomTextView, or binding fails here.
    view = Utils.findRequiredView(source, R.id.mSubmitTv, "field 'mSubmitTv' and method 'onViewClicked'");
    target.mSubmitTv = Utils.findRequiredViewAsType(view, R.id.mSubmitTv, "field 'mSubmitTv'", MyCustomTextView.class);
    submitTvView = view;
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
    SuggestBackActivity target = this.target;
    // Reading target into a local first lets the check and the clearing below work on one
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so any later unbind call hits the exception above.
    this.target = null;

    // Nulling the activity's fields means it no longer holds onto views after unbinding.
    target.backCan = null;
    target.cbCheck1 = null;
    target.mOpinionRl = null;
    target.mOpinionEt = null;
    target.cbCheck2 = null;
    target.mProblemRl = null;
    target.mProblemEt = null;
    target.cbCheck3 = null;
    target.mFunctionRl = null;
    target.mFunctionEt = null;
    target.mPhotoNum = null;
    target.mSuggestRecyler = null;
    target.mSubmitTv = null;

    // Each anonymous listener captures the activity, so detaching them releases that reference
    // from the views.
    backCanView.setOnClickListener(null);
    backCanView = null;
    opinionRlView.setOnClickListener(null);
    opinionRlView = null;
    problemRlView.setOnClickListener(null);
    problemRlView = null;
    functionRlView.setOnClickListener(null);
    functionRlView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
