/*
 * Plain view binding for the fragment_edit_pic layout, with no observable state or rebind cycle.
 * Both inflate overloads end in bind, which looks up eight child views by id in a fixed order. It
 * wraps them, with the root cast to LinearLayout, in one immutable holder. If any lookup fails,
 * bind stops at that view and throws a NullPointerException naming the missing resource. getRoot
 * returns the root stored at construction.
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
import com.yalantis.ucrop.view.UCropView;

import util.text.codec.StringDecoder;

public final class FragmentEditPicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final UCropView ucropView;

    @NonNull
    public final ImageView ivCropResult;

    @NonNull
    public final LinearLayout llCrop;

    @NonNull
    public final ImageView ivRotateLeft;

    @NonNull
    public final ImageView ivRotateRight;

    @NonNull
    public final ImageView ivConfirm;

    /**
     * Private, so instances come only from bind, and every field is non-null once built.
     */
    private FragmentEditPicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivNext, @NonNull UCropView ucropView,
            @NonNull ImageView ivCropResult, @NonNull LinearLayout llCrop,
            @NonNull ImageView ivRotateLeft, @NonNull ImageView ivRotateRight,
            @NonNull ImageView ivConfirm) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivNext = ivNext;
        this.ucropView = ucropView;
        this.ivCropResult = ivCropResult;
        this.llCrop = llCrop;
        this.ivRotateLeft = ivRotateLeft;
        this.ivRotateRight = ivRotateRight;
        this.ivConfirm = ivConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditPicBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater cannot build layout params for the root, so its layout_
        // attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach false lets the parent create layout params for
        // the root without adding it. Adding is done separately below. A true attachToParent with
        // a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_edit_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditPicBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names exactly the first view
        // that was not found.
        int id;
        // The labelled block exits at the first missing view. Reaching the return means all eight
        // lookups succeeded.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_next;
            ImageView ivNext = rootView.findViewById(id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.ucrop_view;
            UCropView ucropView = rootView.findViewById(id);
            if (ucropView == null) {
                break missingId;
            }

            id = R.id.iv_crop_result;
            ImageView ivCropResult = rootView.findViewById(id);
            if (ivCropResult == null) {
                break missingId;
            }

            id = R.id.ll_crop;
            LinearLayout llCrop = rootView.findViewById(id);
            if (llCrop == null) {
                break missingId;
            }

            id = R.id.iv_rotate_left;
            ImageView ivRotateLeft = rootView.findViewById(id);
            if (ivRotateLeft == null) {
                break missingId;
            }

            id = R.id.iv_rotate_right;
            ImageView ivRotateRight = rootView.findViewById(id);
            if (ivRotateRight == null) {
                break missingId;
            }

            id = R.id.iv_confirm;
            ImageView ivConfirm = rootView.findViewById(id);
            if (ivConfirm == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new FragmentEditPicBinding((LinearLayout) rootView, ivClose, ivNext, ucropView,
                    ivCropResult, llCrop, ivRotateLeft, ivRotateRight, ivConfirm);
        }
        // getResourceName yields the full package:type/entry name. The exception message is that
        // name appended to the string StringDecoder.decode returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
    }
}
