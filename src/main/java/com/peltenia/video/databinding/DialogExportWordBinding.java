/*
 * Binds the dialog_export_word layout and exposes its close and word icons, background shape,
 * content and title text, and share button as final fields. inflate creates the tree and delegates
 * to bind. bind looks up six children in a fixed order and builds the holder only when all of them
 * are found. No separate root field is kept; getRoot returns the top ConstraintLayout.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class DialogExportWordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivWord;

    @NonNull
    public final ShapeView shapeBg;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final ShapeTextView tvShare;

    @NonNull
    public final TextView tvTitle;

    private DialogExportWordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivWord, @NonNull ShapeView shapeBg, @NonNull TextView tvContent,
            @NonNull ShapeTextView tvShare, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivWord = ivWord;
        this.shapeBg = shapeBg;
        this.tvContent = tvContent;
        this.tvShare = tvShare;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout object that was passed to bind, so callers show this
        // exact view.
        return rootView;
    }

    @NonNull
    public static DialogExportWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExportWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_export_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind gets the freshly inflated root whether or not it was attached, so attaching does
        // not change which views are found.
        return bind(root);
    }

    @NonNull
    public static DialogExportWordBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Each lookup searches the root's whole subtree, so ids must be unique within it. With
            // duplicates, findViewById returns whichever match it reaches first.
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.iv_word;
            ImageView ivWord = rootView.findViewById(id);
            if (ivWord == null) {
                break missingId;
            }
            id = R.id.shape_bg;
            ShapeView shapeBg = rootView.findViewById(id);
            if (shapeBg == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tv_share;
            ShapeTextView tvShare = rootView.findViewById(id);
            if (tvShare == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            // The root is cast only here, after all six children are found, so a root that is not
            // a ConstraintLayout throws ClassCastException at this point.
            return new DialogExportWordBinding((ConstraintLayout) rootView, ivClose, ivWord, shapeBg, tvContent, tvShare, tvTitle);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // id still holds the value set just before the failing lookup. For example, if tv_content
        // is absent, ivClose, ivWord and shapeBg were found and the message names tv_content.
        throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
    }
}
