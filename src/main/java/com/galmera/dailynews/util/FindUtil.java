/*
 * Wraps the text in a SpannableString and marks matches in one left-to-right pass over lower-cased
 * copies of the text and the key, so spans land at the same offsets in the original text.
 */
package com.galmera.dailynews.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Highlights every occurrence of a search key in a text (ignoring case) with the given colour.
 */
public class FindUtil {

    public static SpannableString findSearch(int color, String text, String keyword) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        // Null text gives an empty string, and a null or empty key leaves the text unmarked; an
        // empty key would also make the loop find index 0 forever without advancing.
        if (text == null || keyword == null || keyword.length() == 0) {
            return s;
        }
        String lowerText = text.toLowerCase();
        String lowerKey = keyword.toLowerCase();
        int index = lowerText.indexOf(lowerKey);
        // Matches don't overlap, because each search restarts after the previous match: text
        // "Abcab" with key "AB" marks 0–2, then resumes at 2 and marks 3–5.
        while (index >= 0) {
            s.setSpan(new ForegroundColorSpan(color), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = lowerText.indexOf(lowerKey, index + keyword.length());
        }
        return s;
    }
}
