/*
 * ButterKnife binder for KnockRankActivity. The constructor looks up each required view by id
 * under the source view and writes it into the activity's package-private fields, then routes
 * clicks on rl_back to back(). unbind clears those fields and the listener, and it may run only
 * once.
 */
package com.galmera.dailynews.baoliao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class KnockRankActivity_ViewBinding implements Unbinder {
  private KnockRankActivity target;

  private View rlBackView;

  @UiThread
  public KnockRankActivity_ViewBinding(KnockRankActivity target) {
    // The window's decor view serves as the root, so every id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnockRankActivity_ViewBinding(final KnockRankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has the
    // wrong type, so the layout must contain each of these ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.civ_head_image = Utils.findRequiredViewAsType(source, R.id.civ_head_image, "field 'civ_head_image'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
    target.tv_allnum = Utils.findRequiredViewAsType(source, R.id.tv_allnum, "field 'tv_allnum'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    // The view is kept here only so that unbind can detach its listener, since the activity has no
    // field for it.
    rlBackView = view;
    // The debouncing listener drops further clicks until it re-enables itself, so a quick double
    // tap calls back() only once.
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
    KnockRankActivity target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.civ_head_image = null;
    target.tv_name = null;
    target.tv_money = null;
    target.tv_rank = null;
    target.tv_allnum = null;
    target.tv_title = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
