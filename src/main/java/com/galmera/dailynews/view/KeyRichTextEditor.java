package com.galmera.dailynews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class KeyRichTextEditor extends ScrollView {
    public KeyRichTextEditor(Context context) {
        super(context);
    }

    public KeyRichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
