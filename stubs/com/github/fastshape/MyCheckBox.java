// Stand-in for fastshape (com.github.fastshape.MyCheckBox): only what the app calls. A plain CheckBox (the app
// calls only the CheckBox methods).
package com.github.fastshape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class MyCheckBox extends CheckBox {

    public MyCheckBox(Context context) {
        super(context);
    }

    /**
     * The fastshape attributes in attrs are ignored here, while the real view draws its shape from
     * them.
     */
    public MyCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
