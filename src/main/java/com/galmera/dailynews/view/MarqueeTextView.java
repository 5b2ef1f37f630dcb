/*
 * Adds nothing of its own: each constructor hands its arguments straight to the superclass, so all
 * scrolling behaviour comes from there and any change belongs in that class.
 */
package com.galmera.dailynews.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The always-focused marquee text view of ui.ydmain.textView, under the name the screens use.
 */
public class MarqueeTextView extends com.galmera.dailynews.ui.ydmain.textView.MarqueeTextView {
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
