/*
 * Formats counts for display, shortening values of 10000 and above to tenths of 万, and formats
 * cent amounts as yuan with two decimals.
 */
package com.ellalin.BaseUtils;

import java.text.DecimalFormat;

/**
 * 数量显示：一万及以上显示为"x.x万"
 */
public class CountUtil {

    public static String judge(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        // For example, 12345 becomes 1.2345f and then "1.2万"; 10000 gives "1.0万" because the
        // pattern forces one fractional digit.
        return new DecimalFormat("#.0").format(count / 10000f) + "万";
    }

    public static String judge(String count) {
        try {
            return judge(Integer.parseInt(count.trim()));
        } catch (Exception e) {
            // Non-numeric text comes back unchanged; null, which makes trim throw, becomes "0".
            return count == null ? "0" : count;
        }
    }

    /**
     * 金额（分）显示为两位小数的元
     */
    public static String twojudge(int amount) {
        // For example, 1234 gives "12.34" and 5 gives "0.05".
        return new DecimalFormat("0.00").format(amount / 100.0);
    }
}
