/*
 * Fills each view field that CreateQuestionActivity marks with @BindView and clears those fields
 * again. ButterKnife.bind(this) in the activity reaches this class. The constructors look up each
 * field's view by id in the source view, cast it to the field's type, and use the description
 * string to label the error raised when a view is missing. unbind sets every field and the stored
 * target to null, so a second call throws IllegalStateException.
 */
package com.galmera.dailynews.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;
import com.galmera.dailynews.view.MsgEditText;

import butterknife.internal.Utils;

public class CreateQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings were already cleared.
   */
  private CreateQuestionActivity target;

  @UiThread
  public CreateQuestionActivity_ViewBinding(CreateQuestionActivity target) {
    // Uses the window's decor view as the source, so ids are searched across the whole window;
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateQuestionActivity_ViewBinding(CreateQuestionActivity target, View source) {
    this.target = target;

    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", MsgEditText.class);
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", ImageView.class);
    target.publish = Utils.findRequiredViewAsType(source, R.id.publish, "field 'publish'", LinearLayout.class);
    target.txt_publish = Utils.findRequiredViewAsType(source, R.id.txt_publish, "field 'txt_publish'", TextView.class);
    // line1 is declared as a plain View, so it is looked up without a type cast.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.layout_add_remark = Utils.findRequiredViewAsType(source, R.id.layout_add_remark, "field 'layout_add_remark'", LinearLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.layout_remark_ope = Utils.findRequiredViewAsType(source, R.id.layout_remark_ope, "field 'layout_remark_ope'", ConstraintLayout.class);
    target.img_keyb = Utils.findRequiredViewAsType(source, R.id.img_keyb, "field 'img_keyb'", ImageView.class);
    target.img_insert = Utils.findRequiredViewAsType(source, R.id.img_insert, "field 'img_insert'", ImageView.class);
    target.img_set = Utils.findRequiredViewAsType(source, R.id.img_set, "field 'img_set'", ImageView.class);
    target.img_subject = Utils.findRequiredViewAsType(source, R.id.img_subject, "field 'img_subject'", ImageView.class);
    target.img_subject1 = Utils.findRequiredViewAsType(source, R.id.img_subject1, "field 'img_subject1'", ImageView.class);
    target.ck_box = Utils.findRequiredViewAsType(source, R.id.ck_box, "field 'ck_box'", CheckBox.class);
    target.txt_set = Utils.findRequiredViewAsType(source, R.id.txt_set, "field 'txt_set'", TextView.class);
    target.con_set = Utils.findRequiredViewAsType(source, R.id.con_set, "field 'con_set'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateQuestionActivity target = this.target;
    // Guards against unbinding twice; the target reference is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_title = null;
    target.img_delete = null;
    target.publish = null;
    target.txt_publish = null;
    target.line1 = null;
    target.et_remark = null;
    target.layout_add_remark = null;
    target.recycler_view = null;
    target.layout_remark_ope = null;
    target.img_keyb = null;
    target.img_insert = null;
    target.img_set = null;
    target.img_subject = null;
    target.img_subject1 = null;
    target.ck_box = null;
    target.txt_set = null;
    target.con_set = null;
  }
}
