/*
 * Wraps an inflated Q&A layout whose root is a NestedScrollView and exposes its header bar, back
 * button, four RatioImageView tiles, a grid LinearLayout and a title as final fields. Callers
 * either inflate the layout through one of the two inflate overloads or pass an existing view tree
 * to bind. Both routes end in bind, which looks up every view by id before it calls the private
 * constructor. A missing view stops construction with a NullPointerException that names the absent
 * resource, so no caller receives a binding with a null field.
 */
package com.peltenia.video.databinding;

import amva.vltn.hcgtlttx.ui.widget.RatioImageView;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class FragmentTrainInquiryTravelQaBinding implements ViewBinding {

    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final ConstraintLayout clBar; // cl_bar
    @NonNull
    public final ImageView ivBack; // iv_back
    @NonNull
    public final RatioImageView ivQaBuy; // iv_qa_buy
    @NonNull
    public final RatioImageView ivQaChange; // iv_qa_change
    @NonNull
    public final RatioImageView ivQaElderlyRide; // iv_qa_elderly_ride
    @NonNull
    public final RatioImageView ivQaRefund; // iv_qa_refund
    @NonNull
    public final LinearLayout llGridContainer; // ll_grid_container
    @NonNull
    public final AppCompatTextView tvTitle; // tv_title

    /**
     * Private, so the only way to get an instance is through bind, which has already null-checked
     * every argument; the parameters follow the field order, which is alphabetical by id.
     */
    private FragmentTrainInquiryTravelQaBinding(@NonNull NestedScrollView rootView,
                                                @NonNull ConstraintLayout clBar,
                                                @NonNull ImageView ivBack,
                                                @NonNull RatioImageView ivQaBuy,
                                                @NonNull RatioImageView ivQaChange,
                                                @NonNull RatioImageView ivQaElderlyRide,
                                                @NonNull RatioImageView ivQaRefund,
                                                @NonNull LinearLayout llGridContainer,
                                                @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.clBar = clBar;
        this.ivBack = ivBack;
        this.ivQaBuy = ivQaBuy;
        this.ivQaChange = ivQaChange;
        this.ivQaElderlyRide = ivQaElderlyRide;
        this.ivQaRefund = ivQaRefund;
        this.llGridContainer = llGridContainer;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTrainInquiryTravelQaBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the root gets no
        // layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrainInquiryTravelQaBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params for the root,
        // and attach is always false, so the value handed to bind is the layout's own root and
        // never the parent.
        View root = inflater.inflate(R.layout.fragment_train_inquiry_travel_qa, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true; a null parent with
            // true fails here, before any view is looked up.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrainInquiryTravelQaBinding bind(@NonNull View rootView) {
        // Assigned only on a failure path, just before the throw, to carry the id of the view that
        // was not found.
        int id;

        // cl_bar
        ConstraintLayout clBar = rootView.findViewById(R.id.cl_bar);
        // Each lookup is checked in turn, and the first miss ends bind. For example, a layout
        // lacking only iv_qa_refund passes the first five checks and throws naming iv_qa_refund,
        // so ll_grid_container and tv_title are never searched.
        if (clBar == null) {
            id = R.id.cl_bar;
            return throwNullPointerException(rootView.getResources(), id);
        }

        // iv_back
        ImageView ivBack = rootView.findViewById(R.id.iv_back);
        if (ivBack == null) {
            id = R.id.iv_back;
            return throwNullPointerException(rootView.getResources(), id);
        }

        // iv_qa_buy
        RatioImageView ivQaBuy = rootView.findViewById(R.id.iv_qa_buy);
        if (ivQaBuy == null) {
            id = R.id.iv_qa_buy;
            return throwNullPointerException(rootView.getResources(), id);
        }

        // iv_qa_change
        RatioImageView ivQaChange = rootView.findViewById(R.id.iv_qa_change);
        if (ivQaChange == null) {
            id = R.id.iv_qa_change;
            return throwNullPointerException(rootView.getResources(), id);
        }

        // iv_qa_elderly_ride
        RatioImageView ivQaElderlyRide = rootView.findViewById(R.id.iv_qa_elderly_ride);
        if (ivQaElderlyRide == null) {
            id = R.id.iv_qa_elderly_ride;
            return throwNullPointerException(rootView.getResources(), id);
        }

        // iv_qa_refund
        RatioImageView ivQaRefund = rootView.findViewById(R.id.iv_qa_refund);
        if (ivQaRefund == null) {
            id = R.id.iv_qa_refund;
            return throwNullPointerException(rootView.getResources(), id);
        }

        // ll_grid_container
        LinearLayout llGridContainer = rootView.findViewById(R.id.ll_grid_container);
        if (llGridContainer == null) {
            id = R.id.ll_grid_container;
            return throwNullPointerException(rootView.getResources(), id);
        }

        // tv_title
        AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
        if (tvTitle == null) {
            id = R.id.tv_title;
            return throwNullPointerException(rootView.getResources(), id);
        }


        // The cast throws ClassCastException when rootView is not a NestedScrollView, and it runs
        // only after all seven lookups have succeeded.
        return new FragmentTrainInquiryTravelQaBinding((NestedScrollView) rootView, clBar, ivBack,
                ivQaBuy, ivQaChange, ivQaElderlyRide, ivQaRefund, llGridContainer, tvTitle);
    }

    /**
     * Its return type is the binding only so the call sites can write return before it; it always
     * ends by throwing.
     */
    private static FragmentTrainInquiryTravelQaBinding throwNullPointerException(Resources resources,
                                                                                 int id) {
        // getResourceName throws Resources.NotFoundException for an id these resources do not
        // know, and that exception then replaces the NullPointerException.
        String resourceName = resources.getResourceName(id);
        // The message is a decoded prefix followed by the full package:type/entry name that
        // getResourceName returns.
        throw new NullPointerException(StringDecoder.decode("", "")
                .concat(resourceName));
    }
}
