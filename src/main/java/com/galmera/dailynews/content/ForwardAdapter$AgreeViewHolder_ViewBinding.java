/*
 * Binds the agree-row holder's root layout after the base binding has filled the avatar and name,
 * and on unbind clears that field before handing over to the base unbind.
 */
package com.galmera.dailynews.content;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import com.galmera.dailynews.R;

import butterknife.internal.Utils;

public class ForwardAdapter$AgreeViewHolder_ViewBinding extends ForwardAdapter$BaseViewHolder_ViewBinding {
  private ForwardAdapter.AgreeViewHolder target;

  @UiThread
  public ForwardAdapter$AgreeViewHolder_ViewBinding(ForwardAdapter.AgreeViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ForwardAdapter.AgreeViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;

    super.unbind();
  }
}
