/*
 * Connects RecommendMoreActivity's bound fields and click methods to views found by id under a
 * root view, and undoes that on unbind. The constructor looks up each id through Utils, stores the
 * views in the target's fields and attaches click listeners that call search and back. unbind
 * nulls those fields, detaches both listeners and may run only once.
 */
package com.galmera.dailynews.follow;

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

public class RecommendMoreActivity_ViewBinding implements Unbinder {
  private RecommendMoreActivity target;

  /**
   * Holds the rl_search view so that unbind can remove its click listener.
   */
  private View view2131299423;

  private View view2131296473;

  @UiThread
  public RecommendMoreActivity_ViewBinding(RecommendMoreActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendMoreActivity_ViewBinding(final RecommendMoreActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails when the id is missing or has the wrong view type. Its
    // description string names the field or method that needed the view.
    target.rl_null = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", RelativeLayout.class);
    target.tv_searchstr = Utils.findRequiredViewAsType(source, R.id.tv_searchstr, "field 'tv_searchstr'", TextView.class);
    target.tv_search_body = Utils.findRequiredViewAsType(source, R.id.tv_search_body, "field 'tv_search_body'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'search'");
    view2131299423 = view;
    // A DebouncingOnClickListener forwards the tapped view to target.search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.search(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_can, "method 'back'");
    view2131296473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendMoreActivity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_null = null;
    target.tv_searchstr = null;
    target.tv_search_body = null;
    target.mLinearLayout = null;
    target.et_search = null;
    target.recyclerView = null;

    view2131299423.setOnClickListener(null);
    view2131299423 = null;
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
  }
}
