/*
 * Binds the views of ProblemRegistActivity's layout to the activity's fields and sends clicks on
 * seven of them to its single onViewClicked method, then undoes both in unbind. The constructor
 * looks up each id under a root view, casts the view to the field's type and stores it on the
 * target. The clickable views are also kept in this object's own fields so their listeners can be
 * removed later. unbind may run only once after construction; it clears the target's view fields
 * and detaches the seven listeners.
 */
package com.galmera.dailynews.volunteer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProblemRegistActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; unbind sets it to null and uses that null as the sign that the bindings are
   * already cleared.
   */
  private ProblemRegistActivity target;

  /**
   * This and the six fields below it keep the clickable views only so unbind can still detach
   * their listeners after the target's own fields have been nulled.
   */
  private View viewBackCan;

  private View viewTypeNameSelectLayout;

  private View viewAreaName;

  private View viewEnsureTv;

  private View viewIdCardFontImg;

  private View viewIdCardBackImg;

  private View viewIdCardHandImg;

  @UiThread
  public ProblemRegistActivity_ViewBinding(ProblemRegistActivity target) {
    // Searching from the window's decor view lets every id in the activity's content be found
    // without a separate root view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemRegistActivity_ViewBinding(final ProblemRegistActivity target, View source) {
    this.target = target;

    // Reused for each clickable entry, because the view needs both a cast into the target field
    // and a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.back_can, "field 'backCan' and method 'onViewClicked'");
    target.backCan = Utils.castView(view, R.id.back_can, "field 'backCan'", LinearLayout.class);
    viewBackCan = view;
    // Every listener forwards to the same target.onViewClicked, so the activity has to tell clicks
    // apart by view id; the debouncing base class drops repeated clicks that arrive together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one step, with no local reference kept.
    target.mTypeName = Utils.findRequiredViewAsType(source, R.id.mTypeName, "field 'mTypeName'", EditText.class);
    target.mTypeNameSelect = Utils.findRequiredViewAsType(source, R.id.mTypeNameSelect, "field 'mTypeNameSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTypeNameSelectLayout, "field 'mTypeNameSelectLayout' and method 'onViewClicked'");
    target.mTypeNameSelectLayout = Utils.castView(view, R.id.mTypeNameSelectLayout, "field 'mTypeNameSelectLayout'", LinearLayout.class);
    viewTypeNameSelectLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAreaName, "field 'mAreaName' and method 'onViewClicked'");
    target.mAreaName = Utils.castView(view, R.id.mAreaName, "field 'mAreaName'", TextView.class);
    viewAreaName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDetailAddress = Utils.findRequiredViewAsType(source, R.id.mDetailAddress, "field 'mDetailAddress'", EditText.class);
    target.mContactName = Utils.findRequiredViewAsType(source, R.id.mContactName, "field 'mContactName'", EditText.class);
    target.mContactPhone = Utils.findRequiredViewAsType(source, R.id.mContactPhone, "field 'mContactPhone'", EditText.class);
    target.mIdCard = Utils.findRequiredViewAsType(source, R.id.mIdCard, "field 'mIdCard'", EditText.class);
    // The list view is only bound here; its adapter and layout manager are left to the activity.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mEnsureTv, "field 'mEnsureTv' and method 'onViewClicked'");
    target.mEnsureTv = Utils.castView(view, R.id.mEnsureTv, "field 'mEnsureTv'", TextView.class);
    viewEnsureTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIdCardFontImg, "field 'mIdCardFontImg' and method 'onViewClicked'");
    target.mIdCardFontImg = Utils.castView(view, R.id.mIdCardFontImg, "field 'mIdCardFontImg'", ImageView.class);
    viewIdCardFontImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIdCardFontTv = Utils.findRequiredViewAsType(source, R.id.mIdCardFontTv, "field 'mIdCardFontTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mIdCardBackImg, "field 'mIdCardBackImg' and method 'onViewClicked'");
    target.mIdCardBackImg = Utils.castView(view, R.id.mIdCardBackImg, "field 'mIdCardBackImg'", ImageView.class);
    viewIdCardBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIdCardBackTv = Utils.findRequiredViewAsType(source, R.id.mIdCardBackTv, "field 'mIdCardBackTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mIdCardHandImg, "field 'mIdCardHandImg' and method 'onViewClicked'");
    target.mIdCardHandImg = Utils.castView(view, R.id.mIdCardHandImg, "field 'mIdCardHandImg'", ImageView.class);
    viewIdCardHandImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIdCardHandTv = Utils.findRequiredViewAsType(source, R.id.mIdCardHandTv, "field 'mIdCardHandTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemRegistActivity target = this.target;
    // A second call, or a call after clearing, ends here with an exception and changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a partial run leaves later calls failing at
    // the check above.
    this.target = null;

    // Nulling the fields drops the target's references to views of a layout that is being torn
    // down.
    target.backCan = null;
    target.mTypeName = null;
    target.mTypeNameSelect = null;
    target.mTypeNameSelectLayout = null;
    target.mAreaName = null;
    target.mDetailAddress = null;
    target.mContactName = null;
    target.mContactPhone = null;
    target.mIdCard = null;
    target.mRecycleView = null;
    target.mEnsureTv = null;
    target.mIdCardFontImg = null;
    target.mIdCardFontTv = null;
    target.mIdCardBackImg = null;
    target.mIdCardBackTv = null;
    target.mIdCardHandImg = null;
    target.mIdCardHandTv = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures the target, before the stored reference is dropped.
    viewBackCan.setOnClickListener(null);
    viewBackCan = null;
    viewTypeNameSelectLayout.setOnClickListener(null);
    viewTypeNameSelectLayout = null;
    viewAreaName.setOnClickListener(null);
    viewAreaName = null;
    viewEnsureTv.setOnClickListener(null);
    viewEnsureTv = null;
    viewIdCardFontImg.setOnClickListener(null);
    viewIdCardFontImg = null;
    viewIdCardBackImg.setOnClickListener(null);
    viewIdCardBackImg = null;
    viewIdCardHandImg.setOnClickListener(null);
    viewIdCardHandImg = null;
  }
}
