/*
 * Binds the views of a SelfFragment layout to the fragment's fields with ButterKnife helpers, and
 * sends clicks on six of them to the fragment's handler methods. The constructor looks up each
 * view in the given source view and stores it in the fragment. For the clickable views it also
 * keeps the view here, so that unbind can later remove the listener. unbind may run only once: it
 * nulls the fragment's bound fields, and a second call throws.
 */
package com.galmera.dailynews.ui.ydmain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelfFragment_ViewBinding implements Unbinder {
  private SelfFragment target;

  /**
   * Clickable views are kept only so that unbind can remove their click listeners after the
   * fragment's own fields have been cleared.
   */
  private View llZxingView;
  private View llBaoliaoView;
  private View llVoteView;
  private View llTaskView;
  private View svYuyinView;
  private View llExamineView;

  /**
   * Each findRequiredView call throws when its id is not in source, so the layout must contain all
   * eight ids. The quoted text is used only in that error message.
   */
  @UiThread
  public SelfFragment_ViewBinding(final SelfFragment target, View source) {
    this.target = target;

    View view;
    target.sv_connect_tv = Utils.findRequiredViewAsType(source, R.id.sv_contnect_tv, "field 'sv_connect_tv'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_zxing, "field 'll_zxing' and method 'zxing'");
    target.ll_zxing = Utils.castView(view, R.id.ll_zxing, "field 'll_zxing'", LinearLayout.class);
    llZxingView = view;
    // A debouncing listener ignores clicks that arrive before the main thread re-enables it after
    // a handled click, so a rapid double tap calls zxing once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.zxing(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_baoliao, "field 'll_baoliao' and method 'knock'");
    target.ll_baoliao = Utils.castView(view, R.id.ll_baoliao, "field 'll_baoliao'", LinearLayout.class);
    llBaoliaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.knock(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vote, "field 'll_vote' and method 'vote'");
    target.ll_vote = Utils.castView(view, R.id.ll_vote, "field 'll_vote'", LinearLayout.class);
    llVoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.vote(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task, "field 'll_task' and method 'task'");
    target.ll_task = Utils.castView(view, R.id.ll_task, "field 'll_task'", LinearLayout.class);
    llTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.task(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sv_yuyin, "field 'sv_yuyin' and method 'yuyin'");
    target.sv_yuyin = Utils.castView(view, R.id.sv_yuyin, "field 'sv_yuyin'", LinearLayout.class);
    svYuyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.yuyin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_examine, "field 'll_examine' and method 'examine'");
    target.ll_examine = Utils.castView(view, R.id.ll_examine, "field 'll_examine'", LinearLayout.class);
    llExamineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.examine(v);
      }
    });
    // This view is bound as a field only and gets no click handler, so unbind needs no saved view
    // for it.
    target.ll_task_center = Utils.findRequiredViewAsType(source, R.id.ll_task_center, "field 'll_task_center'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfFragment target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails at once
    // instead of calling methods on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sv_connect_tv = null;
    target.ll_zxing = null;
    target.ll_baoliao = null;
    target.ll_vote = null;
    target.ll_task = null;
    target.sv_yuyin = null;
    target.ll_examine = null;
    target.ll_task_center = null;

    // Each listener is detached so the view no longer holds the anonymous handler, which
    // references the fragment.
    llZxingView.setOnClickListener(null);
    llZxingView = null;
    llBaoliaoView.setOnClickListener(null);
    llBaoliaoView = null;
    llVoteView.setOnClickListener(null);
    llVoteView = null;
    llTaskView.setOnClickListener(null);
    llTaskView = null;
    svYuyinView.setOnClickListener(null);
    svYuyinView = null;
    llExamineView.setOnClickListener(null);
    llExamineView = null;
  }
}
