/*
 * Custom View that paints five stars from one reused Path and keeps a float starCount. Touch maps
 * the finger's x to a whole count and notifies the listener only when that count changes.
 * setStarCount clamps any value and redraws without notifying, and onDraw fills each star whose
 * index is below the count.
 */
package amva.vltn.hcgtlttx.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A row of five stars for the complaint page's rating: touching or dragging across it fills the
 * stars up to the finger and reports the whole-star count to the listener.
 */
public class StarBar extends View {

    public interface OnStarChangeListener {
        void onStarChange(float starCount, boolean touchStart);
    }

    private static final int STAR_NUM = 5;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private float starCount;
    private OnStarChangeListener listener;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(Color.rgb(255, 184, 0));
        emptyPaint.setColor(Color.rgb(229, 229, 229));
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.listener = listener;
    }

    public float getStarCount() {
        return starCount;
    }

    public void setStarCount(float starCount) {
        // Clamps to 0..5, so setStarCount(7) stores 5 and a negative value stores 0.
        this.starCount = Math.max(0, Math.min(STAR_NUM, starCount));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 32dp per star, so at density 2 the bar is 64px tall and 320px wide unless the parent's
        // spec limits it.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STAR_NUM, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Other actions such as cancel get the default handling. Returning true below keeps move
        // and up events coming.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        float cell = getWidth() / (float) STAR_NUM;
        // Width 500 gives cells of 100, so x = 230 gives ceil(2.3) = 3 stars. Before layout the
        // cell is 0 and the count becomes 0.
        float count = cell <= 0 ? 0 : (float) Math.ceil(event.getX() / cell);
        // Touch never yields 0: x at or left of 0 still counts as 1, and x past the end counts as
        // 5.
        count = Math.max(1, Math.min(STAR_NUM, count));
        if (count != starCount) {
            setStarCount(count);
            if (listener != null) {
                // touchStart is true only for a change made by the initial down event.
                listener.onStarChange(count, action == MotionEvent.ACTION_DOWN);
            }
        }
        if (action == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) STAR_NUM;
        float r = Math.min(cell, getHeight()) * 0.45f;
        for (int i = 0; i < STAR_NUM; i++) {
            buildStar(cell * i + cell / 2, getHeight() / 2f, r);
            // A fractional count also fills the star it only partly reaches: 2.3 fills indices 0,
            // 1 and 2.
            canvas.drawPath(starPath, i < starCount ? fillPaint : emptyPaint);
        }
    }

    private void buildStar(float cx, float cy, float r) {
        starPath.reset();
        // Ten vertices 36° apart alternate between the outer radius and 0.4 times it, starting at
        // −90° so the first tip points straight up.
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float radius = k % 2 == 0 ? r : r * 0.4f;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
