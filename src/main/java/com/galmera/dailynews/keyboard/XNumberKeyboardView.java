/*
 * Builds a four-row grid of TextView keys in code from the KEYS table, one horizontal LinearLayout
 * per row with equal-width cells. Digit and delete keys get a white background and a click handler
 * that reports to the listener set with setOnNumberKeyboardListener. The blank cell is only a
 * placeholder that keeps 0 in the middle column.
 */
package com.galmera.dailynews.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * On-screen number pad: rows 1-2-3, 4-5-6, 7-8-9 and (blank)-0-delete. Each press goes to the
 * OnNumberKeyboardListener.
 */
public class XNumberKeyboardView extends LinearLayout {

    /**
     * Negative, so it can never be mistaken for the digit codes 0 to 9.
     */
    public static final int KEYCODE_DELETE = -12;

    /**
     * The table order is the on-screen order, and an empty string marks a blank cell.
     */
    private static final String[][] KEYS = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", "删除"}};

    /**
     * Read at each tap, so it can be set or replaced after construction; while null, taps are
     * ignored.
     */
    private OnNumberKeyboardListener onNumberKeyboardListener;

    public XNumberKeyboardView(Context context) {
        this(context, null);
    }

    public XNumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#D2D5DB"));
        // Converts dp to pixels: at density 2, 52dp becomes 104 px and 1dp becomes 2 px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics());
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        for (String[] row : KEYS) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            for (final String key : row) {
                TextView keyView = new TextView(context);
                keyView.setGravity(Gravity.CENTER);
                keyView.setText(key);
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                keyView.setTextColor(Color.BLACK);
                // Zero width with weight 1 makes the three cells of a row share its width equally.
                LayoutParams lp = new LayoutParams(0, height, 1);
                // The margin lets the grey background show as thin lines between the white keys.
                lp.setMargins(gap, gap, gap, gap);
                line.addView(keyView, lp);
                // The blank cell is still added to keep the column positions, but it gets no
                // background or listener, so it blends into the grey and ignores taps.
                if (key.length() == 0) {
                    continue;
                }
                keyView.setBackgroundColor(Color.WHITE);
                keyView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onNumberKeyboardListener == null) {
                            return;
                        }
                        // The first character decides: a digit gives its value by character
                        // arithmetic ("7" gives 7), and anything else is the delete key, reported
                        // as KEYCODE_DELETE with "".
                        if (Character.isDigit(key.charAt(0))) {
                            onNumberKeyboardListener.onNumberKey(key.charAt(0) - '0', key);
                        } else {
                            onNumberKeyboardListener.onNumberKey(KEYCODE_DELETE, "");
                        }
                    }
                });
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnNumberKeyboardListener(OnNumberKeyboardListener onNumberKeyboardListener) {
        this.onNumberKeyboardListener = onNumberKeyboardListener;
    }
}
