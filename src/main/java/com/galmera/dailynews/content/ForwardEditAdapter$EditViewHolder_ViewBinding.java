/*
 * Binds the text input and the delete icon of one ForwardEditAdapter row onto its EditViewHolder
 * fields, and clears them again in unbind. The constructor throws if either id is missing under
 * source or has the wrong class. unbind may run only once, since it nulls target and throws on a
 * second call.
 */
package com.galmera.dailynews.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.Utils;

public class ForwardEditAdapter$EditViewHolder_ViewBinding implements Unbinder {
  private ForwardEditAdapter.EditViewHolder target;

  @UiThread
  public ForwardEditAdapter$EditViewHolder_ViewBinding(ForwardEditAdapter.EditViewHolder target, View source) {
    this.target = target;

    target.mEditText = Utils.findRequiredViewAsType(source, R.id.mEditText, "field 'mEditText'", EditText.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.mDelete, "field 'mDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForwardEditAdapter.EditViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mDelete = null;
  }
}
