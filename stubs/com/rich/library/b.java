// Stand-in for the calendar library's date callback (com.rich.library) under its shrunk name b:
// a = a day outside the allowed range was tapped, b = a day was selected, c = the shown month changed.
package com.rich.library;

public interface b {
    void a(DayTimeEntity entity);

    void b(DayTimeEntity entity);

    void c(DayTimeEntity month, DayTimeEntity selectedDate);
}
