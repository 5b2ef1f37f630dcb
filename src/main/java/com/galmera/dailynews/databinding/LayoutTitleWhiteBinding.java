/*
 * Holds typed handles to four views of the layout_title_white layout and static factories that
 * build them through the data binding library. Each overload without a component delegates to the
 * matching one that takes a component, passing the default component. The inflate variants create
 * a fresh view tree, and bind wraps a view tree that is already inflated. The view fields are
 * final and are set once, from the constructor's arguments.
 */
package com.galmera.dailynews.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmera.dailynews.R;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;

public abstract class LayoutTitleWhiteBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final LinearLayout backCan;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView titleTv;
    /**
     * localFieldCount goes to ViewDataBinding unchanged, and each view argument is stored as given
     * in its final field.
     */
    protected LayoutTitleWhiteBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView back, LinearLayout backCan, LinearLayout linearLayout, TextView titleTv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.backCan = backCan;
        this.linearLayout = linearLayout;
        this.titleTv = titleTv;
    }
    @NonNull
    public static LayoutTitleWhiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component so that every inflate path ends in one of the overloads
        // that takes a component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutTitleWhiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate returns a ViewDataBinding, so the cast depends on
        // R.layout.layout_title_white producing this binding type.
        return (LayoutTitleWhiteBinding) DataBindingUtil.inflate(inflater, R.layout.layout_title_white,
                root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutTitleWhiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutTitleWhiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the returned root is not attached anywhere,
        // and LayoutInflater applies no parent layout params to it.
        return (LayoutTitleWhiteBinding) DataBindingUtil.inflate(inflater, R.layout.layout_title_white,
                null, false, bindingComponent);
    }
    public static LayoutTitleWhiteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTitleWhiteBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Uses ViewDataBinding's bind with the layout id, so the view must come from
        // layout_title_white.
        return (LayoutTitleWhiteBinding)bind(bindingComponent, view, R.layout.layout_title_white);
    }
}
