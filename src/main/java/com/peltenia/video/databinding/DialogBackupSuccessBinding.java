/*
 * Wraps the dialog_backup_success layout in an object whose fields point at its views. inflate
 * creates the tree and hands it to bind. bind checks iv_success, rl_content and tv_desc in that
 * order and stops at the first one that is absent. The public root field and the private rootView
 * returned by getRoot refer to the same top-level ConstraintLayout.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class DialogBackupSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivSuccess;

    @NonNull
    public final ShapeConstraintLayout rlContent;

    @NonNull
    public final TextView tvDesc;

    private DialogBackupSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
            @NonNull ImageView ivSuccess, @NonNull ShapeConstraintLayout rlContent, @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.root = root;
        this.ivSuccess = ivSuccess;
        this.rlContent = rlContent;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBackupSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form returns a tree attached to nothing, so the caller must put it in a
        // container or dialog itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBackupSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false and then calling addView gives the root layout params
        // derived from the parent while keeping the attach explicit. parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_backup_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBackupSuccessBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            ConstraintLayout root = (ConstraintLayout) rootView;
            id = R.id.iv_success;
            // findViewById is generic, so a view with this id that is not an ImageView throws
            // ClassCastException here instead of being reported as missing.
            ImageView ivSuccess = rootView.findViewById(id);
            if (ivSuccess == null) {
                break missingId;
            }
            id = R.id.rl_content;
            ShapeConstraintLayout rlContent = rootView.findViewById(id);
            if (rlContent == null) {
                break missingId;
            }
            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }
            return new DialogBackupSuccessBinding((ConstraintLayout) rootView, root, ivSuccess, rlContent, tvDesc);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
    }
}
