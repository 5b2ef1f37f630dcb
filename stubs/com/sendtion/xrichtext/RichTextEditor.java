// Stand-in for xRichText (com.sendtion.xrichtext.RichTextEditor): only what the app calls (the listener
// type that the app's own editor takes for clicks on its pictures).
package com.sendtion.xrichtext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Holds no child views, unlike the library's editor, which builds its editing layout in the
 * constructor.
 */
public class RichTextEditor extends ScrollView {

    public RichTextEditor(Context context) {
        super(context);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A picture in the editor was clicked. */
    public interface OnRtImageClickListener {
        void onRtImageClick(String imagePath);
    }
}
