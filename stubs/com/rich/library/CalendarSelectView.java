// Stand-in for the calendar library's date-picking view (com.rich.library): the library's CalendarTotalView
// with the allowed range, the selected day (m) and the callback (setConfirmCallback) handed to its flipper.
package com.rich.library;

import android.content.Context;
import android.util.AttributeSet;

import com.rich.library.calendar.CalendarTotalView;
import com.rich.library.calendar.CalendarViewFlipper;

import java.util.Calendar;

public class CalendarSelectView extends CalendarTotalView {
    public CalendarSelectView(Context context) {
        super(context);
    }

    public CalendarSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private CalendarViewFlipper flipper() {
        return (CalendarViewFlipper) selectView.getChildAt(0);
    }

    /** Sets the days that can be picked (min..max) and the selected day; start/end are the highlighted span. */
    public void m(Calendar minDate, Calendar maxDate, DayTimeEntity start, DayTimeEntity end, DayTimeEntity selected) {
        flipper().setRange(minDate, maxDate, start, end, selected);
    }

    public void setConfirmCallback(b callback) {
        flipper().setCallback(callback);
    }
}
