/*
 * Looks up the avatar and name views shared by every row holder, stores them in the holder's
 * fields, and clears them again on unbind. Each subclass binding calls this constructor first and
 * ends its own unbind by calling this one, which @CallSuper requires.
 */
package com.galmera.dailynews.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class ForwardAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private ForwardAdapter.BaseViewHolder target;

  @UiThread
  public ForwardAdapter$BaseViewHolder_ViewBinding(ForwardAdapter.BaseViewHolder target,
      View source) {
    this.target = target;

    target.mUserHead = Utils.findRequiredViewAsType(source, R.id.mUserHead, "field 'mUserHead'", CircleImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.mUserName, "field 'mUserName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForwardAdapter.BaseViewHolder target = this.target;
    // Nulling target before clearing the fields makes any repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserHead = null;
    target.mUserName = null;
  }
}
