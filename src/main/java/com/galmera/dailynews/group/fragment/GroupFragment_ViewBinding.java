/*
 * Assigns GroupFragment's search field, empty-state text and RecyclerView from the layout by id.
 * It also routes clicks on the search view to onViewClicked through a debouncing listener. unbind
 * nulls these fields, removes that listener and rejects a second call.
 */
package com.galmera.dailynews.group.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GroupFragment_ViewBinding implements Unbinder {
  private GroupFragment target;

  private View searchView;

  @UiThread
  public GroupFragment_ViewBinding(final GroupFragment target, View source) {
    this.target = target;

    View view;
    // The search view is kept in searchView as well as in the fragment field, so unbind can still
    // reach it to detach the listener.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'onViewClicked'");
    target.et_search = Utils.castView(view, R.id.et_search, "field 'et_search'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mNullView = Utils.findRequiredViewAsType(source, R.id.mNullView, "field 'mNullView'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    GroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.mNullView = null;
    target.mRecycleView = null;

    // Detaching the listener stops the anonymous class from holding the released fragment through
    // target.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
