/*
 * Binds the chat screen's message list, emoticon keyboard bar and four text views from a view tree
 * into the ChatWorkActivity fields, and sends clicks on those four text views to its onViewClicked
 * through debouncing listeners. The constructor can only succeed once the activity's layout is
 * set, since every lookup requires its view to exist. unbind then clears the fields and detaches
 * the listeners, and it may run only once.
 */
package com.galmera.dailynews.newswork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.XhsEmoticonsKeyBoard;
import com.galmera.dailynews.im.jiguang.chat.view.listview.DropDownListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChatWorkActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  private ChatWorkActivity target;

  /**
   * The four view fields keep the clicked views so that unbind can remove their listeners after
   * the activity's own fields are nulled.
   */
  private View viewPhonNumTv;

  private View viewJianliTv;

  private View viewInterViewTv;

  private View viewNotIntresTv;

  @UiThread
  public ChatWorkActivity_ViewBinding(ChatWorkActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatWorkActivity_ViewBinding(final ChatWorkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted text names the field in that error.
    target.lvChat = Utils.findRequiredViewAsType(source, R.id.lv_chat, "field 'lvChat'", DropDownListView.class);
    target.ekBar = Utils.findRequiredViewAsType(source, R.id.ek_bar, "field 'ekBar'", XhsEmoticonsKeyBoard.class);
    view = Utils.findRequiredView(source, R.id.mPhonNumTv, "field 'mPhonNumTv' and method 'onViewClicked'");
    target.mPhonNumTv = Utils.castView(view, R.id.mPhonNumTv, "field 'mPhonNumTv'", TextView.class);
    viewPhonNumTv = view;
    // DebouncingOnClickListener ignores a click that arrives before it has re-enabled itself on
    // the main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four text views share this one handler, which receives the clicked view to tell them
        // apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mJianliTv, "field 'mJianliTv' and method 'onViewClicked'");
    target.mJianliTv = Utils.castView(view, R.id.mJianliTv, "field 'mJianliTv'", TextView.class);
    viewJianliTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mInterViewTv, "field 'mInterViewTv' and method 'onViewClicked'");
    target.mInterViewTv = Utils.castView(view, R.id.mInterViewTv, "field 'mInterViewTv'", TextView.class);
    viewInterViewTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mNotIntresTv, "field 'mNotIntresTv' and method 'onViewClicked'");
    target.mNotIntresTv = Utils.castView(view, R.id.mNotIntresTv, "field 'mNotIntresTv'", TextView.class);
    viewNotIntresTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatWorkActivity target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvChat = null;
    target.ekBar = null;
    target.mPhonNumTv = null;
    target.mJianliTv = null;
    target.mInterViewTv = null;
    target.mNotIntresTv = null;

    // Removing the listeners drops the views' references to the activity, which each anonymous
    // handler captures through target.
    viewPhonNumTv.setOnClickListener(null);
    viewPhonNumTv = null;
    viewJianliTv.setOnClickListener(null);
    viewJianliTv = null;
    viewInterViewTv.setOnClickListener(null);
    viewInterViewTv = null;
    viewNotIntresTv.setOnClickListener(null);
    viewNotIntresTv = null;
  }
}
