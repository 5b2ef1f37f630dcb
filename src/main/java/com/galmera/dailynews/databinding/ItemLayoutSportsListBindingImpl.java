/*
 * Fills one sports list row from a SportBean: the name text shows data.nickName and the steps text
 * shows data.steps as a decimal string. setData stores the bean, sets dirty bit 0x1, announces the
 * change and schedules a rebind. executeBindings later reads the bean once and writes both texts.
 * The row's image, rank text and rank image are only mapped into fields and never set here. Dirty
 * bits are set only by setData and invalidateAll.
 */
package com.galmera.dailynews.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import android.databinding.adapters.TextViewBindingAdapter;

public class ItemLayoutSportsListBindingImpl extends ItemLayoutSportsListBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes; slots 1 and 2 (name and steps) carry bound expressions and are found by
        // tag, slots 3 to 5 by id, and slot 0 is the root.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galmera.dailynews.R.id.sportsListItemNumImg, 3);
        sViewsWithIds.put(com.galmera.dailynews.R.id.sportsListItemNum, 4);
        sViewsWithIds.put(com.galmera.dailynews.R.id.sportsListItemImg, 5);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ItemLayoutSportsListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemLayoutSportsListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: the bean is a plain variable, so changes inside it are not seen until
        // setData runs again.
        super(bindingComponent, root, 0
            , (com.galmera.dailynews.ui.shapeimageview.CircularImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The two text views were found by their binding tags, which are cleared here.
        this.sportsListItemName.setTag(null);
        this.sportsListItemSteps.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and 0x1 the data bit; executeBindings acts when
                // either is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the "data" variable
        if (1 == variableId) {
            // A value of another type under id 1 fails this cast with a ClassCastException; any
            // other id returns false.
            setData((com.galmera.dailynews.sport.SportBean) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.galmera.dailynews.sport.SportBean Data) {
        // The field is written before the flag is set, so the rebind reads the new bean.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 1 is the data property, the same id setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataNickName = null;
        java.lang.String dataStepsItString = null;
        int dataSteps = 0;
        com.galmera.dailynews.sport.SportBean data = mData;

        // Mask 0x3 covers the data bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, steps stays 0 and the name stays null, so the row shows an
                // empty name and "0"; a bean with 1234 steps shows "1234".
                if (data != null) {
                    // read data.steps
                    dataSteps = data.getSteps();
                    // read data.nickName
                    dataNickName = data.getNickName();
                }


                // read String.valueOf(data.steps)
                dataStepsItString = java.lang.String.valueOf(dataSteps);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves a view untouched when the new text equals the
            // current one.
            TextViewBindingAdapter.setText(this.sportsListItemName, dataNickName);
            TextViewBindingAdapter.setText(this.sportsListItemSteps, dataStepsItString);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
