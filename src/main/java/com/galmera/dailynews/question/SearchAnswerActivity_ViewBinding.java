/*
 * Binds SearchAnswerActivity's annotated view fields and its two click handlers to views found
 * under a layout root, and clears them again in unbind. The one-argument constructor uses the
 * activity window's decor view as that root. Clicks on back_can and rl_search go through
 * DebouncingOnClickListener to back and search. After unbind, the target and every listener it set
 * are cleared, and a second call throws.
 */
package com.galmera.dailynews.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchAnswerActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null marks the bindings as already cleared.
   */
  private SearchAnswerActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View backView;

  private View searchView;

  @UiThread
  public SearchAnswerActivity_ViewBinding(SearchAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAnswerActivity_ViewBinding(final SearchAnswerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing under source or
    // the view has a different type.
    target.rl_null = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", RelativeLayout.class);
    target.tv_searchstr = Utils.findRequiredViewAsType(source, R.id.tv_searchstr, "field 'tv_searchstr'", TextView.class);
    target.tv_search_body = Utils.findRequiredViewAsType(source, R.id.tv_search_body, "field 'tv_search_body'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    // back_can has no field and is bound only for its click; the description names the method for
    // the error message.
    view = Utils.findRequiredView(source, R.id.back_can, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'search'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAnswerActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_null = null;
    target.tv_searchstr = null;
    target.tv_search_body = null;
    target.mLinearLayout = null;
    target.et_search = null;
    target.recyclerView = null;

    // Removing the listeners drops the references from the views back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
