/*
 * Wires seven views of a FriendAddActivity layout to the activity's fields and sends their clicks
 * to one handler. It also undoes that wiring. The constructor finds each view by id under a root
 * view, casts it to LinearLayout or RelativeLayout, and stores it on the target. It also keeps its
 * own reference to the view and attaches a debouncing click listener that calls
 * target.onViewClicked. unbind works once after construction: it clears the target's fields,
 * detaches every listener and drops the kept views.
 */
package com.galmera.dailynews.spread;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FriendAddActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the target's fields; it becomes null after unbind, which marks the
   * binding as cleared.
   */
  private FriendAddActivity target;

  /**
   * These hold the views whose listeners were set, so unbind can detach them without reading the
   * target's fields.
   */
  private View mBackLLView;
  private View mSearchLLView;
  private View mBarCodeLLView;
  private View mLeiDaRLView;
  private View mFaceRLView;
  private View mSysRLView;
  private View mContactRLView;

  @UiThread
  public FriendAddActivity_ViewBinding(FriendAddActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendAddActivity_ViewBinding(final FriendAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the quoted text only names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.mBackLL, "field 'mBackLL' and method 'onViewClicked'");
    target.mBackLL = Utils.castView(view, R.id.mBackLL, "field 'mBackLL'", LinearLayout.class);
    mBackLLView = view;
    // The Butter Knife debouncing listener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven views share this handler, so onViewClicked must tell them apart by the view it
        // receives.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSearchLL, "field 'mSearchLL' and method 'onViewClicked'");
    target.mSearchLL = Utils.castView(view, R.id.mSearchLL, "field 'mSearchLL'", LinearLayout.class);
    mSearchLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBarCodeLL, "field 'mBarCodeLL' and method 'onViewClicked'");
    target.mBarCodeLL = Utils.castView(view, R.id.mBarCodeLL, "field 'mBarCodeLL'", LinearLayout.class);
    mBarCodeLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLeiDaRL, "field 'mLeiDaRL' and method 'onViewClicked'");
    // From here on the views are cast to RelativeLayout; castView throws if the layout declares
    // another type.
    target.mLeiDaRL = Utils.castView(view, R.id.mLeiDaRL, "field 'mLeiDaRL'", RelativeLayout.class);
    mLeiDaRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFaceRL, "field 'mFaceRL' and method 'onViewClicked'");
    target.mFaceRL = Utils.castView(view, R.id.mFaceRL, "field 'mFaceRL'", RelativeLayout.class);
    mFaceRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSysRL, "field 'mSysRL' and method 'onViewClicked'");
    target.mSysRL = Utils.castView(view, R.id.mSysRL, "field 'mSysRL'", RelativeLayout.class);
    mSysRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mContactRL, "field 'mContactRL' and method 'onViewClicked'");
    target.mContactRL = Utils.castView(view, R.id.mContactRL, "field 'mContactRL'", RelativeLayout.class);
    mContactRLView = view;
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
    FriendAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call fail at the check above instead of
    // touching nulled views.
    this.target = null;

    target.mBackLL = null;
    target.mSearchLL = null;
    target.mBarCodeLL = null;
    target.mLeiDaRL = null;
    target.mFaceRL = null;
    target.mSysRL = null;
    target.mContactRL = null;

    // Removing the listeners stops the views from holding listeners that capture the activity.
    mBackLLView.setOnClickListener(null);
    mBackLLView = null;
    mSearchLLView.setOnClickListener(null);
    mSearchLLView = null;
    mBarCodeLLView.setOnClickListener(null);
    mBarCodeLLView = null;
    mLeiDaRLView.setOnClickListener(null);
    mLeiDaRLView = null;
    mFaceRLView.setOnClickListener(null);
    mFaceRLView = null;
    mSysRLView.setOnClickListener(null);
    mSysRLView = null;
    mContactRLView.setOnClickListener(null);
    mContactRLView = null;
  }
}
