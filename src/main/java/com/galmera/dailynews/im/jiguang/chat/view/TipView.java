/*
 * Builds and immediately shows a popup row of text cells, one per TipItem added to the Builder, in
 * the order they were added. Building the TipView is what shows it: the private constructor fills
 * the row, measures it, creates a focusable PopupWindow and places it centred on the Builder's x
 * at its y. Taps go to the Builder's OnItemClickListener, and every way the popup closes ends in
 * that listener's dismiss callback.
 */
package com.galmera.dailynews.im.jiguang.chat.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 长按消息时在消息下方弹出的横排菜单（复制、撤回、删除…）
 */
public class TipView {

    public interface OnItemClickListener {
        /**
         * @param item 菜单文字
         * @param id   菜单项的位置
         */
        void onItemClick(String item, int id);

        /**
         * Runs whenever the popup closes, both after a tap and after a touch outside, so a tap
         * produces onItemClick followed by dismiss.
         */
        void dismiss();
    }

    /**
     * This reference is not exposed, so the popup closes only through a cell tap, an outside touch
     * or the back key.
     */
    private final PopupWindow mPopupWindow;

    private TipView(final Builder builder) {
        Context context = builder.context;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setBackgroundColor(Color.parseColor("#CC000000"));
        // 10dp in pixels; cells get this padding on the sides and half of it above and below, e.g.
        // density 3 gives 30 px and 15 px.
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        // Being focusable together with setOutsideTouchable lets an outside touch or the back key
        // close the popup.
        mPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        for (int i = 0; i < builder.items.size(); i++) {
            final int position = i;
            final String title = builder.items.get(i).getTitle();
            TextView tv = new TextView(context);
            tv.setText(title);
            tv.setTextColor(Color.WHITE);
            tv.setPadding(pad, pad / 2, pad, pad / 2);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (builder.listener != null) {
                        // position is the cell's index in the order the items were added, and
                        // title is its text.
                        builder.listener.onItemClick(title, position);
                    }
                    // Dismissing after the callback triggers the dismiss listener below, which
                    // calls listener.dismiss().
                    mPopupWindow.dismiss();
                }
            });
            layout.addView(tv);
        }
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (builder.listener != null) {
                    builder.listener.dismiss();
                }
            }
        });
        // The row is measured before showing so its width is known for centring: x = 540 with a
        // width of 300 puts the left edge at 390.
        layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // parent only supplies the window to attach to; x and y are screen coordinates because of
        // NO_GRAVITY.
        mPopupWindow.showAtLocation(builder.parent, Gravity.NO_GRAVITY,
                builder.x - layout.getMeasuredWidth() / 2, builder.y);
    }

    public static class Builder {
        private final Context context;
        private final View parent;
        private final int x;
        private final int y;
        private final List<TipItem> items = new ArrayList<>();
        private OnItemClickListener listener;

        /**
         * @param x 菜单中心的横坐标（屏幕坐标）
         * @param y 菜单顶部的纵坐标（屏幕坐标）
         */
        public Builder(Context context, View parent, int x, int y) {
            this.context = context;
            this.parent = parent;
            this.x = x;
            this.y = y;
        }

        public Builder addItem(TipItem item) {
            items.add(item);
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Construction also shows the popup, so parent must already be attached to a window.
         */
        public TipView create() {
            return new TipView(this);
        }
    }
}
