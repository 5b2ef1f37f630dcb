/*
 * Holds final references to the views of activity_sports_history (a history RecyclerView, a
 * user-name TextView and a circular user image) plus the included black title bar as a nested
 * binding. It offers static factories that inflate the layout or bind an existing view tree
 * through DataBindingUtil. A subclass supplies the views through the protected constructor, which
 * stores them and registers titleLayout as a contained binding, and the factories cast each result
 * to this type.
 */
package com.galmera.dailynews.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.shapeimageview.CircularImageView;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;

public abstract class ActivitySportsHistoryBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView sportHistoryList;
    @NonNull
    public final TextView sportsHistoryUseName;
    @NonNull
    public final CircularImageView sportsHistoryUserImg;
    /**
     * Uses the same LayoutTitleBlackBinding type as the audio detail screen, so both screens reach
     * their title bar views through the same fields.
     */
    @NonNull
    public final LayoutTitleBlackBinding titleLayout;

    /**
     * Parameter order must match the order in which a subclass passes its views; a swapped pair of
     * same-typed arguments compiles but binds the wrong view.
     */
    protected ActivitySportsHistoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView sportHistoryList, TextView sportsHistoryUseName, CircularImageView sportsHistoryUserImg,
        LayoutTitleBlackBinding titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sportHistoryList = sportHistoryList;
        this.sportsHistoryUseName = sportsHistoryUseName;
        this.sportsHistoryUserImg = sportsHistoryUserImg;
        this.titleLayout = titleLayout;
        // Runs after the assignment so it receives the included binding and not null.
        setContainedBinding(this.titleLayout);
    }
    @NonNull
    public static ActivitySportsHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass DataBindingUtil.getDefaultComponent() as the default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySportsHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySportsHistoryBinding)DataBindingUtil.inflate(inflater, R.layout.activity_sports_history, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so no parent layout parameters apply to the
     * root view.
     */
    @NonNull
    public static ActivitySportsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySportsHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySportsHistoryBinding)DataBindingUtil.inflate(inflater, R.layout.activity_sports_history, null, false, bindingComponent);
    }
    public static ActivitySportsHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an existing view tree, which should come from activity_sports_history; the layout id
     * passed here selects the binding type, and the result is cast to this class.
     */
    public static ActivitySportsHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySportsHistoryBinding)bind(bindingComponent, view, R.layout.activity_sports_history);
    }
}
