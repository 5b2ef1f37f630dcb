/*
 * Connects a ZxingActivity to its layout. The constructor looks up each annotated view by id
 * inside a root view, assigns it to the activity's field, and wires the back button to the
 * activity's back method. unbind later reverses all of this. The one-argument constructor uses the
 * window's decor view as the root, so it must run after the content view is set.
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

public class ZxingActivity_ViewBinding implements Unbinder {
  private ZxingActivity target;

  /**
   * Keeps the back button so unbind can remove its click listener.
   */
  private View view2131298276;

  @UiThread
  public ZxingActivity_ViewBinding(ZxingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZxingActivity_ViewBinding(final ZxingActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing from the layout or has another type makes this lookup throw, with the
    // quoted field name in the message.
    target.iv_zxing = Utils.findRequiredViewAsType(source, R.id.iv_zxing, "field 'iv_zxing'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.civ_userhead = Utils.findRequiredViewAsType(source, R.id.civ_userhead, "field 'civ_userhead'", CircleImageView.class);
    target.tv_invitation = Utils.findRequiredViewAsType(source, R.id.tv_invitation, "field 'tv_invitation'", TextView.class);
    target.tv_hold = Utils.findRequiredViewAsType(source, R.id.tv_hold, "field 'tv_hold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mBack, "method 'back'");
    view2131298276 = view;
    // The debouncing listener ignores rapid repeat taps, so back is not triggered several times in
    // a burst.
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
    ZxingActivity target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_zxing = null;
    target.tv_name = null;
    target.civ_userhead = null;
    target.tv_invitation = null;
    target.tv_hold = null;

    // Removing the listener drops its reference to the activity, so the button no longer calls
    // into it.
    view2131298276.setOnClickListener(null);
    view2131298276 = null;
  }
}
