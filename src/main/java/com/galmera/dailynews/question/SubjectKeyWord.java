/*
 * Wraps a text in a SpannableString and gives each literal occurrence of the keyword a foreground
 * colour.
 */
package com.galmera.dailynews.question;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 关键字高亮：文本里每处关键字着色。
 */
public class SubjectKeyWord {

    private static final int KEYWORD_COLOR = Color.parseColor("#2D7BEB");

    public static SpannableString matcherSearchTitle(String text, String keyword) {
        SpannableString s = new SpannableString(text);
        // Pattern.quote makes characters such as . or ( in the keyword match literally. Matches do
        // not overlap: "aa" in "aaa" colours only the first two characters.
        Matcher m = Pattern.compile(Pattern.quote(keyword)).matcher(s);
        while (m.find()) {
            s.setSpan(new ForegroundColorSpan(KEYWORD_COLOR), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }
}
