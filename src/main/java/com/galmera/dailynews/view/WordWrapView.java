package com.galmera.dailynews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class WordWrapView extends ViewGroup {
    public WordWrapView(Context context) {
        super(context);
    }

    public WordWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
