/*
 * Connects WishWallDetailActivity_'s @BindView fields and click handler to its views. The
 * constructor looks up each id in source, assigns the fields, and attaches a
 * DebouncingOnClickListener to back_can, mHelpTaTv and btn_xinyuan_pj, each calling onViewClicked.
 * The clickable views are kept so unbind can remove their listeners after nulling the fields.
 * ButterKnife.bind(this) in the activity's onCreate reaches this class by its name.
 */
package com.galmera.dailynews.volunteer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.shapeimageview.HeartImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WishWallDetailActivity__ViewBinding implements Unbinder {
  private WishWallDetailActivity_ target;

  private View backCanView;

  private View mHelpTaView;

  private View btnXinyuanPjView;

  @UiThread
  public WishWallDetailActivity__ViewBinding(WishWallDetailActivity_ target) {
    // The decor view covers the whole window, so the lookups find the views placed by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WishWallDetailActivity__ViewBinding(final WishWallDetailActivity_ target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_can, "field 'backCan' and method 'onViewClicked'");
    target.backCan = Utils.castView(view, R.id.back_can, "field 'backCan'", LinearLayout.class);
    backCanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mHelpTaTv is both a field and a click source, so the same found view is cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.mHelpTaTv, "field 'mHelpTa' and method 'onViewClicked'");
    target.mHelpTa = Utils.castView(view, R.id.mHelpTaTv, "field 'mHelpTa'", TextView.class);
    mHelpTaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These are fields only, with no click handler, so they are found and cast without keeping a
    // separate view reference.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mCommontRecyler, "field 'recyclerView'", RecyclerView.class);
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.mHeadImg, "field 'mHeadImg'", HeartImageView.class);
    target.mWishNameTv = Utils.findRequiredViewAsType(source, R.id.mWishNameTv, "field 'mWishNameTv'", TextView.class);
    target.finishLayout = Utils.findRequiredViewAsType(source, R.id.xinyuan_ywc_layout, "field 'finishLayout'", LinearLayout.class);
    // btn_xinyuan_pj has no field in the activity; only its view is kept here, so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_xinyuan_pj, "method 'onViewClicked'");
    btnXinyuanPjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WishWallDetailActivity_ target = this.target;
    // Guards against unbinding twice: the first call clears target, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backCan = null;
    target.mHelpTa = null;
    target.recyclerView = null;
    target.mHeadImg = null;
    target.mWishNameTv = null;
    target.finishLayout = null;

    // Listeners are removed after the fields are cleared, so a debounced click arriving later no
    // longer reaches the activity.
    backCanView.setOnClickListener(null);
    backCanView = null;
    mHelpTaView.setOnClickListener(null);
    mHelpTaView = null;
    btnXinyuanPjView.setOnClickListener(null);
    btnXinyuanPjView = null;
  }
}
