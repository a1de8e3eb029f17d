/*
 * Stacks a CalendarHeaderView above a CalendarSelectNewView in a vertical layout, the header at
 * its content height and the select view filling the rest. Each date posted to the select view's
 * selectedDate is shown in the header title, and the header's round button reaches back through
 * this view to reset the select view.
 */
package com.rich.library.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import java.util.Calendar;

public class CalendarTotalView extends LinearLayout {

    public CalendarHeaderView headerView;
    public CalendarSelectNewView selectView;

    public CalendarTotalView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(VERTICAL);
        headerView = new CalendarHeaderView(getContext());
        selectView = new CalendarSelectNewView(getContext());
        // observeForever needs no lifecycle owner, so the title updates on every posted date in
        // any lifecycle state, and a null value reaches setLeftTitle unchanged.
        selectView.selectedDate.observeForever(new Observer<Calendar>() {
            @Override
            public void onChanged(@Nullable Calendar calendar) {
                headerView.setLeftTitle(calendar);
            }
        });

        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(headerView, layoutParams);

        LayoutParams layoutParams2 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(selectView, layoutParams2);
    }

    public void setCalendarMode(int mode) {
        // Only the header's switch view receives the mode; the select view is not told.
        headerView.switchView.setCurrentMode(mode);
    }

    public CalendarTotalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CalendarTotalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
}
