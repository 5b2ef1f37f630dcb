// Stand-in for MultipleTheme (derson.com.multipletheme.colorUi.widget.ColorLinearLayout): only what the app calls.
// A plain LinearLayout (the app calls only the LinearLayout methods).
package derson.com.multipletheme.colorUi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ColorLinearLayout extends LinearLayout {

    public ColorLinearLayout(Context context) {
        super(context);
    }

    public ColorLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
