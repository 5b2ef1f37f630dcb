/*
 * Ties a ZxingActivity_ to its views. The constructor finds each bound view by id under a root
 * view, stores it in the matching activity field, and routes back-button taps to the activity's
 * back method. unbind clears those fields and the listener again. The single-argument form takes
 * the window's decor view as the root, so it needs the content view to be set already.
 */
package com.galmera.dailynews.ui.ydmain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZxingActivity__ViewBinding implements Unbinder {
  private ZxingActivity_ target;

  /**
   * Kept so that unbind can detach the back button's listener.
   */
  private View view2131298276;

  @UiThread
  public ZxingActivity__ViewBinding(ZxingActivity_ target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZxingActivity__ViewBinding(final ZxingActivity_ target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent or the view is not an ImageView, naming the field in the error
    // text.
    target.iv_zxing = Utils.findRequiredViewAsType(source, R.id.iv_zxing, "field 'iv_zxing'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.civ_userhead = Utils.findRequiredViewAsType(source, R.id.civ_userhead, "field 'civ_userhead'", CircleImageView.class);
    target.tv_invitation = Utils.findRequiredViewAsType(source, R.id.tv_invitation, "field 'tv_invitation'", TextView.class);
    target.tv_hold = Utils.findRequiredViewAsType(source, R.id.tv_hold, "field 'tv_hold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mBack, "method 'back'");
    view2131298276 = view;
    // The debouncing listener suppresses quick repeated taps before calling back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZxingActivity_ target = this.target;
    // unbind may run only once; the cleared target makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_zxing = null;
    target.tv_name = null;
    target.civ_userhead = null;
    target.tv_invitation = null;
    target.tv_hold = null;

    // Detaching the listener stops the button from holding or calling the activity after
    // unbinding.
    view2131298276.setOnClickListener(null);
    view2131298276 = null;
  }
}
