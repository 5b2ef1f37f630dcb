/*
 * Adds nothing to View but the constructors and draws nothing of its own, so only its background
 * shows.
 */
package com.galmera.dailynews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
