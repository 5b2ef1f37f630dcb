/*
 * Shows a 24-hour time picker seeded from a colon-separated time argument and reports the chosen
 * time to a listener as "HH:mm:00". newInstance stores the text in the arguments. onCreate parses
 * the hour and minute, or uses the current clock time when the text is missing or has no colon.
 * onCreateDialog builds the picker from those fields. The listener is set through setListener and
 * is called only when a time is confirmed.
 */
package com.galmera.dailynews.volunteer.fragment;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.widget.TimePicker;

import java.util.Calendar;

public class ServiceTeamTimeFragment extends DialogFragment {
    private static final String TIME = "Time";
    private int selectHourOfDay;
    private int selectMinute;
    private String selectedTime;
    /**
     * Used only to supply the current hour and minute when no usable time is given.
     */
    private Calendar calendar;
    private OnTimeSelectedListener listener;

    public static ServiceTeamTimeFragment newInstance(String time) {
        ServiceTeamTimeFragment fragment = new ServiceTeamTimeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TIME, time);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        calendar = Calendar.getInstance();
        if (bundle != null) {
            selectedTime = bundle.getString(TIME);
            // Only the first two fields are read, so "9:30" and "09:30:00" both give hour 9 and
            // minute 30, and this fragment's own output can be passed back in.
            if (!TextUtils.isEmpty(selectedTime) && selectedTime.contains(":")) {
                String[] times = selectedTime.split(":");
                selectHourOfDay = Integer.parseInt(times[0]);
                selectMinute = Integer.parseInt(times[1]);
            } else {
                selectHourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
                selectMinute = calendar.get(Calendar.MINUTE);
            }
        } else {
            // With no arguments, the picker opens on the current time.
            selectHourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
            selectMinute = calendar.get(Calendar.MINUTE);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The final true makes the picker use a 24-hour view, matching the 0–23 hour it returns.
        TimePickerDialog dialog = new TimePickerDialog(requireContext(),
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                        selectHourOfDay = hourOfDay;
                        selectMinute = minute;
                        String shour, sminite;
                        // Each part is padded to two digits, so hour 7 and minute 5 become
                        // "07:05:00", with seconds fixed at zero.
                        if (selectHourOfDay < 10) {
                            shour = "0" + selectHourOfDay;
                        } else {
                            shour = "" + selectHourOfDay;
                        }
                        if (selectMinute < 10) {
                            sminite = "0" + selectMinute;
                        } else {
                            sminite = "" + selectMinute;
                        }
                        selectedTime = shour + ":" + sminite + ":00";
                        if (listener != null) {
                            listener.timeSelected(selectedTime);
                        }
                    }
                }, selectHourOfDay, selectMinute, true);

        // The back key and touches outside the dialog do not dismiss it.
        dialog.setCancelable(false);

        return dialog;
    }

    public void setListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the "HH:mm:00" string built in onTimeSet.
     */
    public interface OnTimeSelectedListener {
        void timeSelected(String selectedTime);
    }
}
