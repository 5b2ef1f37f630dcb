/*
 * Looks up three required views in the fragment's root view and writes them into its fields;
 * unbind nulls those fields again and may be called only once per binding.
 */
package com.galmera.dailynews.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;

import butterknife.internal.Utils;

public class SubjectDetailFragment_ViewBinding implements Unbinder {
  private SubjectDetailFragment target;

  @UiThread
  public SubjectDetailFragment_ViewBinding(SubjectDetailFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    target.ll_no = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'll_no'", LinearLayout.class);
    target.tv_refrash = Utils.findRequiredViewAsType(source, R.id.tv_refrash, "field 'tv_refrash'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectDetailFragment target = this.target;
    // A second unbind throws. After the first, the target reference is dropped, so this binding no
    // longer keeps the fragment reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment must not use these fields after unbind.
    target.recyclerView = null;
    target.ll_no = null;
    target.tv_refrash = null;
  }
}
