/*
 * Binds the activity_train_inquiry_buy_qa layout, whose root is a NestedScrollView, to typed
 * fields. Both inflate overloads create the view tree and end in bind, so every path shares the
 * same lookups. bind finds five children by ID in a fixed order and returns a holder only when all
 * five exist. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.peltenia.video.databinding;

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
import androidx.viewbinding.ViewBinding;

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class ActivityTrainInquiryBuyQaBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ConstraintLayout clBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RatioImageView ivContent;

    @NonNull
    public final RatioImageView ivHeader;

    @NonNull
    public final AppCompatTextView tvTitle;

    private ActivityTrainInquiryBuyQaBinding(@NonNull NestedScrollView rootView,
            @NonNull ConstraintLayout clBar, @NonNull ImageView ivBack,
            @NonNull RatioImageView ivContent, @NonNull RatioImageView ivHeader,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.clBar = clBar;
        this.ivBack = ivBack;
        this.ivContent = ivContent;
        this.ivHeader = ivHeader;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTrainInquiryBuyQaBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching. The root is returned detached, and a caller adds it to
        // a hierarchy or sets it as content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrainInquiryBuyQaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, because attachToParent is passed as false here. Attaching
        // is done by addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_train_inquiry_buy_qa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTrainInquiryBuyQaBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path. id keeps the
        // last ID tried, which is the missing one.
        missingId: {
            id = R.id.cl_bar;
            ConstraintLayout clBar = rootView.findViewById(id);
            if (clBar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_content;
            RatioImageView ivContent = rootView.findViewById(id);
            if (ivContent == null) {
                break missingId;
            }

            id = R.id.iv_header;
            RatioImageView ivHeader = rootView.findViewById(id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casts the root to NestedScrollView. A layout with a different root type fails with
            // ClassCastException here, after all child lookups have succeeded.
            return new ActivityTrainInquiryBuyQaBinding((NestedScrollView) rootView, clBar, ivBack,
                    ivContent, ivHeader, tvTitle);
        }
        // Looks up the full resource name of the missing ID, for example package:id/iv_header if
        // that image is absent, and appends it to a StringDecoder prefix for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
    }
}
