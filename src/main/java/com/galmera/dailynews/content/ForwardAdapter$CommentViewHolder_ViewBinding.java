/*
 * Wires the comment-row holder. After the base binding sets the avatar and name, it finds the root
 * layout, the agree icon and count, the HTML body view, the image container and its image, the
 * time label and the delete label. Unbind clears these eight fields before the base unbind clears
 * the shared two.
 */
package com.galmera.dailynews.content;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmera.dailynews.R;

import butterknife.internal.Utils;

public class ForwardAdapter$CommentViewHolder_ViewBinding extends ForwardAdapter$BaseViewHolder_ViewBinding {
  private ForwardAdapter.CommentViewHolder target;

  @UiThread
  public ForwardAdapter$CommentViewHolder_ViewBinding(ForwardAdapter.CommentViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the inflated layout or the view has
    // another type, and the quoted field name goes into that error message, so the layout must
    // hold all eight ids.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", RelativeLayout.class);
    target.mAgree = Utils.findRequiredViewAsType(source, R.id.mAgree, "field 'mAgree'", ImageView.class);
    target.mAgreeNumber = Utils.findRequiredViewAsType(source, R.id.mAgreeNumber, "field 'mAgreeNumber'", TextView.class);
    target.mDataInfo = Utils.findRequiredViewAsType(source, R.id.mDataInfo, "field 'mDataInfo'", WebView.class);
    target.mImageLayout = Utils.findRequiredViewAsType(source, R.id.mImageLayout, "field 'mImageLayout'", LinearLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
    target.mForwardTime = Utils.findRequiredViewAsType(source, R.id.mForwardTime, "field 'mForwardTime'", TextView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.mDelete, "field 'mDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    ForwardAdapter.CommentViewHolder target = this.target;
    // Each binding keeps its own typed target, so this check guards only this level; super.unbind
    // runs its own check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mAgree = null;
    target.mAgreeNumber = null;
    target.mDataInfo = null;
    target.mImageLayout = null;
    target.mImageView = null;
    target.mForwardTime = null;
    target.mDelete = null;

    super.unbind();
  }
}
