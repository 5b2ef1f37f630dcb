/*
 * Adds nothing to TextView but the two standard constructors, so it renders like a plain TextView.
 */
package com.galmera.dailynews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FollowTextView extends TextView {
    public FollowTextView(Context context) {
        super(context);
    }

    public FollowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
