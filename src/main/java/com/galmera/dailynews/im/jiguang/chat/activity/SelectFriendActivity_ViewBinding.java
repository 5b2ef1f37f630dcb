/*
 * Connects SelectFriendActivity's annotated view fields to the views with matching ids, and sets
 * them back to null when unbind is called. Binding has to happen in onCreate after setContentView,
 * which is where ButterKnife.bind(this) is called.
 */
package com.galmera.dailynews.im.jiguang.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;

import butterknife.internal.Utils;

public class SelectFriendActivity_ViewBinding implements Unbinder {
    private SelectFriendActivity target;

    @UiThread
    public SelectFriendActivity_ViewBinding(SelectFriendActivity target) {
        // Uses the window's decor view as the root for all id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectFriendActivity_ViewBinding(SelectFriendActivity target, View source) {
        this.target = target;
        // A required lookup: ButterKnife throws if the id is missing from the layout or the view
        // is of another type.
        target.jmui_cancel_btn = Utils.findRequiredViewAsType(source, R.id.jmui_cancel_btn, "field 'jmui_cancel_btn'", ImageButton.class);
        target.txt_oper = Utils.findRequiredViewAsType(source, R.id.txt_oper, "field 'txt_oper'", TextView.class);
        target.imageSelectedGridView = Utils.findRequiredViewAsType(source, R.id.contact_select_area_grid, "field 'imageSelectedGridView'", GridView.class);
        target.scrollViewSelected = Utils.findRequiredViewAsType(source, R.id.contact_select_area, "field 'scrollViewSelected'", HorizontalScrollView.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", PullToRefreshRecyclerView.class);
        target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectFriendActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jmui_cancel_btn = null;
        target.txt_oper = null;
        target.imageSelectedGridView = null;
        target.scrollViewSelected = null;
        target.recycler_view = null;
        target.rl_nodata = null;
    }
}
