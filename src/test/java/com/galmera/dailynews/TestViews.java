package com.galmera.dailynews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Finds a TextView by its text in a view tree, for the tests that read what a screen shows.
 */
public final class TestViews {

    private TestViews() {
    }

    /** The first TextView under view that holds text, or null. */
    public static TextView findText(View view, String text) {
        return find(view, text, false);
    }

    /** The first TextView under view that holds text and is shown, or null. */
    public static TextView findShownText(View view, String text) {
        return find(view, text, true);
    }

    private static TextView find(View view, String text, boolean shown) {
        if (view instanceof TextView && (!shown || view.isShown()) && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text, shown);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
