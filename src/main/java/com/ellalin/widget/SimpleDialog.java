/*
 * Builds a title-less dialog whose content is a vertical layout: an optional centred title above
 * an optional caller-supplied view. The builder keeps the last dialog it built so that dismiss can
 * close it later. setContentView must be called before crateNoButton, because the view is read
 * when the dialog is built.
 */
package com.ellalin.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 简单对话框：标题加自定义内容
 */
public class SimpleDialog extends Dialog {

    public SimpleDialog(Context context) {
        super(context);
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        private final Context context;
        private View contentView;
        /**
         * The most recently built dialog; each crateNoButton call replaces it, and dismiss acts
         * only on this one.
         */
        private SimpleDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /**
         * 建一个没有按钮的对话框
         */
        public SimpleDialog crateNoButton(String title) {
            dialog = new SimpleDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            // 16 dp converted to pixels with the screen density, used on all four sides of the
            // title.
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            if (title != null) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setGravity(Gravity.CENTER);
                titleView.setPadding(padding, padding, padding, padding);
                root.addView(titleView);
            }
            if (contentView != null) {
                // A view can have only one parent, so the same content view cannot go into a
                // second built dialog unless it is first removed from the first.
                root.addView(contentView);
            }
            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        public void dismiss() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
