/*
 * Binds an ExchangeRankActivity's views by resource id and routes clicks on the back bar and four
 * title bars to target.onViewClicked. The constructor finds each view, casts it to its field type
 * and assigns it into the target. Clickable views are also kept here so unbind can remove their
 * listeners. unbind clears the target's fields and those listeners, and a second call throws
 * IllegalStateException.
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

public class ExchangeRankActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null then marks the bindings as cleared.
   */
  private ExchangeRankActivity target;

  /**
   * Clickable views are kept separately because unbind nulls the target's fields before it
   * detaches listeners.
   */
  private View mBackLLView;
  private View mTiTle1RLView;
  private View mTiTle2RLView;
  private View mTiTle3RLView;
  private View mTiTle4RLView;

  @UiThread
  public ExchangeRankActivity_ViewBinding(ExchangeRankActivity target) {
    // Searches from the window's decor view, so every bound id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeRankActivity_ViewBinding(final ExchangeRankActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent from source, the lookup fails with an error that uses this description
    // to name the field and method.
    view = Utils.findRequiredView(source, R.id.mBackLL, "field 'mBackLL' and method 'onViewClicked'");
    target.mBackLL = Utils.castView(view, R.id.mBackLL, "field 'mBackLL'", LinearLayout.class);
    mBackLLView = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // re-enabled on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are found and cast in one call.
    target.mSearchET = Utils.findRequiredViewAsType(source, R.id.mSearchET, "field 'mSearchET'", EditText.class);
    target.mTitle1Tv = Utils.findRequiredViewAsType(source, R.id.mTitle1Tv, "field 'mTitle1Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTiTle1RL, "field 'mTiTle1RL' and method 'onViewClicked'");
    target.mTiTle1RL = Utils.castView(view, R.id.mTiTle1RL, "field 'mTiTle1RL'", RelativeLayout.class);
    mTiTle1RLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle2Tv = Utils.findRequiredViewAsType(source, R.id.mTitle2Tv, "field 'mTitle2Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTiTle2RL, "field 'mTiTle2RL' and method 'onViewClicked'");
    target.mTiTle2RL = Utils.castView(view, R.id.mTiTle2RL, "field 'mTiTle2RL'", RelativeLayout.class);
    mTiTle2RLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle3Tv = Utils.findRequiredViewAsType(source, R.id.mTitle3Tv, "field 'mTitle3Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTiTle3RL, "field 'mTiTle3RL' and method 'onViewClicked'");
    target.mTiTle3RL = Utils.castView(view, R.id.mTiTle3RL, "field 'mTiTle3RL'", RelativeLayout.class);
    mTiTle3RLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle4Tv = Utils.findRequiredViewAsType(source, R.id.mTitle4Tv, "field 'mTitle4Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTiTle4RL, "field 'mTiTle4RL' and method 'onViewClicked'");
    target.mTiTle4RL = Utils.castView(view, R.id.mTiTle4RL, "field 'mTiTle4RL'", RelativeLayout.class);
    mTiTle4RLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRefreshReylerView = Utils.findRequiredViewAsType(source, R.id.mRefreshReylerView, "field 'mRefreshReylerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeRankActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind hits the guard above.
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

    // Removing the listeners drops their references back to the activity.
    mBackLLView.setOnClickListener(null);
    mBackLLView = null;
    mTiTle1RLView.setOnClickListener(null);
    mTiTle1RLView = null;
    mTiTle2RLView.setOnClickListener(null);
    mTiTle2RLView = null;
    mTiTle3RLView.setOnClickListener(null);
    mTiTle3RLView = null;
    mTiTle4RLView.setOnClickListener(null);
    mTiTle4RLView = null;
  }
}
