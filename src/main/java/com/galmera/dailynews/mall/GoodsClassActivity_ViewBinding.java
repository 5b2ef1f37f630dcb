/*
 * Binds the goods-category activity's views by id into its fields and sends taps on the back bar
 * and the refresh bar to the activity's onViewClicked. unbind reverses this by nulling those
 * fields and removing both click listeners. Each lookup is required, so a layout that lacks one of
 * the ids fails while binding rather than leaving a null field.
 */
package com.galmera.dailynews.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GoodsClassActivity_ViewBinding implements Unbinder {
  private GoodsClassActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back bar.
   */
  private View mBackLLClickView;

  /**
   * Kept only so unbind can detach the click listener from the refresh bar.
   */
  private View llRefrashClickView;

  @UiThread
  public GoodsClassActivity_ViewBinding(GoodsClassActivity target) {
    // Uses the window's decor view as the lookup root, so this only finds the views once the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsClassActivity_ViewBinding(final GoodsClassActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mBackLL, "field 'mBackLL' and method 'onViewClicked'");
    target.mBackLL = Utils.castView(view, R.id.mBackLL, "field 'mBackLL'", LinearLayout.class);
    mBackLLClickView = view;
    // Taps pass through the debouncing listener before reaching onViewClicked, which must tell the
    // two bars apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mClassRecylerView = Utils.findRequiredViewAsType(source, R.id.mClassRecylerView, "field 'mClassRecylerView'", RecyclerView.class);
    target.mDetailRecylerView = Utils.findRequiredViewAsType(source, R.id.mDetailRecylerView, "field 'mDetailRecylerView'", PullToRefreshRecyclerView.class);
    target.animationTopLeft = Utils.findRequiredViewAsType(source, R.id.animation_top_left, "field 'animationTopLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_refrash, "field 'llRefrash' and method 'onViewClicked'");
    target.llRefrash = Utils.castView(view, R.id.ll_refrash, "field 'llRefrash'", RelativeLayout.class);
    llRefrashClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field named mainRecyclerView is bound as a RelativeLayout, so the element with this id
    // in the layout must be one.
    target.mainRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_RecyclerView, "field 'mainRecyclerView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsClassActivity target = this.target;
    // Reading the target and then clearing it makes unbind work only once; a second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackLL = null;
    target.mClassRecylerView = null;
    target.mDetailRecylerView = null;
    target.animationTopLeft = null;
    target.llRefrash = null;
    target.mainRecyclerView = null;

    // Removing the listeners stops the views from holding callbacks into the activity once it is
    // unbound.
    mBackLLClickView.setOnClickListener(null);
    mBackLLClickView = null;
    llRefrashClickView.setOnClickListener(null);
    llRefrashClickView = null;
  }
}
