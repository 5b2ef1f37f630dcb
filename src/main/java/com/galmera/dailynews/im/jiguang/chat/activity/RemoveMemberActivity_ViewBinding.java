/*
 * Connects each view field of RemoveMemberActivity to the view with the matching id found under a
 * root view. The one-argument constructor uses the activity window's decor view as that root; the
 * two-argument one takes any root. ButterKnife's findRequiredViewAsType fails if an id is absent
 * or the view is not of the expected class, so a layout missing any of these ids stops binding.
 * unbind nulls every bound field and the target reference, and may only be called once.
 */
package com.galmera.dailynews.im.jiguang.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;

import butterknife.internal.Utils;

public class RemoveMemberActivity_ViewBinding implements Unbinder {
  private RemoveMemberActivity target;

  @UiThread
  public RemoveMemberActivity_ViewBinding(RemoveMemberActivity target) {
    // Delegates with the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoveMemberActivity_ViewBinding(RemoveMemberActivity target, View source) {
    this.target = target;

    target.jmui_cancel_btn = Utils.findRequiredViewAsType(source, R.id.jmui_cancel_btn, "field 'jmui_cancel_btn'", ImageButton.class);
    target.finish_btn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finish_btn'", LinearLayout.class);
    target.imageSelectedGridView = Utils.findRequiredViewAsType(source, R.id.contact_select_area_grid, "field 'imageSelectedGridView'", GridView.class);
    target.scrollViewSelected = Utils.findRequiredViewAsType(source, R.id.contact_select_area, "field 'scrollViewSelected'", HorizontalScrollView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", PullToRefreshRecyclerView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'txt_title'", TextView.class);
    target.txt_oper = Utils.findRequiredViewAsType(source, R.id.txt_oper, "field 'txt_oper'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoveMemberActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jmui_cancel_btn = null;
    target.finish_btn = null;
    target.imageSelectedGridView = null;
    target.scrollViewSelected = null;
    target.recycler_view = null;
    target.txt_title = null;
    target.txt_oper = null;
  }
}
