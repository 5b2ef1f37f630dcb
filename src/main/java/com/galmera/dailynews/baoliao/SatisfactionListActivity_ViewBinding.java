/*
 * ButterKnife binder for SatisfactionListActivity. It finds the two required views under the
 * source view, stores them in the activity's fields, and routes clicks on image_left to click().
 * unbind clears the fields and that listener, and it may run only once.
 */
package com.galmera.dailynews.baoliao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SatisfactionListActivity_ViewBinding implements Unbinder {
  private SatisfactionListActivity target;

  private View imageLeftView;

  @UiThread
  public SatisfactionListActivity_ViewBinding(SatisfactionListActivity target) {
    // Using the decor view as the root lets the lookups reach any id in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SatisfactionListActivity_ViewBinding(final SatisfactionListActivity target, View source) {
    this.target = target;

    View view;
    // image_left is both a bound field and a click source, so it is looked up once, cast to
    // ImageView, and then given the listener.
    view = Utils.findRequiredView(source, R.id.image_left, "field 'image_left' and method 'click'");
    target.image_left = Utils.castView(view, R.id.image_left, "field 'image_left'", ImageView.class);
    imageLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // This throws, naming the field, if the layout has no recycler of this type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SatisfactionListActivity target = this.target;
    // Because target is nulled on the first unbind, a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_left = null;
    target.recycler = null;

    imageLeftView.setOnClickListener(null);
    imageLeftView = null;
  }
}
