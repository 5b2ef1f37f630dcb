// Stand-in for blankj utilcode (com.blankj.utilcode.util.KeyboardUtils): only what the app calls. Watches
// the window's visible area and reports the height the soft keyboard takes (0 when it is closed).
package com.blankj.utilcode.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import java.util.Map;
import java.util.WeakHashMap;

public final class KeyboardUtils {

    /** The listener registered for each window. */
    private static final Map<Window, ViewTreeObserver.OnGlobalLayoutListener> LISTENERS = new WeakHashMap<>();

    private KeyboardUtils() {
    }

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    public static void registerSoftInputChangedListener(Activity activity, final OnSoftInputChangedListener listener) {
        final Window window = activity.getWindow();
        final View contentView = window.findViewById(android.R.id.content);
        final int[] lastHeight = {keyboardHeight(window)};
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = keyboardHeight(window);
                if (lastHeight[0] != height) {
                    listener.onSoftInputChanged(height);
                    lastHeight[0] = height;
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        LISTENERS.put(window, onGlobalLayoutListener);
    }

    public static void unregisterSoftInputChangedListener(Window window) {
        View contentView = window.findViewById(android.R.id.content);
        if (contentView == null) {
            return;
        }
        ViewTreeObserver.OnGlobalLayoutListener listener = LISTENERS.remove(window);
        if (listener != null) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }

    /** The part of the screen below the window's visible area, when it is large enough to be a keyboard. */
    private static int keyboardHeight(Window window) {
        View decorView = window.getDecorView();
        Rect outRect = new Rect();
        decorView.getWindowVisibleDisplayFrame(outRect);
        // A gap over 100 dp is reported whole here. The library instead treats a gap no larger
        // than the system bars as no keyboard, keeps that small gap, and subtracts it from larger
        // ones.
        int delta = Math.abs(decorView.getBottom() - outRect.bottom);
        int threshold = (int) (100 * decorView.getResources().getDisplayMetrics().density);
        return delta > threshold ? delta : 0;
    }
}
