// Stand-in for uCrop's OverlayView: dims the picture outside the crop frame and draws the frame (optionally a
// circle); in free-style mode the frame's corners and sides can be dragged within the picture.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

public class OverlayView extends View {
    private final RectF mCropRect = new RectF();
    private final RectF mImageBounds = new RectF();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private int mDimmedColor = 0x8C000000;
    private boolean mShowCircleFrame;
    private int mFreestyleCropMode;
    private int mDragEdges;
    private float mLastX;
    private float mLastY;

    public OverlayView(Context context) {
        super(context);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        mFramePaint.setColor(Color.WHITE);
    }

    public void setFreestyleCropMode(int mode) {
        mFreestyleCropMode = mode;
    }

    public void setDimmedColor(int color) {
        mDimmedColor = color;
        invalidate();
    }

    public void setCropFrameColor(int color) {
        mFramePaint.setColor(color);
        invalidate();
    }

    public void setShowCircleFrame(boolean show) {
        mShowCircleFrame = show;
        invalidate();
    }

    public RectF getCropViewRect() {
        return mCropRect;
    }

    void setImageBounds(RectF bounds) {
        mImageBounds.set(bounds);
        mCropRect.set(bounds);
        invalidate();
    }

    /**
     * No crop grid is drawn here, unlike uCrop's overlay, which shows one by default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (mCropRect.isEmpty()) return;
        mPath.reset();
        if (mShowCircleFrame) {
            mPath.addOval(mCropRect, Path.Direction.CW);
        } else {
            mPath.addRect(mCropRect, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipOutPath(mPath);
        canvas.drawColor(mDimmedColor);
        canvas.restore();
        canvas.drawRect(mCropRect, mFramePaint);
        if (mShowCircleFrame) canvas.drawOval(mCropRect, mFramePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mFreestyleCropMode == 0 || mCropRect.isEmpty()) return false;
        float x = event.getX(), y = event.getY(), touch = 24 * getResources().getDisplayMetrics().density;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragEdges = 0;
                // Sides as well as corners can be grabbed here, unlike uCrop, where only the
                // corners resize the frame.
                if (Math.abs(x - mCropRect.left) < touch) mDragEdges |= 1;
                if (Math.abs(x - mCropRect.right) < touch) mDragEdges |= 4;
                if (Math.abs(y - mCropRect.top) < touch) mDragEdges |= 2;
                if (Math.abs(y - mCropRect.bottom) < touch) mDragEdges |= 8;
                if (mDragEdges == 0 && !mCropRect.contains(x, y)) return false;
                mLastX = x;
                mLastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = x - mLastX, dy = y - mLastY, min = 2 * touch;
                if (mDragEdges == 0) {
                    dx = Math.max(mImageBounds.left - mCropRect.left, Math.min(mImageBounds.right - mCropRect.right, dx));
                    dy = Math.max(mImageBounds.top - mCropRect.top, Math.min(mImageBounds.bottom - mCropRect.bottom, dy));
                    mCropRect.offset(dx, dy);
                } else {
                    if ((mDragEdges & 1) != 0) mCropRect.left = Math.max(mImageBounds.left, Math.min(mCropRect.right - min, mCropRect.left + dx));
                    if ((mDragEdges & 4) != 0) mCropRect.right = Math.min(mImageBounds.right, Math.max(mCropRect.left + min, mCropRect.right + dx));
                    if ((mDragEdges & 2) != 0) mCropRect.top = Math.max(mImageBounds.top, Math.min(mCropRect.bottom - min, mCropRect.top + dy));
                    if ((mDragEdges & 8) != 0) mCropRect.bottom = Math.min(mImageBounds.bottom, Math.max(mCropRect.top + min, mCropRect.bottom + dy));
                }
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
