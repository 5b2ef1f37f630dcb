/*
 * Horizontally scrolling strip of group buttons. Each added PageSetEntity becomes a text button
 * showing its icon text and tagged with the group's UUID. Clicks are passed to one listener, and
 * setToolBtnSelect highlights the button whose tag matches.
 */
package com.galmera.dailynews.im.jiguang.chat.utils.keyboard.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.data.PageSetEntity;

/**
 * 表情键盘底部的表情组切换栏
 */
public class EmoticonsToolBarView extends HorizontalScrollView {

    public interface OnToolBarItemClickListener {
        void onToolBarItemClick(PageSetEntity pageSetEntity);
    }

    /**
     * Inner horizontal row holding the buttons, because a HorizontalScrollView takes a single
     * direct child.
     */
    private final LinearLayout mItems;
    private OnToolBarItemClickListener mItemClickListener;

    public EmoticonsToolBarView(Context context) {
        this(context, null);
    }

    public EmoticonsToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItems = new LinearLayout(context);
        mItems.setOrientation(LinearLayout.HORIZONTAL);
        addView(mItems);
    }

    public void setOnToolBarItemClickListener(OnToolBarItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void addToolItemView(final PageSetEntity pageSetEntity) {
        TextView item = new TextView(getContext());
        // 12dp horizontal and 6dp vertical padding.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        item.setPadding(pad, pad / 2, pad, pad / 2);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(20);
        item.setText(pageSetEntity.getIconText());
        // The UUID tag is what setToolBtnSelect compares against.
        item.setTag(pageSetEntity.getUuid());
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The listener is read at click time, so one set after the buttons were added
                    // still receives clicks.
                    mItemClickListener.onToolBarItemClick(pageSetEntity);
                }
            }
        });
        mItems.addView(item);
    }

    public void setToolBtnSelect(String uuid) {
        for (int i = 0; i < mItems.getChildCount(); i++) {
            View child = mItems.getChildAt(i);
            // Only the button whose tag equals uuid turns light gray and all others become
            // transparent; a null uuid clears every highlight.
            child.setBackgroundColor(uuid != null && uuid.equals(child.getTag()) ? Color.LTGRAY : Color.TRANSPARENT);
        }
    }
}
