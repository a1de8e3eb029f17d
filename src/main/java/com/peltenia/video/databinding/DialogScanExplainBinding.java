/*
 * View binding for dialog_scan_explain, a LinearLayout root with six looked-up children, including
 * a libpag PAGView, stored in single-letter fields. inflate builds the tree detached, optionally
 * attaches it, and hands it to bind. bind looks up each id in order and throws a
 * NullPointerException naming the first missing one, so a returned binding has all six fields set.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tjxrrj.hcgtlttx.R;
import org.libpag.PAGView;

import util.text.codec.StringDecoder;

public final class DialogScanExplainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView s;

    @NonNull
    public final TextView z;

    @NonNull
    public final ImageView u;

    @NonNull
    public final LinearLayout r;

    @NonNull
    public final PAGView v;

    @NonNull
    public final TextView w;

    private DialogScanExplainBinding(@NonNull LinearLayout rootView, @NonNull ImageView s,
            @NonNull TextView z, @NonNull ImageView u, @NonNull LinearLayout r, @NonNull PAGView v,
            @NonNull TextView w) {
        this.rootView = rootView;
        this.s = s;
        this.z = z;
        this.u = u;
        this.r = r;
        this.v = v;
        this.w = w;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogScanExplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogScanExplainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; parent only supplies layout params and must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_scan_explain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Field names do not follow the ids: s is iv_close, z is tv_type_name, u is iv_scan_type, r is
     * ll_tips, v is pag_anim and w is tv_confirm.
     */
    @NonNull
    public static DialogScanExplainBinding bind(@NonNull View rootView) {
        // id holds the id last tried, which the failure path turns into a resource name.
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView s = rootView.findViewById(id);
            if (s == null) {
                break missingId;
            }

            id = R.id.tv_type_name;
            TextView z = rootView.findViewById(id);
            if (z == null) {
                break missingId;
            }

            id = R.id.iv_scan_type;
            ImageView u = rootView.findViewById(id);
            if (u == null) {
                break missingId;
            }

            id = R.id.ll_tips;
            LinearLayout r = rootView.findViewById(id);
            if (r == null) {
                break missingId;
            }

            // If pag_anim is missing, the four lookups before it succeed and the message names
            // pag_anim; tv_confirm is never checked.
            id = R.id.pag_anim;
            PAGView v = rootView.findViewById(id);
            if (v == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView w = rootView.findViewById(id);
            if (w == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout; argument order must
            // match the constructor, because s and u are both ImageViews and a swap would still
            // compile.
            return new DialogScanExplainBinding((LinearLayout) rootView, s, z, u, r, v, w);
        }
        // Reached only through a break, with id naming the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
    }
}
