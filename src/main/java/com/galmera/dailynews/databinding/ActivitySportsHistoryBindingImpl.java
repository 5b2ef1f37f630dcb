/*
 * Binds the sports history screen, whose root is a LinearLayout holding an included black title
 * bar, a round user image, a name label and a RecyclerView. The static tables tell mapBindings
 * where each view lands in a five-slot array. The private constructor hands those slots to the
 * parent fields, then invalidateAll marks everything dirty and schedules a rebind. Changes
 * reported by the included title binding arrive through onFieldChange and set a dirty bit.
 * executeBindings later clears the flags and rebinds the title binding; this layout sets no values
 * on its own views.
 */
package com.galmera.dailynews.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import android.arch.lifecycle.LifecycleOwner;

public class ActivitySportsHistoryBindingImpl extends ActivitySportsHistoryBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and its include of layout_title_black lands in slot 1, which is why
        // the array has five entries: 0 root, 1 include, 2 to 4 the id-mapped views.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_black"},
            new int[] {1},
            new int[] {com.galmera.dailynews.R.layout.layout_title_black});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galmera.dailynews.R.id.sportsHistoryUserImg, 2);
        sViewsWithIds.put(com.galmera.dailynews.R.id.sportsHistoryUseName, 3);
        sViewsWithIds.put(com.galmera.dailynews.R.id.sportHistoryList, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySportsHistoryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySportsHistoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the title binding is field 0, matching the
        // single case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.galmera.dailynews.ui.shapeimageview.CircularImageView) bindings[2]
            , (com.galmera.dailynews.databinding.LayoutTitleBlackBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings; setRootTag then ties the root view
        // to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and 0x1 the title-change bit; plain assignment
                // replaces the all-ones value the field held when the constructor body started.
                mDirtyFlags = 0x2L;
        }
        // The included title binding keeps its own dirty state, so it must be invalidated
        // separately.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, so a clean parent with a dirty title
        // still reports true.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared here, so nothing is stored and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.galmera.dailynews.databinding.LayoutTitleBlackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.galmera.dailynews.databinding.LayoutTitleBlackBinding TitleLayout, int fieldId) {
        // field id 0 marks a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 records the title change and stays set until executeBindings clears it.
                    mDirtyFlags |= 0x1L;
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
        // Only the included title binding is rebound; the captured flags select nothing else in
        // this layout.
        executeBindingsOn(titleLayout);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
