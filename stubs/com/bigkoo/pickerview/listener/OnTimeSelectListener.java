// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener.OnTimeSelectListener): only what the app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /** The date chosen when the submit button was pressed. */
    void onTimeSelect(Date date, View v);
}
