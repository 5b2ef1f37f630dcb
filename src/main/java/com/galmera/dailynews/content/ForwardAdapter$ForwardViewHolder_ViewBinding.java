/*
 * Wires the forward-row holder by finding its root layout, its HTML body WebView and its time
 * label once the base binding has set the avatar and name. On unbind it nulls those three fields
 * and then delegates, so the base check and clearing always run last.
 */
package com.galmera.dailynews.content;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmera.dailynews.R;

import butterknife.internal.Utils;

public class ForwardAdapter$ForwardViewHolder_ViewBinding extends ForwardAdapter$BaseViewHolder_ViewBinding {
  private ForwardAdapter.ForwardViewHolder target;

  @UiThread
  public ForwardAdapter$ForwardViewHolder_ViewBinding(ForwardAdapter.ForwardViewHolder target,
      View source) {
    // The base constructor runs first, so the shared fields are set before these lookups.
    super(target, source);

    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", RelativeLayout.class);
    target.mDataInfo = Utils.findRequiredViewAsType(source, R.id.mDataInfo, "field 'mDataInfo'", WebView.class);
    target.mForwardTime = Utils.findRequiredViewAsType(source, R.id.mForwardTime, "field 'mForwardTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ForwardAdapter.ForwardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mDataInfo = null;
    target.mForwardTime = null;

    super.unbind();
  }
}
