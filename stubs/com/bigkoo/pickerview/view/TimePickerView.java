// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView): only what the app calls. Wheels for the
// year, month, day, hours, minutes and seconds that setType asks for, within the range of setRangDate.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final WheelView[] wheels = new WheelView[6];
    private final Calendar startDate;
    private final Calendar endDate;
    private final Calendar current = Calendar.getInstance();

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        startDate = pickerOptions.startDate != null ? (Calendar) pickerOptions.startDate.clone() : yearStart(1900);
        endDate = pickerOptions.endDate != null ? (Calendar) pickerOptions.endDate.clone() : yearStart(2100);
        if (pickerOptions.date != null) {
            current.setTimeInMillis(pickerOptions.date.getTimeInMillis());
        }
        clamp();
        for (int i = 0; i < 6; i++) {
            final int field = i;
            if (pickerOptions.type != null && i < pickerOptions.type.length && pickerOptions.type[i]) {
                wheels[i] = addWheel(null);
                wheels[i].setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        current.set(FIELDS[field], min(field) + index);
                        clamp();
                        refreshWheels();
                    }
                });
            }
        }
        refreshWheels();
    }

    private static Calendar yearStart(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, Calendar.JANUARY, 1);
        return calendar;
    }

    private void clamp() {
        if (current.before(startDate)) {
            current.setTimeInMillis(startDate.getTimeInMillis());
        } else if (current.after(endDate)) {
            current.setTimeInMillis(endDate.getTimeInMillis());
        }
    }

    private int min(int field) {
        return field == 0 ? startDate.get(Calendar.YEAR) : field == 2 ? 1 : 0;
    }

    private int max(int field) {
        switch (field) {
            case 0:
                return endDate.get(Calendar.YEAR);
            case 1:
                // Every year offers all twelve months, and a date outside the range snaps to its
                // nearer end, unlike the library, whose month and day wheels list only the values
                // inside the range in the first and last years.
                return 11;
            case 2:
                return current.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    private void refreshWheels() {
        for (int i = 0; i < 6; i++) {
            WheelView wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            List<String> texts = new ArrayList<>();
            for (int value = min(i); value <= max(i); value++) {
                texts.add((i == 1 ? value + 1 : value) + LABELS[i]);
            }
            wheel.setItems(texts);
            wheel.setCurrentItem(current.get(FIELDS[i]) - min(i));
        }
    }

    @Override
    protected void returnData(View submitButton) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(current.getTime(), submitButton);
        }
    }
}
