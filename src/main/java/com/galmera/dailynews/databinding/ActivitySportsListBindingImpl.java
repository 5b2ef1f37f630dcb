/*
 * Concrete binding for the sports ranking screen. The root LinearLayout holds a banner with the
 * white title bar included, a data area with one included sports list item, two status views, a
 * top-entry block with image, name and hint, and the list. mapBindings fills a twelve-slot array
 * from the include table and the id table, and the constructor passes the slots to the parent
 * fields. Two observed fields, the item binding as id 0 and the title binding as id 1, report
 * changes through onFieldChange, which sets dirty bits. executeBindings clears the bits and
 * rebinds both children, and nothing in this layout itself is bound to values.
 */
package com.galmera.dailynews.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import android.arch.lifecycle.LifecycleOwner;

public class ActivitySportsListBindingImpl extends ActivitySportsListBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 (banner) contains the title include at slot 5 and slot 2 (dataLayout) contains
        // the item include at slot 6; slots 3, 4 and 7 to 11 come from the id table below, and
        // slot 0 is the root.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"layout_title_white"},
            new int[] {5},
            new int[] {com.galmera.dailynews.R.layout.layout_title_white});
        sIncludes.setIncludes(2, 
            new String[] {"item_layout_sports_list"},
            new int[] {6},
            new int[] {com.galmera.dailynews.R.layout.item_layout_sports_list});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galmera.dailynews.R.id.no_data, 3);
        sViewsWithIds.put(com.galmera.dailynews.R.id.network_error, 4);
        sViewsWithIds.put(com.galmera.dailynews.R.id.sportsListTopLayout, 7);
        sViewsWithIds.put(com.galmera.dailynews.R.id.sportsListTop1Img, 8);
        sViewsWithIds.put(com.galmera.dailynews.R.id.sportsListTop1Name, 9);
        sViewsWithIds.put(com.galmera.dailynews.R.id.sportsListTop1Hint, 10);
        sViewsWithIds.put(com.galmera.dailynews.R.id.sportsList, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySportsListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySportsListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: id 0 is sportsMyData and id 1 is titleLayout, the order onFieldChange
        // switches on; slots 4 and 3 go to networkError and noData in that order.
        super(bindingComponent, root, 2
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.galmera.dailynews.ui.shapeimageview.CircularImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (com.galmera.dailynews.databinding.ItemLayoutSportsListBinding) bindings[6]
            , (com.galmera.dailynews.databinding.LayoutTitleWhiteBinding) bindings[5]
            );
        // banner, dataLayout and the root were found by tag, so their tags are cleared before
        // setRootTag links the root to this binding.
        this.banner.setTag(null);
        this.dataLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 item change, 0x2 title change, 0x4 invalidate all; assignment
                // drops whatever bits were set before.
                mDirtyFlags = 0x4L;
        }
        // Each included binding keeps separate flags and must be invalidated on its own.
        titleLayout.invalidateAll();
        sportsMyData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the title first, then the item; either one pending makes the whole screen
        // pending.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (sportsMyData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared here, so every id reports true and nothing is stored; item
        // data goes to sportsMyData directly.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed on so both included bindings share this screen's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        sportsMyData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a change from the title binding arrives as localFieldId 1 with fieldId 0 and
        // sets 0x2; any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSportsMyData((com.galmera.dailynews.databinding.ItemLayoutSportsListBinding) object, fieldId);
            case 1 :
                return onChangeTitleLayout((com.galmera.dailynews.databinding.LayoutTitleWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSportsMyData(com.galmera.dailynews.databinding.ItemLayoutSportsListBinding SportsMyData, int fieldId) {
        // field id 0 marks a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 marks the item binding as changed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.galmera.dailynews.databinding.LayoutTitleWhiteBinding TitleLayout, int fieldId) {
        // Only fieldId 0 counts; other property ids from the title binding are ignored and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        // The flags only need clearing here; both children are rebound, title then item, whatever
        // bits were set.
        executeBindingsOn(titleLayout);
        executeBindingsOn(sportsMyData);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
