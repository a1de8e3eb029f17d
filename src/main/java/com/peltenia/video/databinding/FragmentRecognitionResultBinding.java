/*
 * Holds typed references to every view of the fragment_recognition_result layout, from the title
 * bar, loading area and picture area down to the text panels and the action texts. inflate builds
 * the layout and calls bind. bind looks up 25 child views by id in a fixed order and stops at the
 * first one that is missing. On success, the private constructor stores them all with the
 * LinearLayout root, so each public field is final and non-null for the holder's lifetime. getRoot
 * gives the view a fragment should return or display.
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
import androidx.viewbinding.ViewBinding;

import amva.vltn.hcgtlttx.ui.widget.WatermarkView;
import com.tjxrrj.hcgtlttx.R;
import org.libpag.PAGView;

import util.text.codec.StringDecoder;

public final class FragmentRecognitionResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The fields are declared in the same order that bind resolves their ids and that the
     * constructor takes its parameters. A new view has to be added consistently in all three
     * places.
     */
    @NonNull
    public final LinearLayout pageTitleBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final FrameLayout loadingLayout;

    /**
     * PAGView is looked up like any other View. If the view under R.id.pag_view is of another
     * class, the assignment in bind throws ClassCastException instead of returning null.
     */
    @NonNull
    public final PAGView pagView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FrameLayout pictureLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView ivPicture;

    @NonNull
    public final ImageView ivFirstImage;

    @NonNull
    public final ImageView ivSecondImage;

    /**
     * WatermarkView is a project view class. bind assigns the lookup result to this type, so the
     * layout must declare that exact class, or a subclass, under R.id.watermark_view.
     */
    @NonNull
    public final WatermarkView watermarkView;

    @NonNull
    public final LinearLayout textPanel;

    @NonNull
    public final TextView tvResult;

    @NonNull
    public final TextView tvResultText;

    @NonNull
    public final LinearLayout textExtraPanel;

    @NonNull
    public final ImageView ivCopy;

    @NonNull
    public final ImageView ivConvert;

    @NonNull
    public final TextView tvProof;

    @NonNull
    public final TextView tvExit;

    @NonNull
    public final TextView tvShare;

    /**
     * tvCancel2 comes from R.id.tv_cancel2 and is a separate view from tvCancel at R.id.tv_cancel.
     * Both must exist, or bind fails.
     */
    @NonNull
    public final TextView tvCancel2;

    @NonNull
    public final TextView ok;

    @NonNull
    public final TextView tvSaveToFile;

    /**
     * The constructor is private and only copies references, so a holder can exist only after bind
     * has found every view.
     */
    private FragmentRecognitionResultBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout pageTitleBar, @NonNull ImageView ivBack, @NonNull TextView tvBack,
            @NonNull TextView tvCancel, @NonNull FrameLayout loadingLayout,
            @NonNull PAGView pagView, @NonNull LinearLayout contentLayout,
            @NonNull FrameLayout pictureLayout, @NonNull ImageView imageView,
            @NonNull ImageView ivPicture, @NonNull ImageView ivFirstImage,
            @NonNull ImageView ivSecondImage, @NonNull WatermarkView watermarkView,
            @NonNull LinearLayout textPanel, @NonNull TextView tvResult,
            @NonNull TextView tvResultText, @NonNull LinearLayout textExtraPanel,
            @NonNull ImageView ivCopy, @NonNull ImageView ivConvert, @NonNull TextView tvProof,
            @NonNull TextView tvExit, @NonNull TextView tvShare, @NonNull TextView tvCancel2,
            @NonNull TextView ok, @NonNull TextView tvSaveToFile) {
        this.rootView = rootView;
        this.pageTitleBar = pageTitleBar;
        this.ivBack = ivBack;
        this.tvBack = tvBack;
        this.tvCancel = tvCancel;
        this.loadingLayout = loadingLayout;
        this.pagView = pagView;
        this.contentLayout = contentLayout;
        this.pictureLayout = pictureLayout;
        this.imageView = imageView;
        this.ivPicture = ivPicture;
        this.ivFirstImage = ivFirstImage;
        this.ivSecondImage = ivSecondImage;
        this.watermarkView = watermarkView;
        this.textPanel = textPanel;
        this.tvResult = tvResult;
        this.tvResultText = tvResultText;
        this.textExtraPanel = textExtraPanel;
        this.ivCopy = ivCopy;
        this.ivConvert = ivConvert;
        this.tvProof = tvProof;
        this.tvExit = tvExit;
        this.tvShare = tvShare;
        this.tvCancel2 = tvCancel2;
        this.ok = ok;
        this.tvSaveToFile = tvSaveToFile;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecognitionResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecognitionResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching is done by hand below, so bind
        // always gets the layout's root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_recognition_result, parent, false);
        // This branch needs a non-null parent. With the single-argument overload, parent is null
        // and this branch is never taken.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecognitionResultBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block turns 25 null checks into one exit point. For example, if the layout
        // lacked tv_cancel2, the lookups through tv_cancel2 would run, id would still hold
        // R.id.tv_cancel2 at the break, and the exception would name that resource.
        missingId: {
            id = R.id.page_title_bar;
            // findViewById searches the whole subtree under rootView. Views nested inside
            // pictureLayout, textPanel or textExtraPanel are therefore found from the root
            // directly.
            LinearLayout pageTitleBar = rootView.findViewById(id);
            if (pageTitleBar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_back;
            TextView tvBack = rootView.findViewById(id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.loading_layout;
            FrameLayout loadingLayout = rootView.findViewById(id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.pag_view;
            PAGView pagView = rootView.findViewById(id);
            if (pagView == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.picture_layout;
            FrameLayout pictureLayout = rootView.findViewById(id);
            if (pictureLayout == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.iv_picture;
            ImageView ivPicture = rootView.findViewById(id);
            if (ivPicture == null) {
                break missingId;
            }

            id = R.id.iv_first_image;
            ImageView ivFirstImage = rootView.findViewById(id);
            if (ivFirstImage == null) {
                break missingId;
            }

            id = R.id.iv_second_image;
            ImageView ivSecondImage = rootView.findViewById(id);
            if (ivSecondImage == null) {
                break missingId;
            }

            id = R.id.watermark_view;
            WatermarkView watermarkView = rootView.findViewById(id);
            if (watermarkView == null) {
                break missingId;
            }

            id = R.id.text_panel;
            LinearLayout textPanel = rootView.findViewById(id);
            if (textPanel == null) {
                break missingId;
            }

            id = R.id.tv_result;
            TextView tvResult = rootView.findViewById(id);
            if (tvResult == null) {
                break missingId;
            }

            id = R.id.tv_result_text;
            TextView tvResultText = rootView.findViewById(id);
            if (tvResultText == null) {
                break missingId;
            }

            id = R.id.text_extra_panel;
            LinearLayout textExtraPanel = rootView.findViewById(id);
            if (textExtraPanel == null) {
                break missingId;
            }

            id = R.id.iv_copy;
            ImageView ivCopy = rootView.findViewById(id);
            if (ivCopy == null) {
                break missingId;
            }

            id = R.id.iv_convert;
            ImageView ivConvert = rootView.findViewById(id);
            if (ivConvert == null) {
                break missingId;
            }

            id = R.id.tv_proof;
            TextView tvProof = rootView.findViewById(id);
            if (tvProof == null) {
                break missingId;
            }

            id = R.id.tv_exit;
            TextView tvExit = rootView.findViewById(id);
            if (tvExit == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = rootView.findViewById(id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_cancel2;
            TextView tvCancel2 = rootView.findViewById(id);
            if (tvCancel2 == null) {
                break missingId;
            }

            id = R.id.ok;
            TextView ok = rootView.findViewById(id);
            if (ok == null) {
                break missingId;
            }

            id = R.id.tv_save_to_file;
            TextView tvSaveToFile = rootView.findViewById(id);
            if (tvSaveToFile == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a LinearLayout. Any other root type
            // throws ClassCastException here even though every child was found.
            return new FragmentRecognitionResultBinding((LinearLayout) rootView, pageTitleBar,
                    ivBack, tvBack, tvCancel, loadingLayout, pagView, contentLayout, pictureLayout,
                    imageView, ivPicture, ivFirstImage, ivSecondImage, watermarkView, textPanel,
                    tvResult, tvResultText, textExtraPanel, ivCopy, ivConvert, tvProof, tvExit,
                    tvShare, tvCancel2, ok, tvSaveToFile);
        }
        // Only the first missing id is reported, because the block is left at the first failed
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
    }
}
