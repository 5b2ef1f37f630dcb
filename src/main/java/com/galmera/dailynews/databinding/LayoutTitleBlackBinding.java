/*
 * Declares the views of the black title bar and the factories that create it from
 * layout_title_black. The bar holds a back icon inside its own container and a title text, all
 * inside the root LinearLayout. Nothing is bound to data, so a caller sets the title and listeners
 * through these fields directly.
 */
package com.galmera.dailynews.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class LayoutTitleBlackBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.LinearLayout backCan;
    /**
     * This is the root view of the bar, not a child of it.
     */
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final android.widget.TextView titleTv;

    /**
     * Only assigns the views; the title bar has no data variables or observed fields of its own.
     */
    protected LayoutTitleBlackBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView back
        , android.widget.LinearLayout backCan
        , android.widget.LinearLayout linearLayout
        , android.widget.TextView titleTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.backCan = backCan;
        this.linearLayout = linearLayout;
        this.titleTv = titleTv;
    }
    /**
     * With attachToRoot false, adding the bar to a parent is left to the caller.
     */
    @NonNull
    public static LayoutTitleBlackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutTitleBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutTitleBlackBinding)android.databinding.DataBindingUtil.inflate(inflater, com.galmera.dailynews.R.layout.layout_title_black, viewGroup, z, bindingComponent);
    }
    @NonNull
    public static LayoutTitleBlackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes no parent, so no layout parameters are taken from one.
     */
    @NonNull
    public static LayoutTitleBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutTitleBlackBinding)android.databinding.DataBindingUtil.inflate(inflater, com.galmera.dailynews.R.layout.layout_title_black, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from layout_title_black.
     */
    public static LayoutTitleBlackBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTitleBlackBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutTitleBlackBinding)bind(bindingComponent, view, com.galmera.dailynews.R.layout.layout_title_black);
    }
}
