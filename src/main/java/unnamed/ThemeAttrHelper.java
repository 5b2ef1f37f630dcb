/*
 * Reads theme-attribute references from a view's XML attributes and applies the values they
 * resolve to in a theme. The get methods scan an AttributeSet for one framework attribute written
 * as a "?" reference and return the referenced attribute id, or -1. The apply methods resolve such
 * an id against a Resources.Theme and set the result on the Themeable's view.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

public class ThemeAttrHelper {

    /**
     * Returns the id from the first matching attribute whose raw value starts with "?"; for
     * example "?123" yields 123. If there is no match, or the value has no "?", the result stays
     * -1. Text after "?" that is not a decimal integer makes Integer.valueOf throw
     * NumberFormatException.
     */
    public static int resolveThemeAttr(AttributeSet set, int attrId) {
        int retval = -1;
        int count = set.getAttributeCount();
        for (int i = 0; i < count; ++i) {
            int nameResource = set.getAttributeNameResource(i);
            if (nameResource == attrId) {
                String val = set.getAttributeValue(i);
                if (val != null && val.startsWith("?")) {
                    retval = Integer.valueOf(val.substring(1, val.length()));
                    break;
                }
            }
        }
        return retval;
    }

    public static int getBackgroundAttr(AttributeSet set) {
        return resolveThemeAttr(set, android.R.attr.background);
    }

    public static int getCheckMarkAttr(AttributeSet set) {
        return resolveThemeAttr(set, android.R.attr.checkMark);
    }

    public static int getSrcAttr(AttributeSet set) {
        return resolveThemeAttr(set, android.R.attr.src);
    }

    public static int getTextAppearanceAttr(AttributeSet set) {
        return resolveThemeAttr(set, android.R.attr.textAppearance);
    }

    public static int getDividerAttr(AttributeSet set) {
        return resolveThemeAttr(set, android.R.attr.divider);
    }

    public static int getTextColorAttr(AttributeSet set) {
        return resolveThemeAttr(set, android.R.attr.textColor);
    }

    /**
     * Each apply method wraps the id in a one-element array and reads index 0. It recycles the
     * TypedArray whether or not anything was set, and a null view only skips the set.
     */
    public static void applyBackgroundDrawable(Themeable view, Resources.Theme theme, int resId) {
        int[] attributeAry = new int[]{resId};
        TypedArray ta = theme.obtainStyledAttributes(attributeAry);
        Drawable drawable = ta.getDrawable(0);
        if (view != null) {
            view.getView().setBackgroundDrawable(drawable);
        }
        ta.recycle();
    }

    /**
     * The instanceof test is on the Themeable object itself, so the drawable is set only when that
     * object is also an ImageView.
     */
    public static void applyImageDrawable(Themeable view, Resources.Theme theme, int resId) {
        TypedArray ta = theme.obtainStyledAttributes(new int[]{resId});
        Drawable drawable = ta.getDrawable(0);
        if (view != null && view instanceof ImageView) {
            ((ImageView) view.getView()).setImageDrawable(drawable);
        }
        ta.recycle();
    }

    public static void applyTextAppearance(Themeable view, Resources.Theme theme, int resId) {
        TypedArray ta = theme.obtainStyledAttributes(new int[]{resId});
        int mTextAppearance = ta.getResourceId(0, 0);
        if (view != null && view instanceof TextView) {
            TextView tv = (TextView) view.getView();
            tv.setTextAppearance(view.getView().getContext(), mTextAppearance);
        }
        ta.recycle();
    }

    public static void applyTextColor(Themeable view, Resources.Theme theme, int resId) {
        TypedArray ta = theme.obtainStyledAttributes(new int[]{resId});
        // An attribute that does not resolve yields the default 0, which setTextColor applies as
        // fully transparent.
        int textColor = ta.getColor(0, 0);
        if (view != null && view instanceof TextView) {
            TextView tv = (TextView) view.getView();
            tv.setTextColor(textColor);
        }
        ta.recycle();
    }


}
