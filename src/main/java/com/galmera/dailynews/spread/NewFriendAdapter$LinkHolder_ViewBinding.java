/*
 * Binds the title text and nested list of one NewFriendAdapter group row onto its LinkHolder, and
 * sets them back to null on unbind. Both views are required, so a missing id or a wrong type
 * throws at bind time.
 */
package com.galmera.dailynews.spread;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.Utils;

public class NewFriendAdapter$LinkHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as already released.
   */
  private NewFriendAdapter.LinkHolder target;

  @UiThread
  public NewFriendAdapter$LinkHolder_ViewBinding(NewFriendAdapter.LinkHolder target, View source) {
    this.target = target;

    target.mTopTv = Utils.findRequiredViewAsType(source, R.id.mTopTv, "field 'mTopTv'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFriendAdapter.LinkHolder target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTv = null;
    target.mRecycleView = null;
  }
}
