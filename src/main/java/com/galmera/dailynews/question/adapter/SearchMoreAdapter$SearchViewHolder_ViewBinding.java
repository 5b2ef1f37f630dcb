/*
 * ButterKnife view binding for SearchMoreAdapter.SearchViewHolder: the constructor finds four
 * required views by id and assigns them to the holder's fields, and unbind clears them.
 * findRequiredViewAsType throws when an id is missing or has the wrong view type, and the message
 * names the field.
 */
package com.galmera.dailynews.question.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.Utils;

public class SearchMoreAdapter$SearchViewHolder_ViewBinding implements Unbinder {
   private SearchMoreAdapter.SearchViewHolder target;

   @UiThread
   public SearchMoreAdapter$SearchViewHolder_ViewBinding(SearchMoreAdapter.SearchViewHolder target, View view) {
      this.target = target;
      target.mSearchIcon = Utils.findRequiredViewAsType(view, R.id.mSearchIcon, "field 'mSearchIcon'", ImageView.class);
      target.mQuestion = Utils.findRequiredViewAsType(view, R.id.mQuestion, "field 'mQuestion'", TextView.class);
      target.mAnswer = Utils.findRequiredViewAsType(view, R.id.mAnswer, "field 'mAnswer'", TextView.class);
      target.mRootView = Utils.findRequiredViewAsType(view, R.id.mRootView, "field 'mRootView'", RelativeLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      SearchMoreAdapter.SearchViewHolder target = this.target;
      // A second unbind throws, because the first one sets target to null.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mSearchIcon = null;
         target.mQuestion = null;
         target.mAnswer = null;
         target.mRootView = null;
      }
   }
}
