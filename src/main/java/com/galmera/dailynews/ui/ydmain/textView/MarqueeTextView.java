/*
 * Text view that changes only how focus is reported, so its marquee can run while other views hold
 * focus. Each constructor passes straight to AppCompatTextView and adds no setup of its own.
 */
package com.galmera.dailynews.ui.ydmain.textView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class MarqueeTextView extends AppCompatTextView {
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Always report focus so the marquee keeps scrolling without real focus
    @Override
    public boolean isFocused() {
        return true;
    }
}
