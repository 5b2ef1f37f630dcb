// Stand-in for Android-PickerView's wheel (com.contrarywind.view.WheelView): only what the app calls.
// Android's NumberPicker turned as a wheel of texts.
package com.contrarywind.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

import com.contrarywind.listener.OnItemSelectedListener;

import java.util.List;

public class WheelView extends NumberPicker {

    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(newVal);
                }
            }
        });
        setItems(null);
    }

    /** The texts of the wheel (an empty wheel shows one blank line). */
    public void setItems(List<String> items) {
        setDisplayedValues(null);
        int count = items == null ? 0 : items.size();
        setMinValue(0);
        setMaxValue(Math.max(0, count - 1));
        setDisplayedValues(count == 0 ? new String[]{""} : items.toArray(new String[0]));
        setValue(0);
    }

    public void setCurrentItem(int currentItem) {
        setValue(currentItem);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /** Text colour and size (sp) of the items, where the platform lets a NumberPicker be styled. */
    public void setTextStyle(int color, int sizeSp) {
        // NumberPicker has setTextColor and setTextSize only from API 29, so below that this stub
        // leaves the text unstyled, while the real WheelView draws its own text on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            if (color != 0) {
                setTextColor(color);
            }
            if (sizeSp > 0) {
                setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, getResources().getDisplayMetrics()));
            }
        }
    }
}
