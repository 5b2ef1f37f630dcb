/*
 * Declares the view fields for the sports ranking screen and the static factories that create them
 * from layout activity_sports_list. Callers get an instance from inflate, which builds a new view
 * tree, or from bind, which wraps an existing one. Both go through DataBindingUtil, which returns
 * the concrete subclass whose constructor fills these fields. The two included layouts, the white
 * title bar and one sports list item row, are held as child bindings registered with this one. The
 * views are assigned once in the constructor and never change afterwards.
 */
package com.galmera.dailynews.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ActivitySportsListBinding extends ViewDataBinding {
    @NonNull
    public final android.support.constraint.ConstraintLayout banner;
    @NonNull
    public final android.widget.LinearLayout dataLayout;
    /**
     * Typed as a plain View, so only View methods such as setVisibility are available without a
     * cast; the same holds for noData.
     */
    @NonNull
    public final android.view.View networkError;
    @NonNull
    public final android.view.View noData;
    @NonNull
    public final android.support.v7.widget.RecyclerView sportsList;
    @NonNull
    public final android.widget.TextView sportsListTop1Hint;
    @NonNull
    public final com.galmera.dailynews.ui.shapeimageview.CircularImageView sportsListTop1Img;
    @NonNull
    public final android.widget.TextView sportsListTop1Name;
    @NonNull
    public final android.widget.LinearLayout sportsListTopLayout;
    /**
     * An included item row with its own data variable; this binding never sets it, so the caller
     * must call setData on it.
     */
    @NonNull
    public final com.galmera.dailynews.databinding.ItemLayoutSportsListBinding sportsMyData;
    @NonNull
    public final com.galmera.dailynews.databinding.LayoutTitleWhiteBinding titleLayout;

    protected ActivitySportsListBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.support.constraint.ConstraintLayout banner
        , android.widget.LinearLayout dataLayout
        , android.view.View networkError
        , android.view.View noData
        , android.support.v7.widget.RecyclerView sportsList
        , android.widget.TextView sportsListTop1Hint
        , com.galmera.dailynews.ui.shapeimageview.CircularImageView sportsListTop1Img
        , android.widget.TextView sportsListTop1Name
        , android.widget.LinearLayout sportsListTopLayout
        , com.galmera.dailynews.databinding.ItemLayoutSportsListBinding sportsMyData
        , com.galmera.dailynews.databinding.LayoutTitleWhiteBinding titleLayout
    ) {
        // _localFieldCount sizes the table of observed fields; the subclass passes 2, one per
        // included binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.dataLayout = dataLayout;
        this.networkError = networkError;
        this.noData = noData;
        this.sportsList = sportsList;
        this.sportsListTop1Hint = sportsListTop1Hint;
        this.sportsListTop1Img = sportsListTop1Img;
        this.sportsListTop1Name = sportsListTop1Name;
        this.sportsListTopLayout = sportsListTopLayout;
        this.sportsMyData = sportsMyData;
        // Registering each child makes this binding its container, so rebind requests from the
        // child are routed through this binding.
        setContainedBinding(this.sportsMyData);
        this.titleLayout = titleLayout;
        setContainedBinding(this.titleLayout);
    }
    /**
     * With attachToRoot true the new tree is added to root; with false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ActivitySportsListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass android.databinding.DataBindingUtil.getDefaultComponent() in its place.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * z has the same meaning as attachToRoot in the overload above.
     */
    @NonNull
    public static ActivitySportsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivitySportsListBinding)android.databinding.DataBindingUtil.inflate(inflater, com.galmera.dailynews.R.layout.activity_sports_list, viewGroup, z, bindingComponent);
    }
    @NonNull
    public static ActivitySportsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent is given, so the root is not attached and takes no layout parameters from a
     * parent.
     */
    @NonNull
    public static ActivitySportsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivitySportsListBinding)android.databinding.DataBindingUtil.inflate(inflater, com.galmera.dailynews.R.layout.activity_sports_list, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from activity_sports_list instead of inflating a new one.
     */
    public static ActivitySportsListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySportsListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivitySportsListBinding)bind(bindingComponent, view, com.galmera.dailynews.R.layout.activity_sports_list);
    }
}
