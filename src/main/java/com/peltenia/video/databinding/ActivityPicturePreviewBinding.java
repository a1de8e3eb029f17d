/*
 * View binding for activity_picture_preview, a FrameLayout root holding fifteen child views, among
 * them a CameraX PreviewView, image and text controls, a RecyclerView tab strip, and empty and
 * loading views. inflate builds the tree without attaching, optionally adds it to the given
 * parent, and passes it to bind. bind looks up each id in a fixed order and returns a binding only
 * when all fifteen are found; the first missing one is reported by resource name in a
 * NullPointerException.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class ActivityPicturePreviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PreviewView previewView;

    /**
     * Typed as plain View, so any view class under grid_line_view is accepted.
     */
    @NonNull
    public final View gridLineView;

    @NonNull
    public final ImageView ivSample;

    @NonNull
    public final ImageView ivPreview;

    @NonNull
    public final LinearLayout llHint;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivLight;

    @NonNull
    public final ImageView ivGridLine;

    @NonNull
    public final RecyclerView rvTab;

    @NonNull
    public final ImageView ivAlbum;

    @NonNull
    public final ImageView ivShutter;

    /**
     * Held as a TextView; the lookup result is cast on assignment, so a view of another class
     * under btn_confirm makes bind throw ClassCastException.
     */
    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final TextView loadingView;

    private ActivityPicturePreviewBinding(@NonNull FrameLayout rootView,
            @NonNull PreviewView previewView, @NonNull View gridLineView,
            @NonNull ImageView ivSample, @NonNull ImageView ivPreview, @NonNull LinearLayout llHint,
            @NonNull TextView tvHint, @NonNull ImageView ivBack, @NonNull ImageView ivLight,
            @NonNull ImageView ivGridLine, @NonNull RecyclerView rvTab, @NonNull ImageView ivAlbum,
            @NonNull ImageView ivShutter, @NonNull TextView btnConfirm,
            @NonNull LinearLayout emptyView, @NonNull TextView loadingView) {
        this.rootView = rootView;
        this.previewView = previewView;
        this.gridLineView = gridLineView;
        this.ivSample = ivSample;
        this.ivPreview = ivPreview;
        this.llHint = llHint;
        this.tvHint = tvHint;
        this.ivBack = ivBack;
        this.ivLight = ivLight;
        this.ivGridLine = ivGridLine;
        this.rvTab = rvTab;
        this.ivAlbum = ivAlbum;
        this.ivShutter = ivShutter;
        this.btnConfirm = btnConfirm;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; parent, if given, only supplies layout params, and it must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_picture_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPicturePreviewBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so the failure path below can name it.
        int id;
        // The labeled block stands in for fifteen nested ifs: any null lookup breaks out to the
        // throw, and only a complete pass returns.
        missingId: {
            id = R.id.preview_view;
            PreviewView previewView = rootView.findViewById(id);
            if (previewView == null) {
                break missingId;
            }

            id = R.id.grid_line_view;
            View gridLineView = rootView.findViewById(id);
            if (gridLineView == null) {
                break missingId;
            }

            id = R.id.iv_sample;
            ImageView ivSample = rootView.findViewById(id);
            if (ivSample == null) {
                break missingId;
            }

            id = R.id.iv_preview;
            ImageView ivPreview = rootView.findViewById(id);
            if (ivPreview == null) {
                break missingId;
            }

            id = R.id.ll_hint;
            LinearLayout llHint = rootView.findViewById(id);
            if (llHint == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = rootView.findViewById(id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_light;
            ImageView ivLight = rootView.findViewById(id);
            if (ivLight == null) {
                break missingId;
            }

            id = R.id.iv_grid_line;
            ImageView ivGridLine = rootView.findViewById(id);
            if (ivGridLine == null) {
                break missingId;
            }

            id = R.id.rv_tab;
            RecyclerView rvTab = rootView.findViewById(id);
            if (rvTab == null) {
                break missingId;
            }

            id = R.id.iv_album;
            ImageView ivAlbum = rootView.findViewById(id);
            if (ivAlbum == null) {
                break missingId;
            }

            // Order decides the message: if both iv_shutter and loading_view were absent, the
            // eleven lookups before this one succeed and the error names iv_shutter.
            id = R.id.iv_shutter;
            ImageView ivShutter = rootView.findViewById(id);
            if (ivShutter == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            TextView btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.empty_view;
            LinearLayout emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.loading_view;
            TextView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if the view is not a FrameLayout;
            // arguments follow the constructor's parameter order, so reordering either side would
            // silently swap fields of the same type, such as the ImageViews.
            return new ActivityPicturePreviewBinding((FrameLayout) rootView, previewView,
                    gridLineView, ivSample, ivPreview, llHint, tvHint, ivBack, ivLight, ivGridLine,
                    rvTab, ivAlbum, ivShutter, btnConfirm, emptyView, loadingView);
        }
        // Reached only by a break, with id still set to the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
    }
}
