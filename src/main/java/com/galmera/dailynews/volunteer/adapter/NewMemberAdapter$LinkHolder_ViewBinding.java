/*
 * Looks up the mTopTv text view and the mRecycleView list in a NewMemberAdapter.LinkHolder row and
 * assigns them to the holder's fields. Binding fails if either view is missing or has the wrong
 * type. unbind clears both fields and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.Utils;

public class NewMemberAdapter$LinkHolder_ViewBinding implements Unbinder {
  private NewMemberAdapter.LinkHolder target;

  @UiThread
  public NewMemberAdapter$LinkHolder_ViewBinding(NewMemberAdapter.LinkHolder target, View source) {
    this.target = target;

    target.mTopTv = Utils.findRequiredViewAsType(source, R.id.mTopTv, "field 'mTopTv'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMemberAdapter.LinkHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTv = null;
    target.mRecycleView = null;
  }
}
