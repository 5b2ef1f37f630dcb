/*
 * Connects LeiDaSearchActivity's annotated fields and its click handler to views found under a
 * source view, and clears them again in unbind. The one-argument constructor searches the window's
 * decor view. The two-argument constructor assigns both fields and installs a click listener that
 * forwards to onViewClicked. unbind works once; a second call throws.
 */
package com.galmera.dailynews.spread;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LeiDaSearchActivity_ViewBinding implements Unbinder {
  private LeiDaSearchActivity target;

  private View mBackTvView;

  @UiThread
  public LeiDaSearchActivity_ViewBinding(LeiDaSearchActivity target) {
    // The decor view is searched so the lookup covers the whole content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeiDaSearchActivity_ViewBinding(final LeiDaSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mParentView = Utils.findRequiredViewAsType(source, R.id.mParentView, "field 'mParentView'", RelativeLayout.class);
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.mBackTv, "field 'mBackTv' and method 'onViewClicked'");
    target.mBackTv = Utils.castView(view, R.id.mBackTv, "field 'mBackTv'", TextView.class);
    // The view is kept so unbind can remove its click listener.
    mBackTvView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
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
    LeiDaSearchActivity target = this.target;
    // Clearing target first means a repeated unbind fails here instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParentView = null;
    target.mBackTv = null;

    mBackTvView.setOnClickListener(null);
    mBackTvView = null;
  }
}
