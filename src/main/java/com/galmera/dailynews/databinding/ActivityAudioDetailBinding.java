/*
 * Declares final references to the views of the activity_audio_detail layout, plus the included
 * black title bar as a nested binding, and offers static factories that inflate or bind that
 * layout. ActivityAudioDetailBindingImpl supplies the views: its constructor takes them from a
 * bindings array and passes them to the protected constructor here, which stores them and
 * registers titleLayout as a contained binding. Every inflate and bind overload ends in
 * DataBindingUtil with R.layout.activity_audio_detail; the forms without a component substitute
 * the default one, and the casts rely on that layout resolving to this binding type.
 */
package com.galmera.dailynews.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;

public abstract class ActivityAudioDetailBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox audioDeatilPlay;
    /**
     * A pull-to-refresh wrapper around a list, kept separate from audioDetailPograms, which is a
     * plain RecyclerView.
     */
    @NonNull
    public final PullToRefreshRecyclerView audioDetailComments;
    @NonNull
    public final ImageView audioDetailCoverImg;
    @NonNull
    public final EditText audioDetailEdit;
    @NonNull
    public final TextView audioDetailFromTxt;
    @NonNull
    public final TextView audioDetailIntroTxt;
    @NonNull
    public final TextView audioDetailListenNumTxt;
    @NonNull
    public final TextView audioDetailNameTxt;
    @NonNull
    public final TextView audioDetailOpen;
    @NonNull
    public final TextView audioDetailPlayTimeTxt;
    @NonNull
    public final RecyclerView audioDetailPograms;
    @NonNull
    public final SeekBar audioDetailSeekbar;
    @NonNull
    public final TextView audioDetailSendComment;
    @NonNull
    public final TextView audioDetailTitleTxt;
    @NonNull
    public final TextView audioDetailTotalTimeTxt;
    @NonNull
    public final LinearLayout dataLayout;
    @NonNull
    public final ImageView img1;
    @NonNull
    public final LinearLayout llLayout;
    @NonNull
    public final TextView noCommentsData;
    /**
     * A nested binding rather than a view, so its own views are reached through titleLayout
     * instead of through fields on this class.
     */
    @NonNull
    public final LayoutTitleBlackBinding titleLayout;

    /**
     * _localFieldCount is the number of observed slots the base class tracks; the Impl passes 1,
     * for titleLayout. The parameter order must match the Impl's casts one by one, because each
     * argument comes from a fixed index in its bindings array.
     */
    protected ActivityAudioDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CheckBox audioDeatilPlay, PullToRefreshRecyclerView audioDetailComments, ImageView audioDetailCoverImg,
        EditText audioDetailEdit, TextView audioDetailFromTxt, TextView audioDetailIntroTxt,
        TextView audioDetailListenNumTxt, TextView audioDetailNameTxt, TextView audioDetailOpen,
        TextView audioDetailPlayTimeTxt, RecyclerView audioDetailPograms, SeekBar audioDetailSeekbar,
        TextView audioDetailSendComment, TextView audioDetailTitleTxt, TextView audioDetailTotalTimeTxt,
        LinearLayout dataLayout, ImageView img1, LinearLayout llLayout, TextView noCommentsData,
        LayoutTitleBlackBinding titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioDeatilPlay = audioDeatilPlay;
        this.audioDetailComments = audioDetailComments;
        this.audioDetailCoverImg = audioDetailCoverImg;
        this.audioDetailEdit = audioDetailEdit;
        this.audioDetailFromTxt = audioDetailFromTxt;
        this.audioDetailIntroTxt = audioDetailIntroTxt;
        this.audioDetailListenNumTxt = audioDetailListenNumTxt;
        this.audioDetailNameTxt = audioDetailNameTxt;
        this.audioDetailOpen = audioDetailOpen;
        this.audioDetailPlayTimeTxt = audioDetailPlayTimeTxt;
        this.audioDetailPograms = audioDetailPograms;
        this.audioDetailSeekbar = audioDetailSeekbar;
        this.audioDetailSendComment = audioDetailSendComment;
        this.audioDetailTitleTxt = audioDetailTitleTxt;
        this.audioDetailTotalTimeTxt = audioDetailTotalTimeTxt;
        this.dataLayout = dataLayout;
        this.img1 = img1;
        this.llLayout = llLayout;
        this.noCommentsData = noCommentsData;
        this.titleLayout = titleLayout;
        // Runs after the field is assigned so the call gets the included binding and not null; it
        // marks titleLayout as a child of this binding.
        setContainedBinding(this.titleLayout);
    }
    /**
     * attachToRoot works as in LayoutInflater: when true the inflated view is added to root, and
     * when false root only supplies layout parameters.
     */
    @NonNull
    public static ActivityAudioDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass DataBindingUtil.getDefaultComponent() as the default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAudioDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only while DataBindingUtil resolves activity_audio_detail to this class;
        // a layout with another binding type would fail here with ClassCastException.
        return (ActivityAudioDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_audio_detail, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so no parent layout parameters apply to the
     * root view.
     */
    @NonNull
    public static ActivityAudioDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAudioDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAudioDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_audio_detail, null, false, bindingComponent);
    }
    /**
     * Binds a view tree that has already been inflated instead of inflating a new one; the view
     * should come from activity_audio_detail.
     */
    public static ActivityAudioDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the layout id so that the binding class for this layout is the one used for the view.
     */
    public static ActivityAudioDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAudioDetailBinding)bind(bindingComponent, view, R.layout.activity_audio_detail);
    }
}
