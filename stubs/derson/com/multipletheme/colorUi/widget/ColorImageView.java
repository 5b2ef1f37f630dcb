// Stand-in for MultipleTheme (derson.com.multipletheme.colorUi.widget.ColorImageView): only what the app calls.
// A plain ImageView (the app calls only the ImageView methods).
package derson.com.multipletheme.colorUi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ColorImageView extends ImageView {

    public ColorImageView(Context context) {
        super(context);
    }

    public ColorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
