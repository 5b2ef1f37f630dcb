/*
 * Connects a GoodsSelectActivity's annotated fields to its layout views and sends clicks on the
 * back bar and four title rows to onViewClicked. The constructor resolves each id under the source
 * view and installs debouncing click listeners, keeping every clicked view in a field of its own.
 * unbind nulls the activity's fields, removes those listeners and clears its own references, and
 * it may run only once.
 */
package com.galmera.dailynews.mall;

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

public class GoodsSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the binding as already cleared.
   */
  private GoodsSelectActivity target;

  /**
   * Holds the clicked views so their listeners can be removed after the activity's fields are
   * nulled.
   */
  private View backLLClickView;

  private View titleRL1ClickView;

  private View titleRL2ClickView;

  private View titleRL3ClickView;

  private View titleRL4ClickView;

  @UiThread
  public GoodsSelectActivity_ViewBinding(GoodsSelectActivity target) {
    // Searches from the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSelectActivity_ViewBinding(final GoodsSelectActivity target, View source) {
    this.target = target;

    View view;
    // Throws if mBackLL is missing, and the message names both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.mBackLL, "field 'mBackLL' and method 'onViewClicked'");
    target.mBackLL = Utils.castView(view, R.id.mBackLL, "field 'mBackLL'", LinearLayout.class);
    backLLClickView = view;
    // The listener captures target, which is why unbind has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Found and cast in one step. There is no listener because only the field is bound.
    target.mSearchET = Utils.findRequiredViewAsType(source, R.id.mSearchET, "field 'mSearchET'", EditText.class);
    target.mTitle1Tv = Utils.findRequiredViewAsType(source, R.id.mTitle1Tv, "field 'mTitle1Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTiTle1RL, "field 'mTiTle1RL' and method 'onViewClicked'");
    target.mTiTle1RL = Utils.castView(view, R.id.mTiTle1RL, "field 'mTiTle1RL'", RelativeLayout.class);
    titleRL1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle2Tv = Utils.findRequiredViewAsType(source, R.id.mTitle2Tv, "field 'mTitle2Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTiTle2RL, "field 'mTiTle2RL' and method 'onViewClicked'");
    target.mTiTle2RL = Utils.castView(view, R.id.mTiTle2RL, "field 'mTiTle2RL'", RelativeLayout.class);
    titleRL2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle3Tv = Utils.findRequiredViewAsType(source, R.id.mTitle3Tv, "field 'mTitle3Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTiTle3RL, "field 'mTiTle3RL' and method 'onViewClicked'");
    target.mTiTle3RL = Utils.castView(view, R.id.mTiTle3RL, "field 'mTiTle3RL'", RelativeLayout.class);
    titleRL3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle4Tv = Utils.findRequiredViewAsType(source, R.id.mTitle4Tv, "field 'mTitle4Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTiTle4RL, "field 'mTiTle4RL' and method 'onViewClicked'");
    target.mTiTle4RL = Utils.castView(view, R.id.mTiTle4RL, "field 'mTiTle4RL'", RelativeLayout.class);
    titleRL4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // If any earlier lookup threw, this field is never set.
    target.mRefreshReylerView = Utils.findRequiredViewAsType(source, R.id.mRefreshReylerView, "field 'mRefreshReylerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSelectActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackLL = null;
    target.mSearchET = null;
    target.mTitle1Tv = null;
    target.mTiTle1RL = null;
    target.mTitle2Tv = null;
    target.mTiTle2RL = null;
    target.mTitle3Tv = null;
    target.mTiTle3RL = null;
    target.mTitle4Tv = null;
    target.mTiTle4RL = null;
    target.mRefreshReylerView = null;

    // Each listener is removed before its view reference is dropped, because once the field is
    // null the view can no longer be reached to detach it.
    backLLClickView.setOnClickListener(null);
    backLLClickView = null;
    titleRL1ClickView.setOnClickListener(null);
    titleRL1ClickView = null;
    titleRL2ClickView.setOnClickListener(null);
    titleRL2ClickView = null;
    titleRL3ClickView.setOnClickListener(null);
    titleRL3ClickView = null;
    titleRL4ClickView.setOnClickListener(null);
    titleRL4ClickView = null;
  }
}
