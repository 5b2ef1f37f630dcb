/*
 * Concrete binding for activity_audio_detail. Static tables place the included title layout in
 * slot 1 and each id-bearing view in slots 2 to 20; mapBindings fills a 21-slot array from the
 * view tree, and the private constructor casts those slots into the parent's fields. The only
 * binding work is refreshing the nested title binding. A long of dirty flags, guarded by
 * synchronizing on this, records pending work: 0x2 after a full invalidate and 0x1 when the title
 * binding reports a change, and executeBindings clears it before delegating to titleLayout.
 */
package com.galmera.dailynews.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galmera.dailynews.R;

import android.databinding.DataBindingComponent;
import android.arch.lifecycle.LifecycleOwner;

public class ActivityAudioDetailBindingImpl extends ActivityAudioDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 slots: 0 for the root ConstraintLayout, 1 for the included title binding, and 2
        // through 20 for the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // Index 0 is the view that holds the include; its layout_title_black binding is placed in
        // bindings[1].
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_black"},
            new int[] {1},
            new int[] { com.galmera.dailynews.R.layout.layout_title_black});
        // Each id maps to the array slot the private constructor reads, so changing a number here
        // means changing the matching cast index too: for example, R.id.audioDeatilPlay maps to 13
        // and is read as bindings[13] into the CheckBox parameter.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dataLayout, 2);
        sViewsWithIds.put(R.id.audioDetailCoverImg, 3);
        sViewsWithIds.put(R.id.llLayout, 4);
        sViewsWithIds.put(R.id.audioDetailTitleTxt, 5);
        sViewsWithIds.put(R.id.audioDetailFromTxt, 6);
        sViewsWithIds.put(R.id.audioDetailNameTxt, 7);
        sViewsWithIds.put(R.id.img1, 8);
        sViewsWithIds.put(R.id.audioDetailListenNumTxt, 9);
        sViewsWithIds.put(R.id.audioDetailPlayTimeTxt, 10);
        sViewsWithIds.put(R.id.audioDetailSeekbar, 11);
        sViewsWithIds.put(R.id.audioDetailTotalTimeTxt, 12);
        sViewsWithIds.put(R.id.audioDeatilPlay, 13);
        sViewsWithIds.put(R.id.audioDetailOpen, 14);
        sViewsWithIds.put(R.id.audioDetailPograms, 15);
        sViewsWithIds.put(R.id.audioDetailIntroTxt, 16);
        sViewsWithIds.put(R.id.audioDetailComments, 17);
        sViewsWithIds.put(R.id.noCommentsData, 18);
        sViewsWithIds.put(R.id.audioDetailEdit, 19);
        sViewsWithIds.put(R.id.audioDetailSendComment, 20);
    }
    /**
     * Root view from slot 0, kept privately because the parent class declares no field for it.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityAudioDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 21-element array by the tables above, and the private
        // constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityAudioDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields, matching the single case handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[13]
            , (com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (com.galmera.dailynews.databinding.LayoutTitleBlackBinding) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tag that was read while mapping, then setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first binding pass, including the title layout's, because this replaces the
        // all-ones initial flag value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so 0x2 replaces any pending bits. titleLayout is
                // invalidated separately because it keeps its own flags.
                mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work means dirty bits here or pending bindings in the nested title binding;
            // either one is enough.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variable id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down explicitly so the included title binding observes the same lifecycle owner
        // as this one.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the titleLayout slot; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.galmera.dailynews.databinding.LayoutTitleBlackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(LayoutTitleBlackBinding TitleLayout, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and schedules work; any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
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
            // Read and cleared under the lock, so any flag set after this point survives for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the nested title binding's pending updates, which is all the work this binding
        // does.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
