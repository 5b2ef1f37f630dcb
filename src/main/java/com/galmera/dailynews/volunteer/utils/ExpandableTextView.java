/*
 * Folds a text view to a fixed line count and toggles between that and no limit each time the view
 * itself is clicked.
 */
package com.galmera.dailynews.volunteer.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A text that shows its first lines only; a tap shows the whole text, another tap folds it again.
 */
public class ExpandableTextView extends TextView implements View.OnClickListener {
    /**
     * Line cap while folded; the constructor applies it, so the view starts folded.
     */
    private static final int COLLAPSED_LINES = 3;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        expanded = !expanded;
        // Integer.MAX_VALUE in effect lifts the cap.
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }
}
