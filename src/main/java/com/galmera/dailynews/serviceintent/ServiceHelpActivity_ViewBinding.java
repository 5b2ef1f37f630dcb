/*
 * Binds the help-request screen's views to the activity. The one-argument constructor binds
 * against the window's decor view, and the two-argument one does the lookups. Views that get a
 * click handler are also kept in fields of this binding so that unbind can remove the listeners;
 * the others are only written into the activity. Both listeners call the same target.click with
 * the clicked view.
 */
package com.galmera.dailynews.serviceintent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the ServiceHelpActivity fields to their views and wires the click handler of mCommit and
 * rl_back; unbind undoes both.
 */
public class ServiceHelpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; while it is non-null the bindings are live.
   */
  private ServiceHelpActivity target;

  private View viewMCommit;

  /**
   * rl_back has no field in the activity, so this is the only reference to it, and unbind needs it
   * to remove the listener.
   */
  private View viewRlBack;

  @UiThread
  public ServiceHelpActivity_ViewBinding(ServiceHelpActivity target) {
    // The decor view is the window's root, so every id in the content layout can be found there
    // once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceHelpActivity_ViewBinding(final ServiceHelpActivity target, View source) {
    this.target = target;

    View view;
    // Found once as a plain View, so the same instance serves both the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.mCommit, "field 'mCommit' and method 'click'");
    target.mCommit = Utils.castView(view, R.id.mCommit, "field 'mCommit'", Button.class);
    viewMCommit = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // Each lookup throws IllegalStateException if the id is missing or the view has another type,
    // so a layout change shows up at bind time and not as a later null.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_right = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mServiceBody = Utils.findRequiredViewAsType(source, R.id.mServiceBody, "field 'mServiceBody'", EditText.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.mUserName, "field 'mUserName'", EditText.class);
    target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.mUserPhone, "field 'mUserPhone'", EditText.class);
    target.mServiceBodyTitle = Utils.findRequiredViewAsType(source, R.id.mServiceBodyTitle, "field 'mServiceBodyTitle'", TextView.class);
    target.mServeceThing = Utils.findRequiredViewAsType(source, R.id.mServeceThing, "field 'mServeceThing'", TextView.class);
    target.mUserNameTitle = Utils.findRequiredViewAsType(source, R.id.mUserNameTitle, "field 'mUserNameTitle'", TextView.class);
    target.mUserPhoneTitle = Utils.findRequiredViewAsType(source, R.id.mUserPhoneTitle, "field 'mUserPhoneTitle'", TextView.class);
    // Looked up only for its listener; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'click'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceHelpActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommit = null;
    target.tv_title = null;
    target.rl_right = null;
    target.mRecycleView = null;
    target.mServiceBody = null;
    target.mUserName = null;
    target.mUserPhone = null;
    target.mServiceBodyTitle = null;
    target.mServeceThing = null;
    target.mUserNameTitle = null;
    target.mUserPhoneTitle = null;

    // Each anonymous listener holds the activity, so removing the listeners keeps a view that
    // outlives the activity from keeping the activity alive.
    viewMCommit.setOnClickListener(null);
    viewMCommit = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
