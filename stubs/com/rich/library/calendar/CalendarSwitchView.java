// Stand-in for the calendar library's week/month switch (com.rich.library.calendar): two segments, the one of
// the current mode (1 = week, collapsed; 2 = month, expanded) highlighted; a tap expands or collapses the
// CalendarTotalView it sits in.
package com.rich.library.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class CalendarSwitchView extends View {
    private static final int THEME = Color.parseColor("#1478f0");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final String[] labels = {"周", "月"};
    private int currentMode = 1;

    public CalendarSwitchView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(DensityUtil2.dp2px(13f, context));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(getParent() instanceof CalendarHeaderView) || !(getParent().getParent() instanceof CalendarTotalView)) return;
                CalendarSelectNewView selectView = ((CalendarTotalView) getParent().getParent()).selectView;
                if (currentMode == 1) {
                    selectView.animateExpand();
                } else if (currentMode == 2) {
                    selectView.settleAfterRelease();
                }
            }
        });
    }

    public int getCurrentMode() {
        return currentMode;
    }

    public void setCurrentMode(int mode) {
        if (mode != 1 && mode != 2) return;
        currentMode = mode;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2f, stroke = DensityUtil2.dp2px(1f, getContext());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(THEME);
        rect.set(stroke / 2, stroke / 2, w - stroke / 2, h - stroke / 2);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setStyle(Paint.Style.FILL);
        float half = w / 2f;
        rect.set(currentMode == 1 ? 0 : half, 0, currentMode == 1 ? half : w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        float baseline = h / 2f - (paint.descent() + paint.ascent()) / 2f;
        for (int i = 0; i < 2; i++) {
            paint.setColor(i == currentMode - 1 ? Color.WHITE : THEME);
            canvas.drawText(labels[i], half / 2f + i * half, baseline, paint);
        }
    }
}
