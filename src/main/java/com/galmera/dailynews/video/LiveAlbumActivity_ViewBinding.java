/*
 * Binds the album screen's views to fields of a LiveAlbumActivity and routes taps on the back
 * image to the activity's onViewClicked. One constructor looks each view up in a given root view,
 * and the other uses the activity window's decor view as that root. unbind reverses the work by
 * nulling every bound field and detaching the back click listener, and it may run only once per
 * binding.
 */
package com.galmera.dailynews.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LiveAlbumActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind runs. A null value afterwards marks the binding as already cleared.
   */
  private LiveAlbumActivity target;

  /**
   * Held only so unbind can detach the click listener set on it.
   */
  private View backView;

  @UiThread
  public LiveAlbumActivity_ViewBinding(LiveAlbumActivity target) {
    // The decor view is the window's top view, so every id in the activity's content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveAlbumActivity_ViewBinding(LiveAlbumActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout that lacks any of these views
    // fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores repeated taps in quick succession, so a double tap does not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
    target.item_superplayer = Utils.findRequiredViewAsType(source, R.id.item_superplayer, "field 'item_superplayer'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_see_loge = Utils.findRequiredViewAsType(source, R.id.img_see_loge, "field 'img_see_loge'", ImageView.class);
    target.tv_see_num_time = Utils.findRequiredViewAsType(source, R.id.tv_see_num_time, "field 'tv_see_num_time'", TextView.class);
    target.tv_title_album_look = Utils.findRequiredViewAsType(source, R.id.tv_title_album_look, "field 'tv_title_album_look'", TextView.class);
    target.recycler_album_look = Utils.findRequiredViewAsType(source, R.id.recycler_album_look, "field 'recycler_album_look'", RecyclerView.class);
    target.tv_title_album_old = Utils.findRequiredViewAsType(source, R.id.tv_title_album_old, "field 'tv_title_album_old'", TextView.class);
    target.recycler_album_old = Utils.findRequiredViewAsType(source, R.id.recycler_album_old, "field 'recycler_album_old'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveAlbumActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_title_top = null;
    target.item_superplayer = null;
    target.tv_title = null;
    target.img_see_loge = null;
    target.tv_see_num_time = null;
    target.tv_title_album_look = null;
    target.recycler_album_look = null;
    target.tv_title_album_old = null;
    target.recycler_album_old = null;

    // Clearing the listener drops the anonymous listener's captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
