/*
 * Holds typed references to the upload picture screen's views under a LinearLayout root: a close
 * button, a capture area, three image views and a PAG loading animation. inflate builds the view
 * tree from the layout resource and passes its root to bind. bind looks up each view by id and
 * builds the binding only when all six are found. When a lookup fails, bind throws a
 * NullPointerException naming the missing id's resource, so a layout that drops or renames a view
 * fails at binding time rather than at first use.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tjxrrj.hcgtlttx.R;
import org.libpag.PAGView;

import util.text.codec.StringDecoder;

public final class FragmentUploadPicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout layoutCapture;

    @NonNull
    public final ImageView ivPicture;

    @NonNull
    public final ImageView ivFirstPicture;

    @NonNull
    public final ImageView ivSecondPicture;

    @NonNull
    public final PAGView pagLoading;

    private FragmentUploadPicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull LinearLayout layoutCapture, @NonNull ImageView ivPicture,
            @NonNull ImageView ivFirstPicture, @NonNull ImageView ivSecondPicture,
            @NonNull PAGView pagLoading) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.layoutCapture = layoutCapture;
        this.ivPicture = ivPicture;
        this.ivFirstPicture = ivFirstPicture;
        this.ivSecondPicture = ivSecondPicture;
        this.pagLoading = pagLoading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUploadPicBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree, so the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUploadPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards returns the inflated
        // root rather than the parent, which is what bind needs. With attachToParent true, a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_upload_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUploadPicBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup under way, so after a break it is the first id that was not
        // found.
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.layout_capture;
            LinearLayout layoutCapture = rootView.findViewById(id);
            if (layoutCapture == null) {
                break missingId;
            }

            id = R.id.iv_picture;
            ImageView ivPicture = rootView.findViewById(id);
            if (ivPicture == null) {
                break missingId;
            }

            id = R.id.iv_first_picture;
            ImageView ivFirstPicture = rootView.findViewById(id);
            if (ivFirstPicture == null) {
                break missingId;
            }

            id = R.id.iv_second_picture;
            ImageView ivSecondPicture = rootView.findViewById(id);
            if (ivSecondPicture == null) {
                break missingId;
            }

            id = R.id.pag_loading;
            PAGView pagLoading = rootView.findViewById(id);
            if (pagLoading == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new FragmentUploadPicBinding((LinearLayout) rootView, ivClose, layoutCapture,
                    ivPicture, ivFirstPicture, ivSecondPicture, pagLoading);
        }
        // getResourceName turns the numeric id into its package:type/name form. The message is
        // StringDecoder's result followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
    }
}
