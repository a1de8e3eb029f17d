// Stand-in for the calendar library's DayTimeEntity (com.rich.library): one day, with the shrunk field names
// the app reads: s = year, r = month (0-based), q = day of month.
package com.rich.library;

import java.util.Calendar;

public class DayTimeEntity {
    public int s;
    public int r;
    public int q;
    public int monthPosition;
    public int dayPosition;

    public DayTimeEntity(int year, int month, int day, int monthPosition, int dayPosition) {
        this.s = year;
        this.r = month;
        this.q = day;
        this.monthPosition = monthPosition;
        this.dayPosition = dayPosition;
    }

    public static DayTimeEntity of(Calendar calendar) {
        return new DayTimeEntity(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0);
    }

    public Calendar toCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(s, r, q);
        return calendar;
    }
}
