/*
 * Assigns ObjectTestActivity's annotated fields from views found under a root view. The image and
 * the second bottom text get debouncing click listeners that forward to target.onViewClicked.
 * unbind reverses this: it nulls every field, removes both listeners, and drops the target so a
 * second unbind fails.
 */
package com.galmera.dailynews.author;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ObjectTestActivity_ViewBinding implements Unbinder {
  private ObjectTestActivity target;

  private View view2131297420;

  private View view2131296869;

  @UiThread
  public ObjectTestActivity_ViewBinding(ObjectTestActivity target) {
    // Uses the activity window's decor view as the root, so it must run after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ObjectTestActivity_ViewBinding(final ObjectTestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description string names
    // the field and method that needed it and appears in that error.
    view = Utils.findRequiredView(source, R.id.imageview, "field 'imageview' and method 'onViewClicked'");
    target.imageview = Utils.castView(view, R.id.imageview, "field 'imageview'", ImageView.class);
    // The view is stored so unbind can remove its click listener later.
    view2131297420 = view;
    // The debouncing listener drops clicks that arrive right after one it has accepted, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    // findRequiredViewAsType both finds the view and checks its type, and throws when either step
    // fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);

    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);

    target.countryBottomTxt1 = Utils.findRequiredViewAsType(source, R.id.country_bottom_txt1, "field 'countryBottomTxt1'", TextView.class);

    view = Utils.findRequiredView(source, R.id.country_bottom_txt2, "field 'countryBottomTxt2' and method 'onViewClicked'");
    target.countryBottomTxt2 = Utils.castView(view, R.id.country_bottom_txt2, "field 'countryBottomTxt2'", TextView.class);
    // Kept, like view2131297420, so unbind can detach this listener.
    view2131296869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    target.countryBottomTxt3 = Utils.findRequiredViewAsType(source, R.id.country_bottom_txt3, "field 'countryBottomTxt3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ObjectTestActivity target = this.target;
    // target is cleared before anything else is released, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageview = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.tabLayout = null;
    target.appBar = null;
    target.viewPager = null;
    target.countryBottomTxt1 = null;
    target.countryBottomTxt2 = null;
    target.countryBottomTxt3 = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reach it.
    view2131297420.setOnClickListener(null);
    view2131297420 = null;
    view2131296869.setOnClickListener(null);
    view2131296869 = null;
  }
}
