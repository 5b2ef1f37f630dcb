/*
 * Fills a LinkHolder's six view fields from the row's inflated item view and nulls them again on
 * unbind. A missing id or a view of the wrong type makes the constructor throw with the field name
 * in the message.
 */
package com.galmera.dailynews.spread;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galmera.dailynews.R;

import butterknife.internal.Utils;

public class SearchContactAdapter$LinkHolder_ViewBinding implements Unbinder
{
    private SearchContactAdapter.LinkHolder target ;

    @UiThread
    public SearchContactAdapter$LinkHolder_ViewBinding(SearchContactAdapter.LinkHolder target , View source)
    {
        this.target = target ;

        target.mTopTv = Utils.findRequiredViewAsType(source, R.id.mTopTv, "field 'mTopTv'", TextView.class);
        target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.mHeadImg, "field 'mHeadImg'", SimpleDraweeView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
        target.mDetailTv = Utils.findRequiredViewAsType(source, R.id.mDetailTv, "field 'mDetailTv'", TextView.class);
        target.mAddedTv = Utils.findRequiredViewAsType(source, R.id.mAddedTv, "field 'mAddedTv'", TextView.class);
        // line is bound as a plain View with no cast, since the adapter only changes its
        // visibility.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind()
    {
        SearchContactAdapter.LinkHolder target = this.target;
        // target is cleared first, so a second unbind throws instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTv = null;
        target.mHeadImg = null;
        target.mTitleTv = null;
        target.mDetailTv = null;
        target.mAddedTv = null;
        target.line = null;
    }
}
