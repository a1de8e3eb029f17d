// Stand-in for uCrop (lucksiege fork): UCrop.of(in, out, list).setImageEngine(..).withOptions(..).start(..)
// shows the picture in a full-screen crop dialog (a UCropView with cancel/OK) instead of UCropActivity, and
// hands the result to the fragment's onActivityResult(requestCode, ..) with the output Uri that getOutput reads.
package com.yalantis.ucrop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.UCropView;

import java.util.ArrayList;

public class UCrop {
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private final Uri mSource;
    private final Uri mDestination;
    private UCropImageEngine mEngine;
    private Options mOptions = new Options();

    private UCrop(Uri source, Uri destination) {
        mSource = source;
        mDestination = destination;
    }

    /**
     * dataSource is ignored here, so only source is ever cropped, whereas the fork passes the list
     * on to its crop screen.
     */
    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public UCrop setImageEngine(UCropImageEngine engine) {
        mEngine = engine;
        return this;
    }

    public UCrop withOptions(Options options) {
        if (options != null) mOptions = options;
        return this;
    }

    /**
     * Unlike uCrop, which starts UCropActivity for a result, this shows a dialog and calls the
     * fragment's onActivityResult itself, so no activity result passes through the host. As in
     * uCrop, 96 marks a failure and RESULT_CANCELED with null data marks a cancel.
     */
    public void start(Context context, final Fragment fragment, final int requestCode) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final UCropView cropView = new UCropView(context);
        cropView.getOverlayView().setFreestyleCropMode(mOptions.freeStyle ? 1 : 0);
        cropView.getOverlayView().setShowCircleFrame(mOptions.circle);
        if (mEngine != null) {
            int size = Math.max(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
            mEngine.loadImage(context, mSource, size, size, new UCropImageEngine.OnCallbackListener<Bitmap>() {
                @Override
                public void onCall(Bitmap data) {
                    if (data != null) {
                        cropView.getCropImageView().setImageBitmap(data, mDestination);
                    } else {
                        cropView.getCropImageView().setImageUri(mSource, mDestination, false);
                    }
                }
            });
        } else {
            cropView.getCropImageView().setImageUri(mSource, mDestination, false);
        }
        final boolean[] delivered = {false};
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, android.R.string.cancel);
        TextView ok = button(context, android.R.string.ok);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1f));
        bar.addView(ok, new LinearLayout.LayoutParams(0, -2, 1f));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropView.getCropImageView().cropAndSaveImage(mOptions.format, mOptions.quality, new BitmapCropCallback() {
                    @Override
                    public void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                        delivered[0] = true;
                        dialog.dismiss();
                        fragment.onActivityResult(requestCode, Activity.RESULT_OK, new Intent().putExtra(EXTRA_OUTPUT_URI, resultUri));
                    }

                    @Override
                    public void onCropFailure(Throwable t) {
                        delivered[0] = true;
                        dialog.dismiss();
                        fragment.onActivityResult(requestCode, 96, new Intent().putExtra(EXTRA_ERROR, t));
                    }
                });
            }
        });
        dialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(android.content.DialogInterface d) {
                if (!delivered[0]) {
                    delivered[0] = true;
                    fragment.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
                }
            }
        });
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        root.addView(cropView, new LinearLayout.LayoutParams(-1, 0, 1f));
        root.addView(bar, new LinearLayout.LayoutParams(-1, -2));
        dialog.setContentView(root, new ViewGroup.LayoutParams(-1, -1));
        dialog.show();
    }

    private static TextView button(Context context, int text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** The crop settings the dialog honours. */
    public static class Options {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        int quality = 90;
        /**
         * Free-style cropping is on here unless turned off, whereas uCrop's crop screen leaves it
         * off by default.
         */
        boolean freeStyle = true;
        boolean circle;

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            this.format = format;
        }

        public void setCompressionQuality(int quality) {
            this.quality = quality;
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            freeStyle = enabled;
        }

        public void setCircleDimmedLayer(boolean circle) {
            this.circle = circle;
        }
    }
}
