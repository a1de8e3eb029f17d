/*
 * Exposes the views of the dialog_login_off layout: a RelativeLayout with a warning icon, content
 * text, and cancel and log-off controls. inflate creates the tree and hands it to bind. bind finds
 * four children in order and builds the holder only when all of them exist. Otherwise it throws a
 * NullPointerException naming the first missing one.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class DialogLoginOffBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivLogoffWarning;

    @NonNull
    public final ShapeTextView tvCancel;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvLogoff;

    private DialogLoginOffBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogoffWarning,
            @NonNull ShapeTextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvLogoff) {
        this.rootView = rootView;
        this.ivLogoffWarning = ivLogoffWarning;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvLogoff = tvLogoff;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root that was passed to bind, the view to add to a dialog or container.
        return rootView;
    }

    @NonNull
    public static DialogLoginOffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoginOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed for layout params, while attachment is left to the addView below; with
        // attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.dialog_login_off, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoginOffBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.iv_logoff_warning;
            ImageView ivLogoffWarning = rootView.findViewById(id);
            if (ivLogoffWarning == null) {
                break missingId;
            }
            id = R.id.tv_cancel;
            // tvCancel must be a ShapeTextView, not just a TextView, or the generic assignment
            // throws ClassCastException.
            ShapeTextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tv_logoff;
            TextView tvLogoff = rootView.findViewById(id);
            if (tvLogoff == null) {
                break missingId;
            }
            // All four lookups succeeded; the root must be a RelativeLayout or this cast throws
            // ClassCastException.
            return new DialogLoginOffBinding((RelativeLayout) rootView, ivLogoffWarning, tvCancel, tvContent, tvLogoff);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // id is whichever of the four was set just before the failed lookup. For example, it is
        // R.id.tv_logoff when only that child is absent.
        throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
    }
}
