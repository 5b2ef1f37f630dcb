// Stand-in for CalendarView (com.haibin.calendarview.CalendarLayout): only what the app calls (a field
// of this type). A vertical LinearLayout holding the calendar and the content below it.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Nothing folds between month and week view here, unlike CalendarView's CalendarLayout.
        setOrientation(VERTICAL);
    }
}
