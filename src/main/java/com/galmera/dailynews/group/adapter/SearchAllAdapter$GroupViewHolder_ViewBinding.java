/*
 * Implements ButterKnife's Unbinder for SearchAllAdapter's section holder. The constructor fills
 * the holder's four view fields from the item view, and unbind clears them again, after which it
 * cannot be used.
 */
package com.galmera.dailynews.group.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.Utils;

public class SearchAllAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private SearchAllAdapter.GroupViewHolder target;

  @UiThread
  public SearchAllAdapter$GroupViewHolder_ViewBinding(SearchAllAdapter.GroupViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mMoreRL = Utils.findRequiredViewAsType(source, R.id.mMoreRL, "field 'mMoreRL'", RelativeLayout.class);
    target.mMoreTv = Utils.findRequiredViewAsType(source, R.id.mMoreTv, "field 'mMoreTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllAdapter.GroupViewHolder target = this.target;
    // unbind works only once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;
    target.mRecycleView = null;
    target.mMoreRL = null;
    target.mMoreTv = null;

    this.target = null;
  }
}
