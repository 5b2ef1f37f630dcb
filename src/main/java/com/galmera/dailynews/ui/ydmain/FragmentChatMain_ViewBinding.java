/*
 * Connects a FragmentChatMain to its inflated layout using ButterKnife. The constructor looks up
 * each view in source by resource id and stores it in the matching field of target. It also
 * attaches click listeners to six of those views, and each listener forwards to target.click.
 * unbind reverses this by clearing the fields and detaching the listeners. Create one binding per
 * inflated view on the UI thread, and call unbind once, before the fragment or the view is
 * discarded.
 */
package com.galmera.dailynews.ui.ydmain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentChatMain_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets this to null, and that null is how a
   * cleared binding is detected.
   */
  private FragmentChatMain target;

  /**
   * Holds the clickable view separately from target.rl_back, so unbind can still remove its
   * listener. The other ClickView fields do the same for their views.
   */
  private View rlBackClickView;

  private View tvTitleClickView;

  private View tvAddressClickView;

  private View tvWorkClickView;

  private View mSearchImgClickView;

  private View mAddImgClickView;

  @UiThread
  public FragmentChatMain_ViewBinding(final FragmentChatMain target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing from source or the view is not a FrameLayout.
    // A layout mismatch therefore fails at bind time rather than showing up later as a null.
    target.mFragment = Utils.findRequiredViewAsType(source, R.id.mFragment, "field 'mFragment'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'click'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackClickView = view;
    // All six listeners call the same target.click, so click must tell the views apart by v. The
    // debouncing listener ignores a click that arrives before the re-enable posted by the previous
    // click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'click'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'click'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work, "field 'tv_work' and method 'click'");
    target.tv_work = Utils.castView(view, R.id.tv_work, "field 'tv_work'", TextView.class);
    tvWorkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.view_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view_1'");
    target.view_2 = Utils.findRequiredView(source, R.id.view_2, "field 'view_2'");
    target.view_3 = Utils.findRequiredView(source, R.id.view_3, "field 'view_3'");
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    target.ll_3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll_3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mSearchImg, "field 'mSearchImg' and method 'click'");
    target.mSearchImg = Utils.castView(view, R.id.mSearchImg, "field 'mSearchImg'", ImageView.class);
    mSearchImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAddImg, "field 'mAddImg' and method 'click'");
    target.mAddImg = Utils.castView(view, R.id.mAddImg, "field 'mAddImg'", ImageView.class);
    mAddImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentChatMain target = this.target;
    // A second call throws, because this.target is nulled on the next line. The local copy still
    // lets the fields below be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFragment = null;
    target.rl_back = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.tv_work = null;
    target.view_1 = null;
    target.view_2 = null;
    target.view_3 = null;
    target.ll_1 = null;
    target.ll_2 = null;
    target.ll_3 = null;
    target.mSearchImg = null;
    target.mAddImg = null;

    // Each anonymous listener captures target, so detaching it stops the view from keeping the
    // fragment reachable.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    tvTitleClickView.setOnClickListener(null);
    tvTitleClickView = null;
    tvAddressClickView.setOnClickListener(null);
    tvAddressClickView = null;
    tvWorkClickView.setOnClickListener(null);
    tvWorkClickView = null;
    mSearchImgClickView.setOnClickListener(null);
    mSearchImgClickView = null;
    mAddImgClickView.setOnClickListener(null);
    mAddImgClickView = null;
  }
}
