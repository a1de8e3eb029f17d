// Stand-in for the calendar library's ViewFlipperItemView (com.rich.library.calendar): a weekday header over a
// six-week grid of the flipper's shown month (contentView). Collapsed (mode 1), the grid is moved up so that
// the selected day's week sits right under the header; expanded (mode 2) it shows the whole month.
package com.rich.library.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public class ViewFlipperItemView extends FrameLayout {
    private static final int ROWS = 6;
    private static final int THEME = Color.parseColor("#1478f0");
    private static final int TEXT = Color.parseColor("#333333");
    private static final int DISABLED = Color.parseColor("#cccccc");
    private final CalendarViewFlipper flipper;
    private final int headerHeight;
    private final int rowHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final View contentView;

    ViewFlipperItemView(Context context, CalendarViewFlipper flipper) {
        super(context);
        this.flipper = flipper;
        headerHeight = DensityUtil2.dp2px(30f, context);
        rowHeight = DensityUtil2.dp2px(48f, context);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(DensityUtil2.dp2px(14f, context));
        contentView = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                drawMonth(canvas, getWidth());
            }
        };
        contentView.setBackgroundColor(Color.WHITE);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, ROWS * rowHeight);
        lp.topMargin = headerHeight;
        addView(contentView, lp);
        View header = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
                float cell = getWidth() / 7f;
                paint.setColor(TEXT);
                for (int i = 0; i < 7; i++) {
                    canvas.drawText(names[Calendar.SUNDAY + i], cell * i + cell / 2f, baseline(getHeight()), paint);
                }
            }
        };
        header.setBackgroundColor(Color.WHITE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
    }

    public int getTopHeight() {
        return headerHeight + rowHeight;
    }

    public int getMaxTranslateY() {
        return rowHeight * (ROWS - 1);
    }

    public int getFlipperTransLateY() {
        return rowHeight * selectedRow();
    }

    public void onModeChanged() {
        if (flipper.getCurrentMode() == 1) {
            contentView.setTranslationY(-getFlipperTransLateY());
        } else if (flipper.getCurrentMode() == 2) {
            contentView.setTranslationY(0);
        }
    }

    void refresh() {
        onModeChanged();
        contentView.invalidate();
    }

    private int offset() {
        return flipper.shownMonth.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    private int selectedRow() {
        Calendar s = flipper.selected, m = flipper.shownMonth;
        if (s.get(Calendar.YEAR) != m.get(Calendar.YEAR) || s.get(Calendar.MONTH) != m.get(Calendar.MONTH)) return 0;
        return (offset() + s.get(Calendar.DAY_OF_MONTH) - 1) / 7;
    }

    private float baseline(float height) {
        return height / 2f - (paint.descent() + paint.ascent()) / 2f;
    }

    /** The day under (x, y) of this view, or null for the header or an empty cell. */
    Calendar dayAt(float x, float y) {
        float gridY = y - headerHeight - contentView.getTranslationY();
        if (gridY < 0 || y < headerHeight || getWidth() == 0) return null;
        int row = (int) (gridY / rowHeight), col = (int) (x / (getWidth() / 7f));
        int day = row * 7 + col - offset() + 1;
        if (row >= ROWS || col > 6 || day < 1 || day > flipper.shownMonth.getActualMaximum(Calendar.DAY_OF_MONTH)) return null;
        Calendar c = (Calendar) flipper.shownMonth.clone();
        c.set(Calendar.DAY_OF_MONTH, day);
        return c;
    }

    private void drawMonth(Canvas canvas, int width) {
        float cell = width / 7f;
        int offset = offset(), days = flipper.shownMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar day = (Calendar) flipper.shownMonth.clone();
        for (int d = 1; d <= days; d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            int index = offset + d - 1;
            float cx = cell * (index % 7) + cell / 2f, top = rowHeight * (index / 7);
            boolean selected = day.equals(flipper.selected);
            if (selected) {
                paint.setColor(THEME);
                canvas.drawCircle(cx, top + rowHeight / 2f, Math.min(cell, rowHeight) * 0.4f, paint);
            }
            paint.setColor(selected ? Color.WHITE : flipper.inRange(day) ? TEXT : DISABLED);
            canvas.drawText(String.valueOf(d), cx, top + baseline(rowHeight), paint);
        }
    }
}
