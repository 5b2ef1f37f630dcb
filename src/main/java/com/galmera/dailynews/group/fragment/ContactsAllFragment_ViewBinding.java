/*
 * Wires ContactsAllFragment's fields to views in the given layout by id. start_load and et_search
 * additionally get click listeners that forward to the fragment's onViewClicked. unbind reverses
 * this: it nulls every field, then detaches both listeners and forgets the views that carry them.
 * It may be called only once per binding.
 */
package com.galmera.dailynews.group.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.spread.IndexWord;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ContactsAllFragment_ViewBinding implements Unbinder {
  private ContactsAllFragment target;

  /**
   * Holds the views that got click listeners, so unbind can detach those listeners after the
   * fragment's fields are gone.
   */
  private View startLoadView;

  private View searchView;

  @UiThread
  public ContactsAllFragment_ViewBinding(final ContactsAllFragment target, View source) {
    this.target = target;

    View view;
    target.data_error = Utils.findRequiredView(source, R.id.data_error, "field 'data_error'");
    // Fetched as a plain View first because the same object is both stored in a field and given a
    // listener. The description string is what an error reports if the view is missing or of the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.start_load, "field 'start_load' and method 'onViewClicked'");
    target.start_load = Utils.castView(view, R.id.start_load, "field 'start_load'", TextView.class);
    startLoadView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling the fragment. Both
    // clickable views go to the same onViewClicked, which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.net_error_icon = Utils.findRequiredViewAsType(source, R.id.net_error_icon, "field 'net_error_icon'", ImageView.class);
    target.mNullView = Utils.findRequiredViewAsType(source, R.id.mNullView, "field 'mNullView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'onViewClicked'");
    target.et_search = Utils.castView(view, R.id.et_search, "field 'et_search'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", PullToRefreshRecyclerView.class);
    target.mLetterTv = Utils.findRequiredViewAsType(source, R.id.mLetterTv, "field 'mLetterTv'", TextView.class);
    target.mWordView = Utils.findRequiredViewAsType(source, R.id.mWordView, "field 'mWordView'", IndexWord.class);
    target.mAddFriendTv = Utils.findRequiredViewAsType(source, R.id.mAddFriendTv, "field 'mAddFriendTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ContactsAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.data_error = null;
    target.start_load = null;
    target.net_error_icon = null;
    target.mNullView = null;
    target.et_search = null;
    target.mRecycleView = null;
    target.mLetterTv = null;
    target.mWordView = null;
    target.mAddFriendTv = null;

    // The listeners are removed from the held views because the fragment fields no longer point to
    // them.
    startLoadView.setOnClickListener(null);
    startLoadView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
