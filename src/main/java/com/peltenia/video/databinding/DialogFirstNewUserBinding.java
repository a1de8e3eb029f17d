/*
 * Binds the dialog_first_new_user layout: a RelativeLayout root with a button, a close icon, two
 * images, a PAGView and a shape container. inflate builds the tree and passes it to bind. bind
 * checks six ids in order and builds the holder only when each one resolves. Any gap ends in a
 * NullPointerException naming that resource. The PAGView is only located here; nothing in this
 * class starts or stops it.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

import org.libpag.PAGView;

public final class DialogFirstNewUserBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShapeTextView btnTrue;

    @NonNull
    public final ImageView dialogClose;

    @NonNull
    public final ImageView ivDesk;

    @NonNull
    public final ImageView ivTitle;

    /**
     * pagView1 is read from the id pagview_1, so the layout must keep that exact id.
     */
    @NonNull
    public final PAGView pagView1;

    @NonNull
    public final ShapeConstraintLayout scContent;

    private DialogFirstNewUserBinding(@NonNull RelativeLayout rootView, @NonNull ShapeTextView btnTrue,
            @NonNull ImageView dialogClose, @NonNull ImageView ivDesk, @NonNull ImageView ivTitle,
            @NonNull PAGView pagView1, @NonNull ShapeConstraintLayout scContent) {
        this.rootView = rootView;
        this.btnTrue = btnTrue;
        this.dialogClose = dialogClose;
        this.ivDesk = ivDesk;
        this.ivTitle = ivTitle;
        this.pagView1 = pagView1;
        this.scContent = scContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFirstNewUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFirstNewUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; the attach happens in addView, which needs
        // parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_first_new_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFirstNewUserBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.btn_true;
            ShapeTextView btnTrue = rootView.findViewById(id);
            if (btnTrue == null) {
                break missingId;
            }
            id = R.id.dialog_close;
            ImageView dialogClose = rootView.findViewById(id);
            if (dialogClose == null) {
                break missingId;
            }
            id = R.id.iv_desk;
            ImageView ivDesk = rootView.findViewById(id);
            if (ivDesk == null) {
                break missingId;
            }
            id = R.id.iv_title;
            ImageView ivTitle = rootView.findViewById(id);
            if (ivTitle == null) {
                break missingId;
            }
            id = R.id.pagview_1;
            // The lookup is generic, so a view with id pagview_1 that is not a PAGView throws
            // ClassCastException here instead of the missing-view error.
            PAGView pagView1 = rootView.findViewById(id);
            if (pagView1 == null) {
                break missingId;
            }
            id = R.id.sc_content;
            ShapeConstraintLayout scContent = rootView.findViewById(id);
            if (scContent == null) {
                break missingId;
            }
            return new DialogFirstNewUserBinding((RelativeLayout) rootView, btnTrue, dialogClose, ivDesk, ivTitle, pagView1, scContent);
        }
        // If iv_desk is the first absent view, btn_true and dialog_close were already found, id
        // equals R.id.iv_desk, and the message ends in its resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
    }
}
