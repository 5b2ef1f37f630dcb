/*
 * Extends the emoticon keyboard so the height of its function panel can be switched at run time.
 */
package com.galmera.dailynews.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.XhsEmoticonsKeyBoard;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.widget.FuncLayout;

/**
 * The emoticon keyboard of the live and radio pages. setHeight(true) makes its emoticon/app panel
 * lower, for pages where the player above it stays in view.
 */
public class VideoEmotionsKeyboard extends XhsEmoticonsKeyBoard {

    public VideoEmotionsKeyboard(Context context) {
        super(context);
    }

    public VideoEmotionsKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Converts 180 or 240 dp to pixels (for example, 180 at density 3 gives 540) and passes the
     * result to every direct FuncLayout child; nested children are not searched.
     */
    public void setHeight(boolean low) {
        int height = (int) ((low ? 180 : 240) * getResources().getDisplayMetrics().density);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof FuncLayout) {
                ((FuncLayout) child).updateHeight(height);
            }
        }
    }
}
