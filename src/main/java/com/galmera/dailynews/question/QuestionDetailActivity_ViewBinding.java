/*
 * Assigns QuestionDetailActivity's view fields from its layout by id and clears them again in
 * unbind. No click listener is attached here, so unbind only has to null the fields and drop the
 * target.
 */
package com.galmera.dailynews.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;

import butterknife.internal.Utils;

public class QuestionDetailActivity_ViewBinding implements Unbinder {
    private QuestionDetailActivity target;

    @UiThread
    public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target) {
        // Uses the activity window's decor view as the search root, so the content view must be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view is not of the
        // requested type.
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", PullToRefreshRecyclerView.class);
        target.image_right = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'image_right'", ImageView.class);
        // progress_view is found without a type check, so its field only needs to be a plain View.
        target.progress_view = Utils.findRequiredView(source, R.id.progress_view, "field 'progress_view'");
        target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
        target.title_contain1 = Utils.findRequiredViewAsType(source, R.id.title_contain1, "field 'title_contain1'", ConstraintLayout.class);
        target.title_contain2 = Utils.findRequiredViewAsType(source, R.id.title_contain2, "field 'title_contain2'", ConstraintLayout.class);
        target.text_shoucang = Utils.findRequiredViewAsType(source, R.id.text_shoucang, "field 'text_shoucang'", TextView.class);
        target.text_ask = Utils.findRequiredViewAsType(source, R.id.text_ask, "field 'text_ask'", TextView.class);
        target.text_write = Utils.findRequiredViewAsType(source, R.id.text_write, "field 'text_write'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionDetailActivity target = this.target;
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view = null;
        target.image_right = null;
        target.progress_view = null;
        target.text_title = null;
        target.title_contain1 = null;
        target.title_contain2 = null;
        target.text_shoucang = null;
        target.text_ask = null;
        target.text_write = null;
    }
}
