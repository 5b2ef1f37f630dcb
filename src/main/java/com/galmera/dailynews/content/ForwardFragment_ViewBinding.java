/*
 * Butter Knife binding for ForwardFragment that assigns the required mNullView and mRecycleView
 * from the source view, throwing if either is absent or of the wrong type, and clears both fields
 * on unbind.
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

public class ForwardFragment_ViewBinding implements Unbinder {
  private ForwardFragment target;

  @UiThread
  public ForwardFragment_ViewBinding(ForwardFragment target, View source) {
    this.target = target;

    target.mNullView = Utils.findRequiredViewAsType(source, R.id.mNullView, "field 'mNullView'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForwardFragment target = this.target;
    // Guards against unbinding twice, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNullView = null;
    target.mRecycleView = null;
  }
}
