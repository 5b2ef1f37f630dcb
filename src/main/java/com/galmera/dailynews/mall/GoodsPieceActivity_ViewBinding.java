/*
 * Connects a GoodsPieceActivity's fields to the views in its layout and sends clicks on the back
 * bar and five title rows to the activity's onViewClicked. The two-argument constructor looks up
 * every view under a source root and fills the activity's fields. It also puts a debouncing click
 * listener on each clickable view and keeps that view in a private field of its own. unbind undoes
 * all of this: it nulls the activity's fields, removes those listeners and drops its own
 * references. It may run only once per binding.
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

public class GoodsPieceActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private GoodsPieceActivity target;

  /**
   * The six views that get click listeners are kept in their own fields, so unbind can still reach
   * them to remove the listeners after it has nulled the activity's fields.
   */
  private View backLLClickView;

  private View titleRL1ClickView;

  private View titleRL2ClickView;

  private View titleRL3ClickView;

  private View titleRL4ClickView;

  private View titleRL5ClickView;

  @UiThread
  public GoodsPieceActivity_ViewBinding(GoodsPieceActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsPieceActivity_ViewBinding(final GoodsPieceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description in the message, when the id is absent. A
    // layout missing any of these views therefore stops binding at that lookup instead of leaving
    // a null field behind.
    view = Utils.findRequiredView(source, R.id.mBackLL, "field 'mBackLL' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and throws on a mismatch. The same view
    // object is reused below for the listener.
    target.mBackLL = Utils.castView(view, R.id.mBackLL, "field 'mBackLL'", LinearLayout.class);
    backLLClickView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding the clicked view.
    // onViewClicked then tells the six clickable views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSearchET = Utils.findRequiredViewAsType(source, R.id.mSearchET, "field 'mSearchET'", EditText.class);
    target.mTitle1Tv = Utils.findRequiredViewAsType(source, R.id.mTitle1Tv, "field 'mTitle1Tv'", TextView.class);
    // Bound as a plain View with no type check and no listener.
    target.mTitle1View = Utils.findRequiredView(source, R.id.mTitle1View, "field 'mTitle1View'");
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
    target.mTitle2View = Utils.findRequiredView(source, R.id.mTitle2View, "field 'mTitle2View'");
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
    target.mTitle3View = Utils.findRequiredView(source, R.id.mTitle3View, "field 'mTitle3View'");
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
    target.mTitle4View = Utils.findRequiredView(source, R.id.mTitle4View, "field 'mTitle4View'");
    view = Utils.findRequiredView(source, R.id.mTiTle4RL, "field 'mTiTle4RL' and method 'onViewClicked'");
    target.mTiTle4RL = Utils.castView(view, R.id.mTiTle4RL, "field 'mTiTle4RL'", RelativeLayout.class);
    titleRL4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle5Tv = Utils.findRequiredViewAsType(source, R.id.mTitle5Tv, "field 'mTitle5Tv'", TextView.class);
    target.mTitle5View = Utils.findRequiredView(source, R.id.mTitle5View, "field 'mTitle5View'");
    view = Utils.findRequiredView(source, R.id.mTiTle5RL, "field 'mTiTle5RL' and method 'onViewClicked'");
    target.mTiTle5RL = Utils.castView(view, R.id.mTiTle5RL, "field 'mTiTle5RL'", RelativeLayout.class);
    titleRL5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last lookup. If any earlier lookup threw, this field and the other later fields
    // are never set.
    target.mRefreshReylerView = Utils.findRequiredViewAsType(source, R.id.mRefreshReylerView, "field 'mRefreshReylerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsPieceActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the binding stops holding the activity even though the
    // steps below still use the local copy.
    this.target = null;

    target.mBackLL = null;
    target.mSearchET = null;
    target.mTitle1Tv = null;
    target.mTitle1View = null;
    target.mTiTle1RL = null;
    target.mTitle2Tv = null;
    target.mTitle2View = null;
    target.mTiTle2RL = null;
    target.mTitle3Tv = null;
    target.mTitle3View = null;
    target.mTiTle3RL = null;
    target.mTitle4Tv = null;
    target.mTitle4View = null;
    target.mTiTle4RL = null;
    target.mTitle5Tv = null;
    target.mTitle5View = null;
    target.mTiTle5RL = null;
    target.mRefreshReylerView = null;

    // Each anonymous listener captures target, so these views would keep the activity reachable
    // until their listeners are removed. A view has to be detached before its field is nulled,
    // because once the field is null the view can't be reached.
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
    titleRL5ClickView.setOnClickListener(null);
    titleRL5ClickView = null;
  }
}
