/*
 * Binds the views of the group settings layout to fields of a GroupSetActivity and later clears
 * them. The two-argument constructor finds each required view by its resource id inside a source
 * view and casts it to the field's type. The one-argument constructor uses the activity window's
 * decor view as that source. Call unbind only after binding and only once, since a second call
 * throws.
 */
package com.galmera.dailynews.im.jiguang.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ellalin.widget.BottomLayout;
import com.galmera.dailynews.R;

import butterknife.internal.Utils;

public class GroupSetActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can reach the bound fields; null once the bindings are cleared.
   */
  private GroupSetActivity target;

  @UiThread
  public GroupSetActivity_ViewBinding(GroupSetActivity target) {
    // Searching the decor view covers the whole window, so the activity's content view must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupSetActivity_ViewBinding(GroupSetActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.back_can = Utils.findRequiredViewAsType(source, R.id.back_can, "field 'back_can'", LinearLayout.class);
    // The field name differs from the id recycle_view, so a rename on either side must keep this
    // pairing.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_moreGroup = Utils.findRequiredViewAsType(source, R.id.tv_moreGroup, "field 'tv_moreGroup'", LinearLayout.class);
    target.group_name_ll = Utils.findRequiredViewAsType(source, R.id.group_name_ll, "field 'group_name_ll'", LinearLayout.class);
    target.chat_detail_group_name = Utils.findRequiredViewAsType(source, R.id.chat_detail_group_name, "field 'chat_detail_group_name'", TextView.class);
    target.group_desc_ll = Utils.findRequiredViewAsType(source, R.id.group_desc_ll, "field 'group_desc_ll'", LinearLayout.class);
    target.chat_detail_group_desc = Utils.findRequiredViewAsType(source, R.id.chat_detail_group_desc, "field 'chat_detail_group_desc'", TextView.class);
    target.group_tag = Utils.findRequiredViewAsType(source, R.id.group_tag, "field 'group_tag'", LinearLayout.class);
    target.group_code_ll = Utils.findRequiredViewAsType(source, R.id.group_code_ll, "field 'group_code_ll'", LinearLayout.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.chat_detail_del_group = Utils.findRequiredViewAsType(source, R.id.chat_detail_del_group, "field 'chat_detail_del_group'", Button.class);
    target.tv_noset = Utils.findRequiredViewAsType(source, R.id.tv_noset, "field 'tv_noset'", TextView.class);
    target.txt_tag1 = Utils.findRequiredViewAsType(source, R.id.txt_tag1, "field 'txt_tag1'", TextView.class);
    target.txt_tag2 = Utils.findRequiredViewAsType(source, R.id.txt_tag2, "field 'txt_tag2'", TextView.class);
    target.txt_tag3 = Utils.findRequiredViewAsType(source, R.id.txt_tag3, "field 'txt_tag3'", TextView.class);
    // Looked up without a type, so progress_view stays a plain View.
    target.progress_view = Utils.findRequiredView(source, R.id.progress_view, "field 'progress_view'");
    target.group_file_ll = Utils.findRequiredViewAsType(source, R.id.group_file_ll, "field 'group_file_ll'", BottomLayout.class);
    // The id constant lineView2 differs in case from the field lineview2.
    target.lineview2 = Utils.findRequiredView(source, R.id.lineView2, "field 'lineview2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeat call hit the check above.
    this.target = null;

    // Each field is set to null so the activity no longer holds the views; code reading them after
    // unbind gets null.
    target.back_can = null;
    target.recycler_view = null;
    target.tv_moreGroup = null;
    target.group_name_ll = null;
    target.chat_detail_group_name = null;
    target.group_desc_ll = null;
    target.chat_detail_group_desc = null;
    target.group_tag = null;
    target.group_code_ll = null;
    target.txt_title = null;
    target.chat_detail_del_group = null;
    target.tv_noset = null;
    target.txt_tag1 = null;
    target.txt_tag2 = null;
    target.txt_tag3 = null;
    target.progress_view = null;
    target.group_file_ll = null;
    target.lineview2 = null;
  }
}
