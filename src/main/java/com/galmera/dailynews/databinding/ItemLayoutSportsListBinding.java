/*
 * Declares the views of one sports list row together with the row's SportBean data variable. The
 * views are a round image, a rank shown as text and as an image, a name and a step count. inflate
 * creates the row from item_layout_sports_list and bind wraps an existing row view; both return
 * the concrete subclass. Callers then pass the row's data through setData, which the subclass
 * turns into a rebind, and getData returns whatever was last set.
 */
package com.galmera.dailynews.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.databinding.Bindable;

public abstract class ItemLayoutSportsListBinding extends ViewDataBinding {
    @NonNull
    public final com.galmera.dailynews.ui.shapeimageview.CircularImageView sportsListItemImg;
    @NonNull
    public final android.widget.TextView sportsListItemName;
    @NonNull
    public final android.widget.TextView sportsListItemNum;
    @NonNull
    public final android.widget.ImageView sportsListItemNumImg;
    @NonNull
    public final android.widget.TextView sportsListItemSteps;
    /**
     * Marked Bindable, so notifyPropertyChanged for this property reaches observers; null until
     * setData is first called.
     */
    @Bindable
    protected com.galmera.dailynews.sport.SportBean mData;
    protected ItemLayoutSportsListBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , com.galmera.dailynews.ui.shapeimageview.CircularImageView sportsListItemImg
        , android.widget.TextView sportsListItemName
        , android.widget.TextView sportsListItemNum
        , android.widget.ImageView sportsListItemNumImg
        , android.widget.TextView sportsListItemSteps
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sportsListItemImg = sportsListItemImg;
        this.sportsListItemName = sportsListItemName;
        this.sportsListItemNum = sportsListItemNum;
        this.sportsListItemNumImg = sportsListItemNumImg;
        this.sportsListItemSteps = sportsListItemSteps;
    }
    /**
     * The implementation stores the value, marks it dirty and schedules a rebind; null is accepted
     * and shows an empty row.
     */
    public abstract void setData(@Nullable com.galmera.dailynews.sport.SportBean Data);
    @Nullable
    public com.galmera.dailynews.sport.SportBean getData() {
        return mData;
    }
    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the row
     * itself.
     */
    @NonNull
    public static ItemLayoutSportsListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLayoutSportsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemLayoutSportsListBinding)android.databinding.DataBindingUtil.inflate(inflater, com.galmera.dailynews.R.layout.item_layout_sports_list, viewGroup, z, bindingComponent);
    }
    @NonNull
    public static ItemLayoutSportsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes no parent, so the row gets no parent layout parameters until it is added somewhere.
     */
    @NonNull
    public static ItemLayoutSportsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemLayoutSportsListBinding)android.databinding.DataBindingUtil.inflate(inflater, com.galmera.dailynews.R.layout.item_layout_sports_list, null, false, bindingComponent);
    }
    /**
     * For a row view already inflated from item_layout_sports_list.
     */
    public static ItemLayoutSportsListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemLayoutSportsListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemLayoutSportsListBinding)bind(bindingComponent, view, com.galmera.dailynews.R.layout.item_layout_sports_list);
    }
}
