// Stand-in for fastshape (com.github.fastshape.MyImageView): only what the app calls. A plain ImageView (the app
// calls only the ImageView methods).
package com.github.fastshape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MyImageView extends ImageView {

    public MyImageView(Context context) {
        super(context);
    }

    /**
     * The fastshape attributes in attrs are ignored here, while the real view draws its shape from
     * them.
     */
    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
