/*
 * Wires NewsVRActivity's layout into its view fields and routes clicks from fifteen of those views
 * to the activity's single click(View) handler. The constructor looks up each view by resource id
 * under a root view and assigns it to the matching field on the activity. For clickable views it
 * also keeps its own reference so the listener can be removed later. unbind() may run only once,
 * after construction, and undoes both steps: it clears the activity's fields and detaches every
 * listener this class installed.
 */
package com.galmera.dailynews.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;
import com.galmera.dailynews.view.MarqueeTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewsVRActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private NewsVRActivity target;

  /**
   * Each of these holds one view that got a click listener here. They stay set after the
   * activity's own fields are cleared, so unbind can still reach the views to remove their
   * listeners.
   */
  private View viewLayoutBack;

  private View viewImgMenu;

  private View viewImgScreen;

  private View viewImgMusic;

  private View viewImgShare;

  private View viewImgPraise;

  private View viewImgPhone;

  private View viewImgNavigation;

  private View viewImgRotate;

  private View viewImgVr;

  private View viewImgVisit;

  private View viewImgComment;

  private View viewImgIntrod;

  private View viewImgScene;

  private View viewLlCloseScreen;

  /**
   * Binds against the activity window's decor view, so each id may be found anywhere in the whole
   * window hierarchy. It has to run on the UI thread after the layout is set, or the required
   * lookups below throw.
   */
  @UiThread
  public NewsVRActivity_ViewBinding(NewsVRActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given root view. The first missing or mis-typed view aborts binding with an
   * exception whose message carries the quoted field description, and fields assigned before that
   * point stay assigned.
   */
  @UiThread
  public NewsVRActivity_ViewBinding(final NewsVRActivity target, View source) {
    this.target = target;

    // Reused scratch variable: a clickable view is needed twice, once to cast into the field and
    // once to attach the listener.
    View view;
    // findRequiredView throws if R.id.layout_back is absent, and castView then throws if the found
    // view is not a LinearLayout. The description strings only feed those error messages.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layout_back' and method 'click'");
    target.layout_back = Utils.castView(view, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    viewLayoutBack = view;
    // The debouncing listener ignores further clicks until a runnable it posts to the main thread
    // re-enables clicking. That flag is shared by all such listeners, so a double tap, or taps on
    // two of these views in the same frame, reach click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the activity directly, so the view keeps the activity reachable
        // until unbind detaches the listener.
        target.click(v);
      }
    });
    // Views that only need a field use the one-step typed lookup, and no listener or extra
    // reference is kept for them.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", MarqueeTextView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", MarqueeTextView.class);
    target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    target.tv_see = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tv_see'", TextView.class);
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    // Every clickable image below follows the back layout's pattern: look it up, cast it, remember
    // the view, and attach a debounced listener that forwards to click. The handler must tell
    // these views apart by v.getId().
    view = Utils.findRequiredView(source, R.id.img_menu, "field 'img_menu' and method 'click'");
    target.img_menu = Utils.castView(view, R.id.img_menu, "field 'img_menu'", ImageView.class);
    viewImgMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_screen, "field 'img_screen' and method 'click'");
    target.img_screen = Utils.castView(view, R.id.img_screen, "field 'img_screen'", ImageView.class);
    viewImgScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_music, "field 'img_music' and method 'click'");
    target.img_music = Utils.castView(view, R.id.img_music, "field 'img_music'", ImageView.class);
    viewImgMusic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'img_share' and method 'click'");
    target.img_share = Utils.castView(view, R.id.img_share, "field 'img_share'", ImageView.class);
    viewImgShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_praise, "field 'img_praise' and method 'click'");
    target.img_praise = Utils.castView(view, R.id.img_praise, "field 'img_praise'", ImageView.class);
    viewImgPraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_phone, "field 'img_phone' and method 'click'");
    target.img_phone = Utils.castView(view, R.id.img_phone, "field 'img_phone'", ImageView.class);
    viewImgPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_navigation, "field 'img_navigation' and method 'click'");
    target.img_navigation = Utils.castView(view, R.id.img_navigation, "field 'img_navigation'", ImageView.class);
    viewImgNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_rotate, "field 'img_rotate' and method 'click'");
    target.img_rotate = Utils.castView(view, R.id.img_rotate, "field 'img_rotate'", ImageView.class);
    viewImgRotate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_vr, "field 'img_vr' and method 'click'");
    target.img_vr = Utils.castView(view, R.id.img_vr, "field 'img_vr'", ImageView.class);
    viewImgVr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_visit, "field 'img_visit' and method 'click'");
    target.img_visit = Utils.castView(view, R.id.img_visit, "field 'img_visit'", ImageView.class);
    viewImgVisit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_comment, "field 'img_comment' and method 'click'");
    target.img_comment = Utils.castView(view, R.id.img_comment, "field 'img_comment'", ImageView.class);
    viewImgComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_introd, "field 'img_introd' and method 'click'");
    target.img_introd = Utils.castView(view, R.id.img_introd, "field 'img_introd'", ImageView.class);
    viewImgIntrod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scene, "field 'img_scene' and method 'click'");
    target.img_scene = Utils.castView(view, R.id.img_scene, "field 'img_scene'", ImageView.class);
    viewImgScene = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Both RecyclerViews are bound only as fields; their adapters and layout managers are set
    // elsewhere.
    target.recycler_group = Utils.findRequiredViewAsType(source, R.id.recycler_group, "field 'recycler_group'", RecyclerView.class);
    target.recycler_csene = Utils.findRequiredViewAsType(source, R.id.recycler_csene, "field 'recycler_csene'", RecyclerView.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    target.ll_horizontal = Utils.findRequiredViewAsType(source, R.id.ll_horizontal, "field 'll_horizontal'", LinearLayout.class);
    target.ll_csene = Utils.findRequiredViewAsType(source, R.id.ll_csene, "field 'll_csene'", LinearLayout.class);
    // The field names here differ from the resource names (contentView for content_view,
    // llVerticalButton for ll_vertical_button).
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", RelativeLayout.class);
    target.llVerticalButton = Utils.findRequiredViewAsType(source, R.id.ll_vertical_button, "field 'llVerticalButton'", LinearLayout.class);
    // The last clickable view is a LinearLayout, not an ImageView, but it reaches the same click
    // handler.
    view = Utils.findRequiredView(source, R.id.ll_close_screen, "field 'll_close_screen' and method 'click'");
    target.ll_close_screen = Utils.castView(view, R.id.ll_close_screen, "field 'll_close_screen'", LinearLayout.class);
    viewLlCloseScreen = view;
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
    // The field is copied to a local before it is cleared, so the rest of the method can still
    // reach the activity's fields.
    NewsVRActivity target = this.target;
    // A second call fails here instead of running into null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer references the activity even if a later step throws.
    this.target = null;

    // After this, code in the activity that reads any of these fields gets null.
    target.layout_back = null;
    target.tv_name = null;
    target.tv_notice = null;
    target.tv_user = null;
    target.tv_see = null;
    target.img_logo = null;
    target.img_menu = null;
    target.img_screen = null;
    target.img_music = null;
    target.img_share = null;
    target.img_praise = null;
    target.img_phone = null;
    target.img_navigation = null;
    target.img_rotate = null;
    target.img_vr = null;
    target.img_visit = null;
    target.img_comment = null;
    target.img_introd = null;
    target.img_scene = null;
    target.recycler_group = null;
    target.recycler_csene = null;
    target.ll_info = null;
    target.ll_horizontal = null;
    target.ll_csene = null;
    target.contentView = null;
    target.llVerticalButton = null;
    target.ll_close_screen = null;

    // Each anonymous listener holds the activity, so a view that outlives it would keep it alive
    // and could still call click on it; detaching the listeners breaks that link.
    viewLayoutBack.setOnClickListener(null);
    viewLayoutBack = null;
    viewImgMenu.setOnClickListener(null);
    viewImgMenu = null;
    viewImgScreen.setOnClickListener(null);
    viewImgScreen = null;
    viewImgMusic.setOnClickListener(null);
    viewImgMusic = null;
    viewImgShare.setOnClickListener(null);
    viewImgShare = null;
    viewImgPraise.setOnClickListener(null);
    viewImgPraise = null;
    viewImgPhone.setOnClickListener(null);
    viewImgPhone = null;
    viewImgNavigation.setOnClickListener(null);
    viewImgNavigation = null;
    viewImgRotate.setOnClickListener(null);
    viewImgRotate = null;
    viewImgVr.setOnClickListener(null);
    viewImgVr = null;
    viewImgVisit.setOnClickListener(null);
    viewImgVisit = null;
    viewImgComment.setOnClickListener(null);
    viewImgComment = null;
    viewImgIntrod.setOnClickListener(null);
    viewImgIntrod = null;
    viewImgScene.setOnClickListener(null);
    viewImgScene = null;
    viewLlCloseScreen.setOnClickListener(null);
    viewLlCloseScreen = null;
  }
}
