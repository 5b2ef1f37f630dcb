/*
 * Connects ViewpointActivity's @BindView fields and its click method to views in the inflated
 * layout, and removes that connection on unbind. The constructor looks up each required id under
 * the source view, stores the views in the activity's fields, and wires the back and send views to
 * click through debounced listeners. unbind nulls those fields and listeners so the activity no
 * longer holds the views.
 */
package com.galmera.dailynews.ui.ydmain.viewpoint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ViewpointActivity_ViewBinding implements Unbinder {
  private ViewpointActivity target;

  private View layoutBackView;
  private View imgSendView;

  @UiThread
  public ViewpointActivity_ViewBinding(ViewpointActivity target) {
    // This uses the window's decor view as the search root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewpointActivity_ViewBinding(final ViewpointActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView fails with this description, which
    // names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layout_back' and method 'click'");
    target.layout_back = Utils.castView(view, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", PullToRefreshRecyclerView.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // The send icon has no field in the activity. Only its view is kept, in imgSendView, so that
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.img_send, "method 'click'");
    imgSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewpointActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_back = null;
    target.recyclerview = null;
    target.rl_search = null;
    target.et_search = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    imgSendView.setOnClickListener(null);
    imgSendView = null;
  }
}
