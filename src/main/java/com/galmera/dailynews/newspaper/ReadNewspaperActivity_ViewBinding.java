/*
 * Binds the six annotated views of ReadNewspaperActivity to its fields and routes their clicks to
 * its back and click methods, and unbind undoes all of it. The constructor looks up each view
 * under the given root, stores it both in the activity and in a private view field, and attaches a
 * debouncing listener. unbind uses those private fields to detach the listeners, then clears the
 * activity's references. Binding and unbinding each run once, in that order.
 */
package com.galmera.dailynews.newspaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReadNewspaperActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which also marks the binding as cleared.
     */
    private ReadNewspaperActivity target;

    /**
     * Each clicked view is kept here so unbind can remove its listener even after the activity's
     * fields are cleared.
     */
    private View view2131297511;
    private View view2131297549;
    private View view2131297458;
    private View view2131300150;
    private View view2131297565;
    private View view2131300504;
    private View view2131297342;

    @UiThread
    public ReadNewspaperActivity_ViewBinding(ReadNewspaperActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReadNewspaperActivity_ViewBinding(final ReadNewspaperActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent under source, naming the field and method
        // in its message; castView then checks that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.img_share, "field 'img_share' and method 'back'");
        target.img_share = Utils.castView(view, R.id.img_share, "field 'img_share'", ImageView.class);
        view2131297565 = view;
        // The debouncing listener ignores clicks that arrive before it re-enables itself on the
        // main thread, so a quick double tap reaches back once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_left, "field 'img_left' and method 'click'");
        target.img_left = Utils.castView(view, R.id.img_left, "field 'img_left'", ImageView.class);
        view2131297511 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_center, "field 'img_center' and method 'click'");
        target.img_center = Utils.castView(view, R.id.img_center, "field 'img_center'", ImageView.class);
        view2131297458 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_right, "field 'img_right' and method 'click'");
        target.img_right = Utils.castView(view, R.id.img_right, "field 'img_right'", ImageView.class);
        view2131297549 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'back'");
        target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        view2131300504 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_down, "field 'tv_down' and method 'click'");
        target.tv_down = Utils.castView(view, R.id.tv_down, "field 'tv_down'", TextView.class);
        view2131300150 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // image_left has no field in the activity, only a click route to back.
        view = Utils.findRequiredView(source, R.id.image_left, "method 'back'");
        view2131297342 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadNewspaperActivity target = this.target;
        // A second unbind fails at once instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_share = null;
        target.img_left = null;
        target.img_center = null;
        target.img_right = null;
        target.tv_title = null;
        target.tv_down = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        view2131297511.setOnClickListener(null);
        view2131297511 = null;
        view2131297549.setOnClickListener(null);
        view2131297549 = null;
        view2131297458.setOnClickListener(null);
        view2131297458 = null;
        view2131300150.setOnClickListener(null);
        view2131300150 = null;
        view2131297565.setOnClickListener(null);
        view2131297565 = null;
        view2131300504.setOnClickListener(null);
        view2131300504 = null;
        view2131297342.setOnClickListener(null);
        view2131297342 = null;
    }
}
