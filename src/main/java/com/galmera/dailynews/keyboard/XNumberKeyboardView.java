package com.galmera.dailynews.keyboard;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

public class XNumberKeyboardView extends KeyboardView {
    public XNumberKeyboardView(Context context) {
        super(context, null);
    }

    public XNumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
