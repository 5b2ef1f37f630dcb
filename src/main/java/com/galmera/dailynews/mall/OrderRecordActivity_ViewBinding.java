/*
 * Binds OrderRecordActivity's back bar, search box, date label and pull-to-refresh list to its
 * fields. The back bar and date label both forward taps to the activity's onViewClicked. unbind
 * nulls those fields and removes both click listeners, and it throws if it is called a second
 * time.
 */
package com.galmera.dailynews.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderRecordActivity_ViewBinding implements Unbinder {
  private OrderRecordActivity target;

  private View backLLClickView;
  private View dateTvClickView;

  @UiThread
  public OrderRecordActivity_ViewBinding(OrderRecordActivity target) {
    // With no explicit root, the lookups run under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRecordActivity_ViewBinding(final OrderRecordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here with the quoted description.
    view = Utils.findRequiredView(source, R.id.mBackLL, "field 'mBackLL' and method 'onViewClicked'");
    target.mBackLL = Utils.castView(view, R.id.mBackLL, "field 'mBackLL'", LinearLayout.class);
    backLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    target.mSearchET = Utils.findRequiredViewAsType(source, R.id.mSearchET, "field 'mSearchET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mDateTv, "field 'mDateTv' and method 'onViewClicked'");
    target.mDateTv = Utils.castView(view, R.id.mDateTv, "field 'mDateTv'", TextView.class);
    dateTvClickView = view;
    // The date label shares onViewClicked with the back bar, so the handler must switch on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    target.mRefreshReylerView = Utils.findRequiredViewAsType(source, R.id.mRefreshReylerView, "field 'mRefreshReylerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRecordActivity target = this.target;
    // The target is nulled before the fields are, so a repeated unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackLL = null;
    target.mSearchET = null;
    target.mDateTv = null;
    target.mRefreshReylerView = null;

    backLLClickView.setOnClickListener(null);
    backLLClickView = null;
    dateTvClickView.setOnClickListener(null);
    dateTvClickView = null;
  }
}
