/*
 * Shows a date picker seeded from a slash-separated date argument and reports the confirmed day to
 * a listener as a zero-padded year-month-day string. newInstance puts the incoming text into the
 * arguments. onCreate splits it into the month, day and year fields, or falls back to today's date
 * from a Calendar. onCreateDialog then opens the picker on those fields and blocks any day before
 * the moment that Calendar was captured. The listener lives only in a field set through
 * setListener, so it must be set before the user picks.
 */
package com.galmera.dailynews.volunteer.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.widget.DatePicker;

import java.util.Calendar;

public class ServiceTeamDateFragment extends DialogFragment {
    /**
     * Argument key under which newInstance stores the initial date text and onCreate reads it
     * back.
     */
    private static final String DATE = "DATE";
    private OnDateSelectedListener listener;
    /**
     * Captured once in onCreate; it supplies the default date and the picker's minimum date.
     */
    private Calendar calendar;
    private int mYear;
    /**
     * Held zero-based, as Calendar and DatePicker expect, so January is 0.
     */
    private int mMonth;
    private int mDay;
    private String selectedDate;

    public static ServiceTeamDateFragment newInstance(String date) {
        ServiceTeamDateFragment fragment = new ServiceTeamDateFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DATE, date);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        calendar = Calendar.getInstance();
        if (bundle != null) {
            selectedDate = bundle.getString(DATE);
            // Only text containing a slash is parsed; null, empty or slash-free text takes the
            // today branch below.
            if (!TextUtils.isEmpty(selectedDate) && selectedDate.contains("/")) {
                String[] times = selectedDate.split("/");
                // Fields are read as month/day/year with a one-based month, so a first field of 7
                // gives mMonth 6.
                mMonth = Integer.parseInt(times[0]) - 1;
                mDay = Integer.parseInt(times[1]);
                mYear = Integer.parseInt(times[2]);
            } else {
                mYear = calendar.get(Calendar.YEAR);
                mMonth = calendar.get(Calendar.MONTH);
                mDay = calendar.get(Calendar.DAY_OF_MONTH);
            }
        } else {
            // With no arguments at all, the picker opens on the current date.
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DatePickerDialog dialog = new DatePickerDialog(requireContext(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // The picker reports a zero-based month, which is stored as is and shifted
                        // back to one-based only for the output string.
                        mYear = year;
                        mMonth = month;
                        mDay = day;
                        String smonth;
                        // Month and day are padded to two digits, so month index 8 and day 5
                        // become "09" and "05".
                        if ((mMonth + 1) < 10) {
                            smonth = "0" + (mMonth + 1);
                        } else {
                            smonth = "" + (mMonth + 1);
                        }
                        String sday;
                        if (mDay < 10) {
                            sday = "0" + mDay;
                        } else {
                            sday = "" + mDay;
                        }
                        // The output is year first and dash-separated, unlike the slash-separated
                        // month-first input that onCreate parses.
                        selectedDate = mYear + "-" + smonth + "-" + sday;
                        if (listener != null) {
                            listener.dateSelected(selectedDate);
                        }
                    }
                }, mYear, mMonth, mDay);

        // Days before the instant captured in onCreate cannot be picked.
        dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        // The back key and touches outside the dialog do not dismiss it.
        dialog.setCancelable(false);

        return dialog;
    }

    public void setListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the formatted year-month-day string built in onDateSet.
     */
    public interface OnDateSelectedListener {
        void dateSelected(String selectedDate);
    }
}
