/*
 * Implements ButterKnife's Unbinder for SearchDetailAdapter's row holder. The constructor looks up
 * the avatar and the four text views in the row and stores them in the holder. unbind clears them
 * once and refuses a second call.
 */
package com.galmera.dailynews.group.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galmera.dailynews.R;

import butterknife.internal.Utils;

public class SearchDetailAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private SearchDetailAdapter.GroupViewHolder target;

  @UiThread
  public SearchDetailAdapter$GroupViewHolder_ViewBinding(SearchDetailAdapter.GroupViewHolder target, View source) {
    this.target = target;

    // All five ids are required, so the row layout must contain mMsgNum and mTimeTv even though
    // SearchDetailAdapter never writes to them.
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.mHeadImg, "field 'mHeadImg'", SimpleDraweeView.class);
    target.mMsgNum = Utils.findRequiredViewAsType(source, R.id.mMsgNum, "field 'mMsgNum'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.mTimeTv, "field 'mTimeTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mDetailTv = Utils.findRequiredViewAsType(source, R.id.mDetailTv, "field 'mDetailTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDetailAdapter.GroupViewHolder target = this.target;
    // A second unbind throws, because the target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadImg = null;
    target.mMsgNum = null;
    target.mTimeTv = null;
    target.mTitleTv = null;
    target.mDetailTv = null;

    this.target = null;
  }
}
