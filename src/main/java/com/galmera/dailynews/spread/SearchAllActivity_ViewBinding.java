/*
 * Connects SearchAllActivity's @BindView fields and its onViewClicked handler to views in the
 * layout for Butter Knife. The constructor looks up each view by id and assigns it, giving the
 * back and clear icons debouncing click listeners that call onViewClicked. unbind reverses this by
 * nulling every bound field and removing both listeners, and a second unbind throws.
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

public class SearchAllActivity_ViewBinding implements Unbinder {
  private SearchAllActivity target;

  private View viewBackSearchLeft;

  private View viewImageCancle;

  @UiThread
  public SearchAllActivity_ViewBinding(SearchAllActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAllActivity_ViewBinding(final SearchAllActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", PullToRefreshRecyclerView.class);
    // A required lookup fails when the id is absent from the layout; the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_search_left, "field 'backSearchLeft' and method 'onViewClicked'");
    target.backSearchLeft = Utils.castView(view, R.id.back_search_left, "field 'backSearchLeft'", ImageView.class);
    // The view is kept here so unbind can remove its listener after the target field has been
    // nulled.
    viewBackSearchLeft = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imageSearch = Utils.findRequiredViewAsType(source, R.id.image_search, "field 'imageSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_cancle, "field 'imageCancle' and method 'onViewClicked'");
    target.imageCancle = Utils.castView(view, R.id.image_cancle, "field 'imageCancle'", ImageView.class);
    viewImageCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.textSearch = Utils.findRequiredViewAsType(source, R.id.text_search, "field 'textSearch'", TextView.class);
    target.mLLView = Utils.findRequiredViewAsType(source, R.id.mLLView, "field 'mLLView'", LinearLayout.class);
    target.mNullView = Utils.findRequiredViewAsType(source, R.id.mNullView, "field 'mNullView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllActivity target = this.target;
    // Clearing target right after this check makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRecycleView = null;
    target.backSearchLeft = null;
    target.imageSearch = null;
    target.imageCancle = null;
    target.editSearch = null;
    target.textSearch = null;
    target.mLLView = null;
    target.mNullView = null;

    viewBackSearchLeft.setOnClickListener(null);
    viewBackSearchLeft = null;
    viewImageCancle.setOnClickListener(null);
    viewImageCancle = null;
  }
}
