/*
 * Gives typed access to the views of the fragment_train_inquiry_travel_memory layout, rooted in a
 * NestedScrollView. The inflate overloads inflate the layout and hand its root to bind. bind
 * resolves eight required child views in a fixed order. It returns a binding only when all eight
 * are present, and otherwise throws with the name of the first missing id. Some of the ids it
 * looks up are camelCase, so they must match the layout's ids exactly.
 */
package com.peltenia.video.databinding;

import amva.vltn.hcgtlttx.ui.widget.EmptyView;
import amva.vltn.hcgtlttx.ui.widget.RatioImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class FragmentTrainInquiryTravelMemoryBinding implements ViewBinding {

    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ConstraintLayout clBar;

    /**
     * Bound from the id named empty, not empty_view, so the layout's EmptyView must use that id.
     */
    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final ImageView ivBack;

    /**
     * Looked up by the camelCase id ivMemoryAdd. The same applies to ivMemoryTopBackground,
     * llRecord and recyclerView, unlike the snake_case ids used for the other views.
     */
    @NonNull
    public final RatioImageView ivMemoryAdd;

    @NonNull
    public final RatioImageView ivMemoryTopBackground;

    @NonNull
    public final ShapeLinearLayout llRecord;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private constructor. bind is the only caller, and it passes views it has already
     * null-checked.
     */
    private FragmentTrainInquiryTravelMemoryBinding(@NonNull NestedScrollView rootView,
                                                    @NonNull ConstraintLayout clBar,
                                                    @NonNull EmptyView emptyView,
                                                    @NonNull ImageView ivBack,
                                                    @NonNull RatioImageView ivMemoryAdd,
                                                    @NonNull RatioImageView ivMemoryTopBackground,
                                                    @NonNull ShapeLinearLayout llRecord,
                                                    @NonNull RecyclerView recyclerView,
                                                    @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.clBar = clBar;
        this.emptyView = emptyView;
        this.ivBack = ivBack;
        this.ivMemoryAdd = ivMemoryAdd;
        this.ivMemoryTopBackground = ivMemoryTopBackground;
        this.llRecord = llRecord;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTrainInquiryTravelMemoryBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without parent layout params and left
        // detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrainInquiryTravelMemoryBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent,
                                                                  boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root instead of the parent.
        // Attaching, if requested, happens next.
        View root = inflater.inflate(R.layout.fragment_train_inquiry_travel_memory, parent, false);
        // A true flag with a null parent reaches addView on null, so callers asking to attach must
        // pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrainInquiryTravelMemoryBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Failed lookups break out of this block to the throw below, and id then names the view
        // that was not found.
        missingId:
        {
            id = R.id.cl_bar;
            ConstraintLayout clBar = rootView.findViewById(R.id.cl_bar);
            if (clBar == null) {
                break missingId;
            }

            id = R.id.empty;
            EmptyView emptyView = rootView.findViewById(R.id.empty);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                break missingId;
            }

            // Example: if the layout uses iv_memory_add instead of ivMemoryAdd, this lookup
            // returns null, and the exception names R.id.ivMemoryAdd.
            id = R.id.ivMemoryAdd;
            RatioImageView ivMemoryAdd = rootView.findViewById(R.id.ivMemoryAdd);
            if (ivMemoryAdd == null) {
                break missingId;
            }

            id = R.id.ivMemoryTopBackground;
            RatioImageView ivMemoryTopBackground = rootView.findViewById(R.id.ivMemoryTopBackground);
            if (ivMemoryTopBackground == null) {
                break missingId;
            }

            id = R.id.llRecord;
            ShapeLinearLayout llRecord = rootView.findViewById(R.id.llRecord);
            if (llRecord == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only with all eight views found. The root must be a NestedScrollView for
            // this cast to succeed.
            return new FragmentTrainInquiryTravelMemoryBinding((NestedScrollView) rootView, clBar,
                    emptyView, ivBack, ivMemoryAdd, ivMemoryTopBackground, llRecord, recyclerView,
                    tvTitle);
        }
        // Resolves the failing id to its resource name, which is used in the message below.
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown message is a StringDecoder prefix followed by the missing view's resource
        // name.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
