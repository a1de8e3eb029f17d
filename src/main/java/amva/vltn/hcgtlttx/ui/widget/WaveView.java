/*
 * Animates a filled circle that grows from the view centre and then restarts, clipped to a rounded
 * rectangle. start sets a running flag, and onDraw keeps the animation going by calling invalidate
 * after each frame. The overridden invalidate only redraws while the window has focus, and
 * regaining focus resumes drawing. The parallel lists radii and alphas hold one entry per circle.
 * onDraw advances each radius, appends a fresh circle at the threshold and drops the oldest, and
 * stop resets the lists to one zero-radius circle.
 */
package amva.vltn.hcgtlttx.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.tjxrrj.hcgtlttx.R;

import java.util.ArrayList;
import java.util.List;

public class WaveView extends View {

    private List<Integer> alphas, radii;
    private Paint paint;
    /**
     * Field initializers run after the View super constructor, so getContext is already usable for
     * the default color.
     */
    private int color = ContextCompat.getColor(getContext(), R.color.colorAccent),
            // 新波出现前最后一圈需扩散到最大半径的几分之一
            diffuseWidth = 3,
            // 波圈扩散速度
            diffuseSpeed = 5;
    /**
     * 0 means the radius is derived from the view size on the next draw.
     */
    private Integer maxRadius = 0;
    float[] cornerRadii;

    private boolean isRunning = false;

    // 重复次数，不大于 0 时不限
    private int repeatCount = -1;
    /**
     * The clip path is built once, on the first draw, from the size at that moment.
     */
    private Path clipPath;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // init runs before the attributes are read so the lists and corner radii exist; the
        // attribute values then override the field defaults.
        init();

        TypedArray ta = context.obtainStyledAttributes(attrs, com.tjxrrj.hcgtlttx.R.styleable.DiffuseView, 
                defStyleAttr, 0);

        color = ta.getColor(0, color);
        diffuseWidth = ta.getInt(4, diffuseWidth);

        maxRadius = ta.getInt(1, maxRadius);
        
        diffuseSpeed = ta.getInt(3, diffuseSpeed);
        repeatCount = ta.getInt(2, repeatCount);

        ta.recycle();
    }

    /**
     * Counts circles created, including the one added by init; stop does not reset it.
     */
    private int waveCount;
    
    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);

        alphas = new ArrayList<>();
        radii = new ArrayList<>();
        alphas.add(255);
        radii.add(0);
        waveCount++;
        // Each corner gets a 100 px radius on both axes, which the clip path uses.
        cornerRadii = new float[] { 
                100, 100, 
                100, 100, 
                100, 100, 
                100, 100 };
    }

    public void start() {
        isRunning = true;
        invalidate();
    }

    public void stop() {
        isRunning = false;
        radii.clear();
        alphas.clear();

        alphas.add(255);
        radii.add(0);

        invalidate();
    }

    @Override
    public void invalidate() {
        // Redraws are skipped while the window is unfocused, which also pauses the self-driven
        // loop in onDraw.
        if (hasWindowFocus()) {
            super.invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.clipPath == null) {
            this.clipPath = new Path();
            this.clipPath.addRoundRect(
                    new RectF(0, 0, this.getWidth(), this.getHeight()), this.cornerRadii,
                    Path.Direction.CW);
        }

        canvas.clipPath(this.clipPath);
        paint.setColor(color);

        if (maxRadius == 0) {
            // For a 300 x 200 view this gives 300 / 2 + 20 = 170.
            maxRadius = Math.max(getMeasuredWidth(), getMeasuredHeight()) / 2 + 20;
        }

        Integer alpha, radius;

        for (int i = 0; i < alphas.size(); i++) {
            alpha = alphas.get(i);
            radius = radii.get(i);

            canvas.drawCircle(getMeasuredWidth() >> 1, getMeasuredHeight() >> 1, radius, paint);

                radii.set(i, radius + diffuseSpeed);
        }

        // The threshold is maxRadius / diffuseWidth in integer math, so diffuseWidth must be
        // non-zero. With 170 and 3 it is 56. At speed 5 the radius reaches 60 after 12 frames, a
        // zero-radius circle is appended, and the removal below drops the old one, so one circle
        // remains after each frame.
        if (radii.get(radii.size() - 1) >= (maxRadius / diffuseWidth)) {
            alphas.add(255);
            radii.add(0);

            waveCount++;
        }

        // A positive repeatCount ends the animation once more circles than that have been started.
        if (repeatCount > 0 && waveCount > repeatCount) {
            stop();
            return;
        }

        if (radii.size() >= 2) {
            radii.remove(0);
            alphas.remove(0);
        }

        if (isRunning) {
            invalidate();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            invalidate();
        }
    }

    public void setColor(int color) {
        this.color = color;
    }
    
    /**
     * 扩散速度
     */
    public void setDiffuseSpeed(int diffuseSpeed) {
        this.diffuseSpeed = diffuseSpeed;
    }
    
    /**
     *宽
     */
    public void setDiffuseWidth(int diffuseWidth) {
        this.diffuseWidth = diffuseWidth;
    }
    
    /**
     * Sets the maximum radius directly; 0 makes the next draw recompute it from the view size.
     */
    public void setMaxWidth(int maxWidth) {
        maxRadius = maxWidth;
    }

    /**
     * 重复次数
     */
    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }
}
