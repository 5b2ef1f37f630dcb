/*
 * Looks up VoteFragment's placeholder, empty-list label, recycler view and refresh layout in the
 * fragment's inflated view, and assigns them to its fields. unbind sets those fields to null and
 * throws if called a second time. The only constructor takes the root view explicitly, which
 * matches ButterKnife.bind(this, view) in onCreateView.
 */
package com.galmera.dailynews.vote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galmera.dailynews.R;

import butterknife.internal.Utils;

public class VoteFragment_ViewBinding implements Unbinder {
  private VoteFragment target;

  @UiThread
  public VoteFragment_ViewBinding(VoteFragment target, View source) {
    this.target = target;

    target.include_null = Utils.findRequiredView(source, R.id.include_null, "field 'include_null'");
    target.tv_null_info = Utils.findRequiredViewAsType(source, R.id.tv_null_info, "field 'tv_null_info'", TextView.class);
    // findRequiredViewAsType throws if the view is missing or is not a SlideRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", SlideRecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteFragment target = this.target;
    // target is cleared right after this check, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.include_null = null;
    target.tv_null_info = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
