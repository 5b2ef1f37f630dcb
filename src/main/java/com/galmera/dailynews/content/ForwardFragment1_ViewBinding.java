/*
 * Butter Knife binding for ForwardFragment1: the constructor finds the empty-state TextView and
 * the RecyclerView in the inflated view and assigns them to the fragment, and unbind sets both
 * fields back to null.
 */
package com.galmera.dailynews.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.Utils;

public class ForwardFragment1_ViewBinding implements Unbinder {
  private ForwardFragment1 target;

  @UiThread
  public ForwardFragment1_ViewBinding(ForwardFragment1 target, View source) {
    this.target = target;

    target.mNullView = Utils.findRequiredViewAsType(source, R.id.mNullView, "field 'mNullView'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForwardFragment1 target = this.target;
    // unbind drops the target reference on its first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNullView = null;
    target.mRecycleView = null;
  }
}
