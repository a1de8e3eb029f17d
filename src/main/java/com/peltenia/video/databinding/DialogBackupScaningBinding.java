/*
 * Holds typed references to the views of the dialog_backup_scaning layout so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass it to bind, and
 * bind can also wrap a tree inflated elsewhere. bind finds each required child by id and then
 * builds the holder. The root ConstraintLayout is kept twice: as the private rootView returned by
 * getRoot and as the public root field, which are the same object. A missing child ends binding
 * with a NullPointerException naming its resource.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

import org.libpag.PAGView;

public final class DialogBackupScaningBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final PAGView pagView;

    @NonNull
    public final ShapeConstraintLayout rlContent;

    @NonNull
    public final TextView tvDesc;

    private DialogBackupScaningBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
            @NonNull PAGView pagView, @NonNull ShapeConstraintLayout rlContent, @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.root = root;
        this.pagView = pagView;
        this.rlContent = rlContent;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBackupScaningBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and the caller must place it
        // somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBackupScaningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only so the inflater can make layout params for it. The addView
        // below does the attaching, so with attachToParent true a null parent fails there.
        View root = inflater.inflate(R.layout.dialog_backup_scaning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBackupScaningBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The cast comes before any child lookup, so a root that is not a ConstraintLayout
            // throws ClassCastException rather than the missing-view error.
            ConstraintLayout root = (ConstraintLayout) rootView;
            id = R.id.pag_view;
            PAGView pagView = rootView.findViewById(id);
            if (pagView == null) {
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
            return new DialogBackupScaningBinding((ConstraintLayout) rootView, root, pagView, rlContent, tvDesc);
        }
        // This is reached only by a break, so id is the first absent child. For example, with
        // pag_view found but rl_content absent, the message ends with rl_content's resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
    }
}
