// Stand-in for fastshape (com.github.fastshape.MyLinearLayout): only what the app calls. A plain LinearLayout (the app
// calls only the LinearLayout methods).
package com.github.fastshape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MyLinearLayout extends LinearLayout {

    public MyLinearLayout(Context context) {
        super(context);
    }

    /**
     * The fastshape attributes in attrs are ignored here, while the real view draws its shape from
     * them.
     */
    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
