/*
 * Draws a horizontal progress bar: a rounded background, then a gradient-filled rounded bar whose
 * width is the view width times the current fraction. Until the bar is marked finished, it also
 * draws a slanted tip and a percent label just past the bar's end. setPercent and setFinish only
 * store state and post a redraw through postInvalidate, which may be called off the UI thread.
 * onDraw recomputes all geometry from the measured size on every pass.
 */
package amva.vltn.hcgtlttx.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.elvetor.ad.utils.DensityUtil;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public class UpdateProgressView extends View {

    private Context context;

    private Paint progressPaint, backgroundPaint, textPaint,arrowPaint;
    private RectF backgroundColorBounds;
    private RectF progressRect;
    private Rect textBounds;
    private Path arrowPath;
    private float minProgress;
    private float maxProgress;
    private float currentProgress;
    private String progressText;

    private float progressStrokeWidth;


    private boolean finished;

    public UpdateProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UpdateProgressView);
        // Stroke width comes from the first attribute of the UpdateProgressView styleable and
        // defaults to 15 px. It only feeds the stroke settings of the bar and background paints,
        // which draw with FILL style.
        progressStrokeWidth = ta.getDimension(0, 15);


        ta.recycle();

        initPaints();
    }

    private void initPaints() {
        minProgress = 0;
        maxProgress = 100;
        currentProgress = 0;

        finished = false;

        // The label starts as a decoded constant and is replaced on every setPercent call.
        progressText = StringDecoder.decode("", "");
        textBounds = new Rect();

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setAntiAlias(true);

        progressPaint.setStrokeWidth(progressStrokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        arrowPaint = new Paint();
        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setAntiAlias(true);

        arrowPaint.setStrokeCap(Paint.Cap.ROUND);
        arrowPaint.setColor(Color.parseColor(StringDecoder.decode("", "")));


        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(Color.parseColor(StringDecoder.decode("", "")));
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeWidth(progressStrokeWidth);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor(StringDecoder.decode("", "")));
        // The label size is 12 sp converted to pixels, so it follows the user's font scale.
        textPaint.setTextSize(DensityUtil.sp2px(context, 12f));

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rectangles and the gradient are rebuilt on every draw from the measured size, so a
        // resize needs no extra handling. For a 400 px wide view at 50 % the bar ends at x = 200.
        backgroundColorBounds = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());


        progressRect = new RectF(0, 0, getMeasuredWidth() * currentProgress, getMeasuredHeight());

        // The gradient spans only the filled width, so both end colors stay visible at any
        // progress.
        LinearGradient linearGradient = new LinearGradient(0,0, getMeasuredWidth() * currentProgress,0, Color.parseColor(StringDecoder.decode("", "")),Color.parseColor(StringDecoder.decode("", "")), Shader.TileMode.CLAMP);
        progressPaint.setShader(linearGradient);

        canvas.drawRoundRect(backgroundColorBounds,20,20,
                backgroundPaint);

        // The tip is drawn before the bar so that the bar covers its left part. At x = 200 the
        // quadrilateral runs (180,0), (180,h), (200,h), (220,0), so only a triangle leaning right
        // past the bar end shows. It is skipped until the bar is wider than 20 px.
        if (!finished){
            if (getMeasuredWidth()*currentProgress>20) {
                // slanted edge drawn at the end of the progress bar
                arrowPath = new Path();
                arrowPath.moveTo(getMeasuredWidth() * currentProgress - 20, 0);
                arrowPath.lineTo(getMeasuredWidth() * currentProgress - 20, getMeasuredHeight());
                arrowPath.lineTo(getMeasuredWidth() * currentProgress, getMeasuredHeight());
                arrowPath.lineTo(getMeasuredWidth() * currentProgress + 20, 0);
                arrowPath.close();

                canvas.drawPath(arrowPath, arrowPaint);
            }
        }

        canvas.drawRoundRect(progressRect,20,20,
                progressPaint);



        if (!finished) {
            // Text starts half its own width past the bar end. The baseline (h + height/2 +
            // height/4) / 2, using integer halves, roughly centres it: h = 40 and text height 16
            // give (40 + 8 + 4) / 2 = 26.
            textPaint.getTextBounds(progressText, 0, progressText.length(), textBounds);


            canvas.drawText(progressText,
                    getMeasuredWidth()*currentProgress +textBounds.width()/2,
                    (getMeasuredHeight() + textBounds.height()/2 + textBounds.height()/4)/2,
                    textPaint);

        }


    }

    /**
     * Finishing hides the tip and label but keeps the bar; passing false shows them again.
     */
    public void setFinish(boolean isFinished) {
        finished = isFinished;
        postInvalidate();
    }

    /**
     * Maps percent to a fraction, so 37 becomes 0.37 and the label becomes "37" plus a decoded
     * suffix. The value is used as given, so it is expected to be in 0 to 100.
     */
    public void setPercent(int percent) {

        currentProgress = percent / 100f;
        progressText = String.valueOf(percent).concat(StringDecoder.decode("", ""));
        postInvalidate();
    }


}
