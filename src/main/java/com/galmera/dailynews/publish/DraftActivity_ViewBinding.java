/*
 * Assigns DraftActivity's layout views to its fields and routes clicks on back, tv_bj, all_select
 * and tv_delete to onViewClick. The constructor finds each id under source, failing if a required
 * view is missing or has the wrong type. It keeps the four clickable views so unbind can detach
 * their listeners. unbind clears every field and listener, and a second call throws
 * IllegalStateException.
 */
package com.galmera.dailynews.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.fastshape.MyTextView;
import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DraftActivity_ViewBinding implements Unbinder {
  private DraftActivity target;

  private View backView;
  private View tvBjView;
  private View allSelectView;
  private View tvDeleteView;

  @UiThread
  public DraftActivity_ViewBinding(DraftActivity target) {
    // Uses the activity's decor view as the search root, so it must run after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DraftActivity_ViewBinding(final DraftActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps so the same View can also receive a click
    // listener. The description string names the field and method when a lookup fails.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores further clicks until the previous one has been handled, so
    // a fast double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.backCan = Utils.findRequiredViewAsType(source, R.id.back_can, "field 'backCan'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bj, "field 'tvBj' and method 'onViewClick'");
    target.tvBj = Utils.castView(view, R.id.tv_bj, "field 'tvBj'", TextView.class);
    tvBjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.rvDraft = Utils.findRequiredViewAsType(source, R.id.rv_draft, "field 'rvDraft'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.all_select, "field 'allSelect' and method 'onViewClick'");
    target.allSelect = Utils.castView(view, R.id.all_select, "field 'allSelect'", MyTextView.class);
    allSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", MyTextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftActivity target = this.target;
    // target is nulled right after this check, so any later call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.backCan = null;
    target.title = null;
    target.tvBj = null;
    target.toolbar = null;
    target.rvDraft = null;
    target.allSelect = null;
    target.tvDelete = null;
    target.llBottom = null;

    // The anonymous listeners hold a reference to the activity, so removing them from the kept
    // views lets the activity be released.
    backView.setOnClickListener(null);
    backView = null;
    tvBjView.setOnClickListener(null);
    tvBjView = null;
    allSelectView.setOnClickListener(null);
    allSelectView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
