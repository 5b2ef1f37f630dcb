/*
 * Binds ExchangeRankActivity_'s annotated fields by resource id and sends clicks on the back bar
 * and three title bars to its onViewClicked switch. The constructor looks up, casts and assigns
 * each view. Clickable ones are remembered so unbind can detach their listeners after the target's
 * fields are nulled. unbind may run only once per instance.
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

public class ExchangeRankActivity__ViewBinding implements Unbinder {
  private ExchangeRankActivity_ target;

  private View mBackLLView;
  private View mTiTle1RLView;
  private View mTiTle2RLView;
  private View mTiTle3RLView;

  @UiThread
  public ExchangeRankActivity__ViewBinding(ExchangeRankActivity_ target) {
    // Uses the window's decor view as the root, so the layout must already be set; the activity
    // sets its content before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeRankActivity__ViewBinding(final ExchangeRankActivity_ target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with a message that names the field and the onViewClicked method.
    view = Utils.findRequiredView(source, R.id.mBackLL, "field 'mBackLL' and method 'onViewClicked'");
    target.mBackLL = Utils.castView(view, R.id.mBackLL, "field 'mBackLL'", LinearLayout.class);
    mBackLLView = view;
    // Debounced, so a rapid double tap on a tab reaches onViewClicked once and starts one reload,
    // not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    // The refresh list has no click binding, so only its field is assigned.
    target.mRefreshReylerView = Utils.findRequiredViewAsType(source, R.id.mRefreshReylerView, "field 'mRefreshReylerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeRankActivity_ target = this.target;
    // A second call throws because the target was nulled on the first.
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
    target.mRefreshReylerView = null;

    // Detaching the listeners stops stale clicks from reaching a destroyed activity.
    mBackLLView.setOnClickListener(null);
    mBackLLView = null;
    mTiTle1RLView.setOnClickListener(null);
    mTiTle1RLView = null;
    mTiTle2RLView.setOnClickListener(null);
    mTiTle2RLView = null;
    mTiTle3RLView.setOnClickListener(null);
    mTiTle3RLView = null;
  }
}
