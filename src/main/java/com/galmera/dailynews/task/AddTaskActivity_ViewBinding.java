/*
 * Connects AddTaskActivity's four input views and its click method to the inflated layout, then
 * releases them on unbind. The one-argument constructor uses the activity window's decor view as
 * the search root. The two-argument one looks up each view by id and routes the back, date and
 * submit views to target.click through debouncing listeners. unbind nulls the fields and removes
 * those listeners, and a second call throws.
 */
package com.galmera.dailynews.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddTaskActivity_ViewBinding implements Unbinder {
  private AddTaskActivity target;

  private View viewBackCan;

  private View viewData;

  private View viewSubmit;

  @UiThread
  public AddTaskActivity_ViewBinding(AddTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTaskActivity_ViewBinding(final AddTaskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view
    // has the wrong type.
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_can, "method 'click'");
    // The clickable views are kept so that unbind can detach their listeners.
    viewBackCan = view;
    // DebouncingOnClickListener drops clicks that come too soon after one already handled, so a
    // quick double tap on submit leads to one submitData call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data, "method 'click'");
    viewData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'click'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTaskActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail at once instead of touching
    // fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_title = null;
    target.et_remark = null;
    target.et_number = null;
    target.tv_time = null;

    viewBackCan.setOnClickListener(null);
    viewBackCan = null;
    viewData.setOnClickListener(null);
    viewData = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
