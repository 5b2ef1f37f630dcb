/*
 * Debounces clicks: isQuick reports whether this call came within threshold milliseconds of the
 * previous call, then records the current time as the new previous click.
 */
package com.galmera.dailynews.view.sector;

public class QuickClickChecker {
    private long lastClickTime = 0;

    private int threshold;

    public QuickClickChecker(int threshold) {
        this.threshold = threshold;
    }

    public boolean isQuick() {
        // On the first call lastClickTime is zero, so the gap is the whole epoch time and the
        // result is false.
        boolean isQuick = System.currentTimeMillis() - lastClickTime <= threshold;
        lastClickTime = System.currentTimeMillis();
        return isQuick;
    }
}
