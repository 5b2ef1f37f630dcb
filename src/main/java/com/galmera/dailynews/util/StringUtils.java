/*
 * Static text helpers: null-tolerant checks, regex validation of integers, mobile numbers and
 * identity numbers, html text and image extraction, joining, and an input filter that strips
 * emoji. The patterns are compiled once as constants, and the validators trim their input before
 * matching.
 */
package com.galmera.dailynews.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    private static final Pattern INTEGER_PATTERN = Pattern.compile("^[-+]?\\d+$");
    private static final Pattern MOBILE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern ID_NUMBER_PATTERN = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");
    private static final Pattern IMG_SRC_PATTERN =
            Pattern.compile("<img\\b[^>]*?\\bsrc\\s*=\\s*[\"']?([^\"'\\s>]+)", Pattern.CASE_INSENSITIVE);
    /**
     * One weight for each of the first 17 digits of an 18-character identity number; isIDNumber
     * indexes it by position.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum modulo 11, so it must keep exactly 11 entries.
     */
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        if (a == null || b == null) {
            // Two nulls count as equal; a single null does not.
            return a == b;
        }
        return a.equalsIgnoreCase(b);
    }

    /**
     * Whole numbers only (an optional sign and digits).
     */
    public static boolean isInteger(String str) {
        // Surrounding spaces are ignored, so " +42 " passes while "4.2" and "" do not.
        return str != null && INTEGER_PATTERN.matcher(str.trim()).matches();
    }

    /**
     * An eleven-digit mainland mobile number.
     */
    public static boolean isMobileNO(String mobile) {
        // Eleven digits, with 1 first and 3 to 9 second; surrounding spaces are trimmed.
        return mobile != null && MOBILE_PATTERN.matcher(mobile.trim()).matches();
    }

    /**
     * A fifteen-digit identity number, or an eighteen-digit one whose last character is its check code.
     */
    public static boolean isIDNumber(String idNumber) {
        if (idNumber == null) {
            return false;
        }
        String id = idNumber.trim();
        if (!ID_NUMBER_PATTERN.matcher(id).matches()) {
            return false;
        }
        // Fifteen-digit numbers pass on the pattern alone, with no check code computed.
        if (id.length() == 15) {
            return true;
        }
        int sum = 0;
        // Each of the first 17 digits is multiplied by its weight and the products are summed. The
        // sum modulo 11 picks the expected last character, and a lower-case x is compared as X.
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK_CODES[sum % 11];
    }

    /**
     * The plain text of an html fragment: scripts, styles and tags dropped, common entities decoded.
     */
    public static String Html2Text(String html) {
        if (html == null) {
            return "";
        }
        // Scripts and styles are removed with their content before the general tag strip,
        // otherwise their code would remain as text. (?s) lets a match span lines and (?i) ignores
        // case.
        String text = html.replaceAll("(?is)<script[^>]*?>.*?</script>", "")
                .replaceAll("(?is)<style[^>]*?>.*?</style>", "")
                .replaceAll("(?s)<[^>]+>", "");
        // &amp; is decoded last, so "&amp;lt;" becomes "&lt;" and not "<".
        text = text.replace("&nbsp;", " ")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&#39;", "'")
                .replace("&amp;", "&");
        return text.trim();
    }

    /**
     * The src of each img tag in the html, in document order.
     */
    public static String[] returnImageUrlsFromHtml(String html) {
        List<String> urls = new ArrayList<>();
        if (html != null) {
            Matcher matcher = IMG_SRC_PATTERN.matcher(html);
            // Group 1 is the src value, quoted or not, up to a quote, a space or '>'. An img tag
            // with no src adds nothing.
            while (matcher.find()) {
                urls.add(matcher.group(1));
            }
        }
        return urls.toArray(new String[0]);
    }

    /**
     * Joins the items of a list or array (a single value stands alone) with the separator; null gives "".
     */
    public static String join(Object items, String separator) {
        if (items == null) {
            return "";
        }
        List<Object> values = new ArrayList<>();
        if (items instanceof Iterable) {
            for (Object item : (Iterable<?>) items) {
                values.add(item);
            }
        } else if (items instanceof Object[]) {
            for (Object item : (Object[]) items) {
                values.add(item);
            }
        } else {
            // Any other object, a String included, becomes one item. Null items inside a list
            // print as "null" through StringBuilder.
            values.add(items);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(values.get(i));
        }
        return sb.toString();
    }

    /**
     * A filter that drops emoji (surrogate pairs and the symbol blocks) from typed text.
     */
    public static InputFilter getInputFilterProhibitEmoji() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder sb = new StringBuilder();
                boolean changed = false;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (isEmojiCharacter(c)) {
                        changed = true;
                    } else {
                        sb.append(c);
                    }
                }
                // Returning null keeps the typed text unchanged. A returned String replaces the
                // typed range, so when emoji are dropped the remaining text loses its spans.
                return changed ? sb.toString() : null;
            }
        };
    }

    private static boolean isEmojiCharacter(char c) {
        // Every surrogate half is dropped, which removes every character outside the basic plane.
        // Two symbol ranges and three single code units are removed as well.
        return Character.isSurrogate(c)
                || (c >= 0x2600 && c <= 0x27BF)
                || (c >= 0x2B00 && c <= 0x2BFF)
                || c == 0xFE0F || c == 0x200D || c == 0x20E3;
    }
}
