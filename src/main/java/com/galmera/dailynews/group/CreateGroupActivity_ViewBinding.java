/*
 * Wires CreateGroupActivity's annotated fields and click handler to the views in its layout, and
 * undoes that wiring on unbind. The constructor looks up each view by id, assigns it into the
 * activity, and attaches a debouncing listener to the four clickable views, which all call the
 * activity's click method to be told apart by id. Those four views are kept in fields so unbind
 * can remove their listeners after clearing the activity's fields.
 */
package com.galmera.dailynews.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CreateGroupActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to detect a second call.
   */
  private CreateGroupActivity target;

  private View viewGroupHead;

  private View viewLocation;

  private View viewBack;

  private View viewCommitInfo;

  @UiThread
  public CreateGroupActivity_ViewBinding(CreateGroupActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGroupActivity_ViewBinding(final CreateGroupActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, if the id is missing or the view has a different
    // type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_right = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
    // mGroupHead is both a field and a click source, so it is found once, cast for the field, then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.mGroupHead, "field 'mGroupHead' and method 'click'");
    target.mGroupHead = Utils.castView(view, R.id.mGroupHead, "field 'mGroupHead'", ImageView.class);
    viewGroupHead = view;
    // The debouncing listener drops taps that come in quick succession, so a double tap runs click
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLocation, "field 'mLocation' and method 'click'");
    target.mLocation = Utils.castView(view, R.id.mLocation, "field 'mLocation'", ImageView.class);
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mGroupName = Utils.findRequiredViewAsType(source, R.id.mGroupName, "field 'mGroupName'", EditText.class);
    target.mGroupIntroduce = Utils.findRequiredViewAsType(source, R.id.mGroupIntroduce, "field 'mGroupIntroduce'", EditText.class);
    target.mGroupLocal = Utils.findRequiredViewAsType(source, R.id.mGroupLocal, "field 'mGroupLocal'", EditText.class);
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.mTagLayout, "field 'mTagLayout'", TagFlowLayout.class);
    // rl_back and mCommitInfo only carry clicks; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'click'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCommitInfo, "method 'click'");
    viewCommitInfo = view;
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
    CreateGroupActivity target = this.target;
    // A second unbind is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rl_right = null;
    target.mGroupHead = null;
    target.mLocation = null;
    target.mGroupName = null;
    target.mGroupIntroduce = null;
    target.mGroupLocal = null;
    target.mTagLayout = null;

    // Removing the listeners drops their references to the activity.
    viewGroupHead.setOnClickListener(null);
    viewGroupHead = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCommitInfo.setOnClickListener(null);
    viewCommitInfo = null;
  }
}
