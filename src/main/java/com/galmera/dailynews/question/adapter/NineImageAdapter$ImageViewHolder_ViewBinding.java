/*
 * Looks up the two views of a NineImageAdapter.ImageViewHolder in its row view and stores them in
 * the holder's fields, and unbind clears them again.
 */
package com.galmera.dailynews.question.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;
import com.galmera.dailynews.view.SquareImageView;

import butterknife.internal.Utils;

public class NineImageAdapter$ImageViewHolder_ViewBinding implements Unbinder
{
    private NineImageAdapter.ImageViewHolder target;

    @UiThread
    public NineImageAdapter$ImageViewHolder_ViewBinding(NineImageAdapter.ImageViewHolder target, View source)
    {
        this.target = target;
        // findRequiredViewAsType fails when the id is absent from the row or the view found has
        // another type.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", SquareImageView.class);
        target.mDelete = Utils.findRequiredViewAsType(source, R.id.mDelete, "field 'mDelete'",
            ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        NineImageAdapter.ImageViewHolder target = this.target;
        // A second unbind finds target already null and throws, so a binding can be released only
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mImageView = null;
        target.mDelete = null;
    }
}
