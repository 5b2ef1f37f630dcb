/*
 * Looks up the activity's view fields by id under a given root view and assigns them, then clears
 * them again on unbind. Each required lookup fails with the quoted field name when its id is
 * missing.
 */
package com.galmera.dailynews.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;

import butterknife.internal.Utils;

public class GroupChatActivity_ViewBinding implements Unbinder {
  private GroupChatActivity target;

  @UiThread
  public GroupChatActivity_ViewBinding(GroupChatActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupChatActivity_ViewBinding(GroupChatActivity target, View source) {
    this.target = target;

    target.mNullView = Utils.findRequiredViewAsType(source, R.id.mNullView, "field 'mNullView'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", PullToRefreshRecyclerView.class);
    // progress_view is looked up as optional and stays null when the layout lacks that id, unlike
    // the required lookups around it.
    target.progress_view = Utils.findOptionalViewAsType(source, R.id.progress_view, "field 'progress_view'", View.class);
    target.image_left = Utils.findRequiredViewAsType(source, R.id.image_left, "field 'image_left'", ImageView.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.tv_search_group = Utils.findRequiredViewAsType(source, R.id.tv_search_group, "field 'tv_search_group'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupChatActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the activity's references to its views.
    target.mNullView = null;
    target.mRecycleView = null;
    target.progress_view = null;
    target.image_left = null;
    target.text_title = null;
    target.et_search = null;
    target.ll_search = null;
    target.tv_search_group = null;
  }
}
