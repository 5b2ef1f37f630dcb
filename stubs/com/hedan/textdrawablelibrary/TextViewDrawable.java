// Stand-in for TextDrawable (com.hedan.textdrawablelibrary.TextViewDrawable): only what the app calls.
// A plain TextView (the app calls only setText).
package com.hedan.textdrawablelibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewDrawable extends TextView {

    public TextViewDrawable(Context context) {
        super(context);
    }

    public TextViewDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
