/*
 * Binds MessageFragment's mFragment container by id and attaches debouncing click listeners to the
 * three entry views, all forwarding to click(View). Only mFragment becomes a fragment field. The
 * three views are kept here so unbind can detach their listeners. unbind may be called once; a
 * second call throws IllegalStateException.
 */
package com.galmera.dailynews.group.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View charMsgView;

  private View msgView;

  private View authorView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    target.mFragment = Utils.findRequiredViewAsType(source, R.id.mFragment, "field 'mFragment'", FrameLayout.class);
    // This view has no matching field, so it is looked up only to attach the listener, and the
    // description names the method instead.
    view = Utils.findRequiredView(source, R.id.sv_charmsg, "method 'click'");
    charMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sv_msg, "method 'click'");
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sv_author, "method 'click'");
    authorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFragment = null;

    // Each held view loses its listener and its reference, which releases the captured target
    // together with the view.
    charMsgView.setOnClickListener(null);
    charMsgView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    authorView.setOnClickListener(null);
    authorView = null;
  }
}
