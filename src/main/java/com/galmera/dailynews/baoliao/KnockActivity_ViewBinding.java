/*
 * Binds KnockActivity's six view fields by id under a root view and attaches debouncing click
 * listeners. These forward back_can clicks to back and ll_edit clicks to edit. Each lookup is
 * required, so a missing id or wrong view type fails during construction rather than leaving a
 * null field. unbind nulls the fields, detaches both listeners and throws on a second call.
 */
package com.galmera.dailynews.baoliao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class KnockActivity_ViewBinding implements Unbinder {
  private KnockActivity target;

  /**
   * Kept only so unbind can detach the listener; llEditView below serves the same purpose for
   * ll_edit.
   */
  private View backCanView;

  private View llEditView;

  @UiThread
  public KnockActivity_ViewBinding(KnockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnockActivity_ViewBinding(final KnockActivity target, View source) {
    this.target = target;

    View view;
    // include_null is bound as a plain View without a type check, as the activity only changes its
    // visibility.
    target.include_null = Utils.findRequiredView(source, R.id.include_null, "field 'include_null'");
    target.tv_null_info = Utils.findRequiredViewAsType(source, R.id.tv_null_info, "field 'tv_null_info'", TextView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_can, "method 'back'");
    backCanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit, "method 'edit'");
    llEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KnockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated call fails at the guard above.
    this.target = null;

    target.include_null = null;
    target.tv_null_info = null;
    target.tv_edit = null;
    target.tv_title = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;

    backCanView.setOnClickListener(null);
    backCanView = null;
    llEditView.setOnClickListener(null);
    llEditView = null;
  }
}
