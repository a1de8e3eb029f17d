// Stand-in for uCrop's GestureCropImageView: shows the picture fitted inside the view (turned by postRotate)
// and, on cropAndSaveImage, writes the part under the OverlayView's frame to the output Uri.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.widget.ImageView;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This stub handles no touch, unlike uCrop, whose GestureCropImageView scales, turns and moves the
 * picture with gestures.
 */
public class GestureCropImageView extends ImageView {
    private static final int MAX_SIDE = 2048;
    OverlayView mOverlay;
    private Bitmap mBitmap;
    private Uri mOutputUri;
    private float mRotation;
    private final Matrix mMatrix = new Matrix();
    private final RectF mImageBounds = new RectF();

    public GestureCropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public void setImageUri(Uri imageUri, Uri outputUri, boolean isUseCustomBitmap) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContext().getContentResolver().openInputStream(imageUri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) options.inSampleSize *= 2;
            try (InputStream in = getContext().getContentResolver().openInputStream(imageUri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception ignored) {
            // no picture: the view stays empty and cropAndSaveImage reports the failure
        }
        setImageBitmap(bitmap, outputUri);
    }

    /** Shows an already loaded picture (the UCropImageEngine path). */
    public void setImageBitmap(Bitmap bitmap, Uri outputUri) {
        mOutputUri = outputUri;
        mBitmap = bitmap;
        mRotation = 0;
        super.setImageBitmap(bitmap);
        setImageToWrapCropBounds();
    }

    public void postRotate(float deltaAngle) {
        mRotation = (mRotation + deltaAngle) % 360;
        setImageToWrapCropBounds();
    }

    /** Fits the turned picture in the view and puts the crop frame around it. */
    public void setImageToWrapCropBounds() {
        // Here the picture is refitted to the view and the frame is reset to the picture's bounds,
        // unlike uCrop, which moves and scales the picture to cover the frame it already has.
        if (mBitmap == null || getWidth() == 0 || getHeight() == 0) return;
        mMatrix.reset();
        mMatrix.postRotate(mRotation, mBitmap.getWidth() / 2f, mBitmap.getHeight() / 2f);
        mImageBounds.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mMatrix.mapRect(mImageBounds);
        float scale = Math.min(getWidth() / mImageBounds.width(), getHeight() / mImageBounds.height());
        mMatrix.postTranslate(-mImageBounds.left, -mImageBounds.top);
        mMatrix.postScale(scale, scale);
        mMatrix.postTranslate((getWidth() - mImageBounds.width() * scale) / 2f, (getHeight() - mImageBounds.height() * scale) / 2f);
        setImageMatrix(mMatrix);
        mImageBounds.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mMatrix.mapRect(mImageBounds);
        if (mOverlay != null) mOverlay.setImageBounds(mImageBounds);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setImageToWrapCropBounds();
    }

    /**
     * The crop is drawn and written on the calling thread before the callback runs, unlike uCrop,
     * which does this in a background task.
     */
    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, BitmapCropCallback callback) {
        RectF crop = mOverlay == null ? null : mOverlay.getCropViewRect();
        if (mBitmap == null || mOutputUri == null || crop == null || crop.isEmpty() || mImageBounds.isEmpty()) {
            callback.onCropFailure(new IllegalStateException("Nothing to crop"));
            return;
        }
        float[] values = new float[9];
        mMatrix.getValues(values);
        float scale = (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
        int width = Math.max(1, Math.round(crop.width() / scale));
        int height = Math.max(1, Math.round(crop.height() / scale));
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.scale(1 / scale, 1 / scale);
        canvas.translate(-crop.left, -crop.top);
        canvas.drawBitmap(mBitmap, mMatrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        try (OutputStream os = "file".equals(mOutputUri.getScheme()) ? new FileOutputStream(mOutputUri.getPath())
                : getContext().getContentResolver().openOutputStream(mOutputUri)) {
            out.compress(format, quality, os);
        } catch (Exception e) {
            callback.onCropFailure(e);
            return;
        }
        callback.onBitmapCropped(mOutputUri, Math.round((crop.left - mImageBounds.left) / scale),
                Math.round((crop.top - mImageBounds.top) / scale), width, height);
    }
}
