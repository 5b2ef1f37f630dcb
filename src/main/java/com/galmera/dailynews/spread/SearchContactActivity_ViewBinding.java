/*
 * Connects SearchContactActivity's annotated fields to the views in its layout and routes clicks
 * on back_can and mSearchLogo to onViewClicked; unbind undoes both. The one-argument constructor
 * looks the views up in the window's decor view. Each required lookup throws if the id is missing
 * or the view has the wrong type, naming the field in the message. The two clickable views are
 * kept in fields so unbind can clear their listeners.
 */
package com.galmera.dailynews.spread;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchContactActivity_ViewBinding implements Unbinder
{
    private SearchContactActivity target ;

    /**
     * Holds the back_can view so unbind can remove its click listener.
     */
    private View view2131296473;

    /**
     * Holds the mSearchLogo view so unbind can remove its click listener.
     */
    private View view2131298609;

    @UiThread
    public SearchContactActivity_ViewBinding(SearchContactActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchContactActivity_ViewBinding(final SearchContactActivity target , View source)
    {
        this.target = target ;

        View view ;
        view = Utils.findRequiredView(source, R.id.back_can, "field 'mBackLL' and method 'onViewClicked'");
        target.mBackLL = Utils.castView(view, R.id.back_can, "field 'mBackLL'", LinearLayout.class);
        view2131296473 = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one is reset, so
        // a double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.mSearcHint = Utils.findRequiredViewAsType(source, R.id.mSearcHint, "field 'mSearcHint'", TextView.class);
        target.mSearchET = Utils.findRequiredViewAsType(source, R.id.mSearchET, "field 'mSearchET'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mSearchLogo, "field 'mSearchLogo' and method 'onViewClicked'");
        target.mSearchLogo = Utils.castView(view, R.id.mSearchLogo, "field 'mSearchLogo'", ImageView.class);
        view2131298609 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.mRecylerView = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'mRecylerView'", PullToRefreshRecyclerView.class);
        target.mWordTv = Utils.findRequiredViewAsType(source, R.id.tv_main, "field 'mWordTv'", TextView.class);
        target.mIndexWord = Utils.findRequiredViewAsType(source, R.id.iw_main, "field 'mIndexWord'", IndexWord.class);
        target.mNullView = Utils.findRequiredViewAsType(source, R.id.mNullView, "field 'mNullView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        SearchContactActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackLL = null;
        target.mSearcHint = null;
        target.mSearchET = null;
        target.mSearchLogo = null;
        target.mRecylerView = null;
        target.mWordTv = null;
        target.mIndexWord = null;
        target.mNullView = null;

        // Clearing the listeners stops these views from holding the activity through their
        // anonymous listeners.
        view2131296473.setOnClickListener(null);
        view2131296473 = null;
        view2131298609.setOnClickListener(null);
        view2131298609 = null;
    }
}
