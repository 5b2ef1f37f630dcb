/*
 * Binds the container and bottom menu of NewsWorkMainActivity_ from a view tree, searching the
 * window's decor view by default. Each lookup throws if its id is missing or the view has the
 * wrong type. unbind nulls both fields and may run only once; a second call throws
 * IllegalStateException.
 */
package com.galmera.dailynews.newswork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.ellalin.widget.BottomLayout;
import com.galmera.dailynews.R;

import butterknife.internal.Utils;

public class NewsWorkMainActivity__ViewBinding implements Unbinder {
  private NewsWorkMainActivity_ target;

  @UiThread
  public NewsWorkMainActivity__ViewBinding(NewsWorkMainActivity_ target) {
    // The decor view spans the whole window, so the activity's content layout must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsWorkMainActivity__ViewBinding(NewsWorkMainActivity_ target, View source) {
    this.target = target;

    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'bottomMenu'", BottomLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsWorkMainActivity_ target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
    target.bottomMenu = null;
  }
}
