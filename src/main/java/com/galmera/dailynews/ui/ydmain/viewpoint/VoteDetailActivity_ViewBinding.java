/*
 * Connects VoteDetailActivity's annotated fields to the views in its layout. It sends clicks on
 * the two vote buttons and the reply button to the activity's click method. The one-argument
 * constructor searches the activity window's decor view, and the two-argument one does the
 * lookups. The clickable views are kept so that unbind can take their listeners off. unbind clears
 * every bound field and listener and may run only once.
 */
package com.galmera.dailynews.ui.ydmain.viewpoint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VoteDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null target means the binding has already been released.
   */
  private VoteDetailActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View view2131300851;

  private View view2131300860;

  private View view2131298583;

  @UiThread
  public VoteDetailActivity_ViewBinding(VoteDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteDetailActivity_ViewBinding(final VoteDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType and findRequiredView take a description string that names the field
    // or method. Their results are assigned directly, with no null checks.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.voteDetailTitle = Utils.findRequiredViewAsType(source, R.id.vote_detail_title, "field 'voteDetailTitle'", TextView.class);
    target.voteDetailPicture = Utils.findRequiredViewAsType(source, R.id.vote_detail_picture, "field 'voteDetailPicture'", ImageView.class);
    target.voteDetailContent = Utils.findRequiredViewAsType(source, R.id.vote_detail_content, "field 'voteDetailContent'", TextView.class);
    target.voted_layout = Utils.findRequiredViewAsType(source, R.id.voted_layout, "field 'voted_layout'", ConstraintLayout.class);
    target.voted_red_view = Utils.findRequiredViewAsType(source, R.id.voted_red_view, "field 'voted_red_view'", TextView.class);
    target.voted_red_ratio = Utils.findRequiredViewAsType(source, R.id.voted_red_ratio, "field 'voted_red_ratio'", TextView.class);
    target.voted_blue_view = Utils.findRequiredViewAsType(source, R.id.voted_blue_view, "field 'voted_blue_view'", TextView.class);
    target.vote_blue_ratio = Utils.findRequiredViewAsType(source, R.id.vote_blue_ratio, "field 'vote_blue_ratio'", TextView.class);
    target.voted_blue_progress = Utils.findRequiredView(source, R.id.voted_blue_progress, "field 'voted_blue_progress'");
    target.voted_red_progress = Utils.findRequiredView(source, R.id.voted_red_progress, "field 'voted_red_progress'");
    target.vote_layout = Utils.findRequiredViewAsType(source, R.id.vote_layout, "field 'vote_layout'", ConstraintLayout.class);
    // vote_red_view is both a bound field and a click source. It is looked up once, cast to
    // TextView, stored for unbinding and given a listener that calls click.
    view = Utils.findRequiredView(source, R.id.vote_red_view, "field 'vote_red_view' and method 'click'");
    target.vote_red_view = Utils.castView(view, R.id.vote_red_view, "field 'vote_red_view'", TextView.class);
    view2131300860 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on a vote
    // button reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vote_blue_view, "field 'vote_blue_view' and method 'click'");
    target.vote_blue_view = Utils.castView(view, R.id.vote_blue_view, "field 'vote_blue_view'", TextView.class);
    view2131300851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.vote_total_number = Utils.findRequiredViewAsType(source, R.id.vote_total_number, "field 'vote_total_number'", TextView.class);
    target.vote_detail_red = Utils.findRequiredViewAsType(source, R.id.vote_detail_red, "field 'vote_detail_red'", RecyclerView.class);
    target.vote_detail_blue = Utils.findRequiredViewAsType(source, R.id.vote_detail_blue, "field 'vote_detail_blue'", RecyclerView.class);
    target.reply_content = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'reply_content'", EditText.class);
    // mReplyTv has no field, only the click handler, so its view is kept solely so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.mReplyTv, "method 'click'");
    view2131298583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.voteDetailTitle = null;
    target.voteDetailPicture = null;
    target.voteDetailContent = null;
    target.voted_layout = null;
    target.voted_red_view = null;
    target.voted_red_ratio = null;
    target.voted_blue_view = null;
    target.vote_blue_ratio = null;
    target.voted_blue_progress = null;
    target.voted_red_progress = null;
    target.vote_layout = null;
    target.vote_red_view = null;
    target.vote_blue_view = null;
    target.vote_total_number = null;
    target.vote_detail_red = null;
    target.vote_detail_blue = null;
    target.reply_content = null;

    // Removing the listeners means these views no longer reach the activity through click
    // callbacks after unbind.
    view2131300860.setOnClickListener(null);
    view2131300860 = null;
    view2131300851.setOnClickListener(null);
    view2131300851 = null;
    view2131298583.setOnClickListener(null);
    view2131298583 = null;
  }
}
