/*
 * Binds the fragment_train_inquiry_scenic_spot layout: a ConstraintLayout bar, a back image and
 * eight LinearLayout guide entries, all under a LinearLayout root. inflate builds the tree and
 * hands the root to bind. bind checks each of the ten children in order and either constructs the
 * holder or throws naming the first missing id. Because the fields are final and checked up front,
 * code using the holder never has to test them for null.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class FragmentTrainInquiryScenicSpotBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clBar;

    @NonNull
    public final ImageView ivBack;

    /**
     * The eight guide fields are separate final fields rather than an array. Each one has its own
     * id, from R.id.ll_guide1 to R.id.ll_guide8, and its own lookup in bind.
     */
    @NonNull
    public final LinearLayout llGuide1;

    @NonNull
    public final LinearLayout llGuide2;

    @NonNull
    public final LinearLayout llGuide3;

    @NonNull
    public final LinearLayout llGuide4;

    @NonNull
    public final LinearLayout llGuide5;

    @NonNull
    public final LinearLayout llGuide6;

    @NonNull
    public final LinearLayout llGuide7;

    @NonNull
    public final LinearLayout llGuide8;

    /**
     * The private constructor stores references in the order bind passes them, so positional order
     * matters. Swapping two guide arguments would compile but bind the wrong container.
     */
    private FragmentTrainInquiryScenicSpotBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clBar, @NonNull ImageView ivBack,
            @NonNull LinearLayout llGuide1, @NonNull LinearLayout llGuide2,
            @NonNull LinearLayout llGuide3, @NonNull LinearLayout llGuide4,
            @NonNull LinearLayout llGuide5, @NonNull LinearLayout llGuide6,
            @NonNull LinearLayout llGuide7, @NonNull LinearLayout llGuide8) {
        this.rootView = rootView;
        this.clBar = clBar;
        this.ivBack = ivBack;
        this.llGuide1 = llGuide1;
        this.llGuide2 = llGuide2;
        this.llGuide3 = llGuide3;
        this.llGuide4 = llGuide4;
        this.llGuide5 = llGuide5;
        this.llGuide6 = llGuide6;
        this.llGuide7 = llGuide7;
        this.llGuide8 = llGuide8;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTrainInquiryScenicSpotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrainInquiryScenicSpotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is not attached during inflation, so inflate returns the layout root itself and
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_train_inquiry_scenic_spot, parent, false);
        // attachToParent true requires a non-null parent; the one-argument overload always passes
        // null together with false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrainInquiryScenicSpotBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order and stop at the first null. If ll_guide5 were missing,
        // ll_guide1 to ll_guide4 would already have been found, id would equal R.id.ll_guide5, and
        // the throw after the block would report it.
        missingId: {
            id = R.id.cl_bar;
            // The generic findViewById infers ConstraintLayout from the assignment, so a different
            // class under R.id.cl_bar throws ClassCastException rather than breaking out.
            ConstraintLayout clBar = rootView.findViewById(id);
            if (clBar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_guide1;
            LinearLayout llGuide1 = rootView.findViewById(id);
            if (llGuide1 == null) {
                break missingId;
            }

            id = R.id.ll_guide2;
            LinearLayout llGuide2 = rootView.findViewById(id);
            if (llGuide2 == null) {
                break missingId;
            }

            id = R.id.ll_guide3;
            LinearLayout llGuide3 = rootView.findViewById(id);
            if (llGuide3 == null) {
                break missingId;
            }

            id = R.id.ll_guide4;
            LinearLayout llGuide4 = rootView.findViewById(id);
            if (llGuide4 == null) {
                break missingId;
            }

            id = R.id.ll_guide5;
            LinearLayout llGuide5 = rootView.findViewById(id);
            if (llGuide5 == null) {
                break missingId;
            }

            id = R.id.ll_guide6;
            LinearLayout llGuide6 = rootView.findViewById(id);
            if (llGuide6 == null) {
                break missingId;
            }

            id = R.id.ll_guide7;
            LinearLayout llGuide7 = rootView.findViewById(id);
            if (llGuide7 == null) {
                break missingId;
            }

            id = R.id.ll_guide8;
            LinearLayout llGuide8 = rootView.findViewById(id);
            if (llGuide8 == null) {
                break missingId;
            }

            // The guide arguments are passed in numeric order, matching the constructor's
            // parameters one for one.
            return new FragmentTrainInquiryScenicSpotBinding((LinearLayout) rootView, clBar, ivBack,
                    llGuide1, llGuide2, llGuide3, llGuide4, llGuide5, llGuide6, llGuide7, llGuide8);
        }
        // Builds the message from the decoded prefix and the full resource name of the id that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
    }
}
