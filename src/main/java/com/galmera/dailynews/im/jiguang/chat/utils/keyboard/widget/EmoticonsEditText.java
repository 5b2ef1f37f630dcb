/*
 * Chat input field that forwards size changes to one optional listener and can insert a mention
 * name at the cursor.
 */
package com.galmera.dailynews.im.jiguang.chat.utils.keyboard.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * 聊天输入框：尺寸变化时通知，可在光标处插入 @某人
 */
public class EmoticonsEditText extends AppCompatEditText {

    public interface OnSizeChangedListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }

    private OnSizeChangedListener onSizeChangedListener;

    public EmoticonsEditText(Context context) {
        super(context);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        this.onSizeChangedListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The superclass runs first, so the listener sees the view already at its new size.
        super.onSizeChanged(w, h, oldw, oldh);
        if (onSizeChangedListener != null) {
            onSizeChangedListener.onSizeChanged(w, h, oldw, oldh);
        }
    }

    /**
     * 在光标处插入被 @ 的名字（输入的 @ 已在光标前）
     */
    public void appendMention(String name) {
        if (name == null) {
            return;
        }
        // getSelectionStart is -1 when there is no cursor, so it is clamped to 0. E.g. with the
        // cursor at 5, just after a typed "@", the name goes in at 5.
        int index = Math.max(0, getSelectionStart());
        // The trailing space separates the mention from whatever is typed next.
        getText().insert(index, name + " ");
    }
}
