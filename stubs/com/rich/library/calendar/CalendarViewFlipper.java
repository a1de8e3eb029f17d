// Stand-in for the calendar library's CalendarViewFlipper (com.rich.library.calendar): holds the shown month,
// the selected day, the allowed range and the mode (1 = week row only, 2 = whole month, 3 = animating), shows
// them in one ViewFlipperItemView, and handles taps (select a day) and horizontal swipes (week or month).
// The selection goes to CalendarSelectNewView.selectedDate and to the com.rich.library.b callback.
package com.rich.library.calendar;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ViewFlipper;

import com.rich.library.DayTimeEntity;
import com.rich.library.b;

import java.util.Calendar;

public class CalendarViewFlipper extends ViewFlipper {
    private final ViewFlipperItemView itemView;
    private int currentMode = 1;
    final Calendar shownMonth = Calendar.getInstance();
    final Calendar selected = Calendar.getInstance();
    Calendar minDate;
    Calendar maxDate;
    private b callback;
    private float downX;
    private float downY;

    public CalendarViewFlipper(Context context) {
        super(context);
        itemView = new ViewFlipperItemView(context, this);
        addView(itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        clearTime(selected);
        showMonthOf(selected);
    }

    public int getCurrentMode() {
        return currentMode;
    }

    public void setCurrentMode(int mode) {
        currentMode = mode;
        if ((mode == 1 || mode == 2) && getParent() != null && getParent().getParent() instanceof CalendarTotalView) {
            ((CalendarTotalView) getParent().getParent()).setCalendarMode(mode);
        }
    }

    public void setCallback(b callback) {
        this.callback = callback;
    }

    public void setRange(Calendar min, Calendar max, DayTimeEntity start, DayTimeEntity end, DayTimeEntity selectedDay) {
        minDate = min == null ? null : clearTime((Calendar) min.clone());
        maxDate = max == null ? null : clearTime((Calendar) max.clone());
        select(selectedDay != null ? selectedDay.toCalendar() : Calendar.getInstance(), false);
    }

    /** After a collapse the week row shown is the selected day's. */
    public void onCollapsed() {
        showMonthOf(selected);
    }

    public void resetToToday() {
        select(Calendar.getInstance(), true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        publish();
    }

    boolean inRange(Calendar day) {
        return (minDate == null || !day.before(minDate)) && (maxDate == null || !day.after(maxDate));
    }

    private static Calendar clearTime(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private void showMonthOf(Calendar day) {
        shownMonth.setTimeInMillis(day.getTimeInMillis());
        shownMonth.set(Calendar.DAY_OF_MONTH, 1);
        clearTime(shownMonth);
        itemView.refresh();
    }

    private void select(Calendar day, boolean notify) {
        clearTime(day);
        if (minDate != null && day.before(minDate)) day = (Calendar) minDate.clone();
        if (maxDate != null && day.after(maxDate)) day = (Calendar) maxDate.clone();
        selected.setTimeInMillis(day.getTimeInMillis());
        showMonthOf(selected);
        publish();
        if (notify && callback != null) callback.b(DayTimeEntity.of(selected));
    }

    private void publish() {
        if (getParent() instanceof CalendarSelectNewView) {
            ((CalendarSelectNewView) getParent()).selectedDate.setValue((Calendar) selected.clone());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX, dy = ev.getY() - downY;
                int slop = DensityUtil2.dp2px(8f, getContext());
                if (Math.abs(dx) > DensityUtil2.dp2px(40f, getContext()) && Math.abs(dx) > Math.abs(dy)) {
                    page(dx < 0 ? 1 : -1);
                } else if (Math.abs(dx) < slop && Math.abs(dy) < slop) {
                    Calendar day = itemView.dayAt(ev.getX(), ev.getY());
                    if (day != null) {
                        if (inRange(day)) {
                            select(day, true);
                        } else if (callback != null) {
                            callback.a(DayTimeEntity.of(day));
                        }
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /** Week mode moves the selection a week; month mode shows the next or previous month. */
    private void page(int step) {
        if (currentMode == 1) {
            Calendar day = (Calendar) selected.clone();
            day.add(Calendar.DAY_OF_MONTH, 7 * step);
            select(day, true);
        } else {
            Calendar month = (Calendar) shownMonth.clone();
            month.add(Calendar.MONTH, step);
            Calendar last = (Calendar) month.clone();
            last.set(Calendar.DAY_OF_MONTH, last.getActualMaximum(Calendar.DAY_OF_MONTH));
            if ((minDate != null && last.before(minDate)) || (maxDate != null && month.after(maxDate))) return;
            showMonthOf(month);
            if (callback != null) callback.c(DayTimeEntity.of(shownMonth), DayTimeEntity.of(selected));
        }
    }
}
