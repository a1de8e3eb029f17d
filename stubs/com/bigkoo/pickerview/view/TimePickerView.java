// Stand-in for Android-PickerView's TimePickerView, on Android's own pickers: a DatePickerDialog (held to the
// start/end range), then a TimePickerDialog when hours or minutes are asked for; the chosen Date goes to the
// OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Unlike the library's wheel view, this ignores decorView and never offers seconds: with type[5]
 * set they keep the starting time's value, else zero; either hours or minutes opens one 24-hour
 * dialog for both.
 */
public class TimePickerView {
    private final PickerOptions options;

    public TimePickerView(PickerOptions options) {
        this.options = options;
    }

    public void show() {
        final Calendar picked = Calendar.getInstance();
        if (options.date != null) picked.setTimeInMillis(options.date.getTimeInMillis());
        final boolean[] type = options.type;
        if (!type[3]) picked.set(Calendar.HOUR_OF_DAY, 0);
        if (!type[4]) picked.set(Calendar.MINUTE, 0);
        if (!type[5]) picked.set(Calendar.SECOND, 0);
        picked.set(Calendar.MILLISECOND, 0);
        DatePickerDialog dialog = new DatePickerDialog(options.context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(final DatePicker view, int year, int month, int dayOfMonth) {
                picked.set(year, month, dayOfMonth);
                if (type[3] || type[4]) {
                    new TimePickerDialog(options.context, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timeView, int hourOfDay, int minute) {
                            picked.set(Calendar.HOUR_OF_DAY, hourOfDay);
                            picked.set(Calendar.MINUTE, minute);
                            deliver(picked, timeView);
                        }
                    }, picked.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.MINUTE), true).show();
                } else {
                    deliver(picked, view);
                }
            }
        }, picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
        if (options.startDate != null) dialog.getDatePicker().setMinDate(options.startDate.getTimeInMillis());
        if (options.endDate != null) dialog.getDatePicker().setMaxDate(options.endDate.getTimeInMillis());
        dialog.show();
    }

    private void deliver(Calendar picked, View view) {
        if (options.startDate != null && picked.before(options.startDate)) picked.setTimeInMillis(options.startDate.getTimeInMillis());
        if (options.endDate != null && picked.after(options.endDate)) picked.setTimeInMillis(options.endDate.getTimeInMillis());
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(picked.getTime(), view);
    }
}
