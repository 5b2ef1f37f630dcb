/*
 * Connects SubjectSelectActivity to its layout. The two-argument constructor finds each required
 * view in the source view, casts it and stores it in the activity's matching field, and gives the
 * back and cancel views debounced click listeners that forward to onViewClicked. The one-argument
 * form uses the window's decor view as the source. unbind clears the fields and listeners and
 * throws if called a second time.
 */
package com.galmera.dailynews.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubjectSelectActivity_ViewBinding implements Unbinder {
  private SubjectSelectActivity target;

  /**
   * Kept so unbind can detach the click listeners set here.
   */
  private android.view.View backCanView;
  private android.view.View mSearchCancelView;

  @UiThread
  public SubjectSelectActivity_ViewBinding(SubjectSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectSelectActivity_ViewBinding(final SubjectSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found in the source; the description names the
    // field and method that need the view.
    view = Utils.findRequiredView(source, R.id.back_can, "field 'backCan' and method 'onViewClicked'");
    target.backCan = Utils.castView(view, R.id.back_can, "field 'backCan'", LinearLayout.class);
    backCanView = view;
    // The debounced listener ignores a click that comes right after another, so a double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSearchLogo = Utils.findRequiredViewAsType(source, R.id.mSearchLogo, "field 'mSearchLogo'", ImageView.class);
    target.mSearchET = Utils.findRequiredViewAsType(source, R.id.mSearchET, "field 'mSearchET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mSearchCancel, "field 'mSearchCancel' and method 'onViewClicked'");
    target.mSearchCancel = Utils.castView(view, R.id.mSearchCancel, "field 'mSearchCancel'", TextView.class);
    mSearchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mHotRecylerView = Utils.findRequiredViewAsType(source, R.id.mHotRecylerView, "field 'mHotRecylerView'", PullToRefreshRecyclerView.class);
    target.mHotSubjectLL = Utils.findRequiredViewAsType(source, R.id.mHotSubjectLL, "field 'mHotSubjectLL'", LinearLayout.class);
    target.mSubjectRecylerView = Utils.findRequiredViewAsType(source, R.id.mSubjectRecylerView, "field 'mSubjectRecylerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectSelectActivity target = this.target;
    // A second call finds target already null and throws, so unbind can run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backCan = null;
    target.mSearchLogo = null;
    target.mSearchET = null;
    target.mSearchCancel = null;
    target.mHotRecylerView = null;
    target.mHotSubjectLL = null;
    target.mSubjectRecylerView = null;

    // Removing the listeners drops their references to the activity held by the views.
    backCanView.setOnClickListener(null);
    backCanView = null;
    mSearchCancelView.setOnClickListener(null);
    mSearchCancelView = null;
  }
}
