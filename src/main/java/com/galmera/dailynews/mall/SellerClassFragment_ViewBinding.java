/*
 * Connects SellerClassFragment's fields to views in the fragment's inflated layout and routes
 * clicks on two of them to onViewClicked. Each id is looked up in the given source view and cast
 * to the field's declared type. The two click views are kept in fields so unbind can remove their
 * listeners after nulling the fragment's fields, and unbind throws if called again once target is
 * cleared.
 */
package com.galmera.dailynews.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SellerClassFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which doubles as the already-unbound check.
     */
    private SellerClassFragment target;

    /**
     * This field and the next keep the click-bound views so unbind can detach their listeners.
     */
    private View view2131296419;

    private View view2131298112;

    @UiThread
    public SellerClassFragment_ViewBinding(final SellerClassFragment target, View source) {
        this.target = target;

        target.mClassRecylerView = Utils.findRequiredViewAsType(source, R.id.mClassRecylerView, "field 'mClassRecylerView'", RecyclerView.class);
        target.mDetailRecylerView = Utils.findRequiredViewAsType(source, R.id.mDetailRecylerView, "field 'mDetailRecylerView'", PullToRefreshRecyclerView.class);

        View view;
        // The same view fills animationTopLeft and receives the click binding.
        view = Utils.findRequiredView(source, R.id.animation_top_left, "field 'animationTopLeft' and method 'onViewClicked'");
        target.animationTopLeft = Utils.castView(view, R.id.animation_top_left, "field 'animationTopLeft'", ImageView.class);
        view2131296419 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The local view variable is reused for the second click view after the first has been
        // stored.
        view = Utils.findRequiredView(source, R.id.ll_refrash, "field 'llRefrash' and method 'onViewClicked'");
        target.llRefrash = Utils.castView(view, R.id.ll_refrash, "field 'llRefrash'", RelativeLayout.class);
        view2131298112 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a listener are tracked only through the fragment's own field.
        target.mainRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_RecyclerView, "field 'mainRecyclerView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SellerClassFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClassRecylerView = null;
        target.mDetailRecylerView = null;
        target.animationTopLeft = null;
        target.llRefrash = null;
        target.mainRecyclerView = null;

        // Removing the listeners releases the anonymous listeners' captured reference to the
        // fragment from both views.
        view2131296419.setOnClickListener(null);
        view2131296419 = null;
        view2131298112.setOnClickListener(null);
        view2131298112 = null;
    }
}
