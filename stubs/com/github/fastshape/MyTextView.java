// Stand-in for fastshape (com.github.fastshape.MyTextView): only what the app calls. A plain TextView (the app
// calls only the TextView methods).
package com.github.fastshape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyTextView extends TextView {

    public MyTextView(Context context) {
        super(context);
    }

    /**
     * The fastshape attributes in attrs are ignored here, while the real view draws its shape from
     * them.
     */
    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
