/*
 * Fills a ProblemListActivity's view fields from its layout and sends clicks on the back,
 * right-text and search views to its onViewClicked method. The constructor looks the views up
 * under a source view; clickable views use required lookups and the rest use optional ones. unbind
 * reverses this once: it nulls every field it set and detaches the three click listeners.
 */
package com.galmera.dailynews.volunteer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProblemListActivity_ViewBinding implements Unbinder {
  private ProblemListActivity target;

  /**
   * Kept only so that unbind can remove the click listeners; the target's own fields are cleared
   * separately.
   */
  private View unbindBackCanView;
  private View unbindRightTvView;
  private View unbindSearchTvView;

  @UiThread
  public ProblemListActivity_ViewBinding(ProblemListActivity target) {
    // The default source is the activity's decor view, so the content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemListActivity_ViewBinding(final ProblemListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the layout has no view with this id; the message names the field
    // and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.back_can, "field 'backCan' and method 'onViewClicked'");
    target.backCan = Utils.findRequiredViewAsType(view, R.id.back_can, "field 'backCan'", LinearLayout.class);
    unbindBackCanView = view;
    // The debouncing listener drops clicks that come in quick succession. All three clickable
    // views share onViewClicked, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRightTv, "field 'mRightTv' and method 'onViewClicked'");
    target.mRightTv = Utils.findRequiredViewAsType(view, R.id.mRightTv, "field 'mRightTv'", TextView.class);
    unbindRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Optional lookups leave the field null when the id is absent, so the activity must null-check
    // these fields.
    target.mBgView = Utils.findOptionalViewAsType(source, R.id.mBgView, "field 'mBgView'", ImageView.class);
    target.mRefreshReylerView = Utils.findOptionalViewAsType(source, R.id.mRecycleView, "field 'mRefreshReylerView'", PullToRefreshRecyclerView.class);
    target.layout = Utils.findOptionalViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.mEditText = Utils.findOptionalViewAsType(source, R.id.mEditText, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mSearchTv, "field 'mSearchTv' and method 'onViewClicked'");
    target.mSearchTv = Utils.findRequiredViewAsType(view, R.id.mSearchTv, "field 'mSearchTv'", TextView.class);
    unbindSearchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSearch = Utils.findOptionalViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemListActivity target = this.target;
    // The target reference is cleared right after this check, so a second unbind call fails here
    // instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backCan = null;
    target.mRightTv = null;
    target.mBgView = null;
    target.mRefreshReylerView = null;
    target.layout = null;
    target.mEditText = null;
    target.mSearchTv = null;
    target.llSearch = null;

    // Removing the listeners drops their captured references to the activity, so the views no
    // longer keep it reachable.
    unbindBackCanView.setOnClickListener(null);
    unbindBackCanView = null;
    unbindRightTvView.setOnClickListener(null);
    unbindRightTvView = null;
    unbindSearchTvView.setOnClickListener(null);
    unbindSearchTvView = null;
  }
}
