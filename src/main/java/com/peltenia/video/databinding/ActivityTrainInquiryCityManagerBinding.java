/*
 * Binds the activity_train_inquiry_city_manager layout to typed fields. inflate creates the view
 * tree from the resource, and bind resolves ten children by ID in a fixed order under a
 * ConstraintLayout root. A holder is returned only when every lookup succeeds. The first missing
 * child ends the search with a NullPointerException that carries that child's resource name, so no
 * field of a returned binding is ever null.
 */
package com.peltenia.video.databinding;

import amva.vltn.hcgtlttx.ui.widget.EmptyView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class ActivityTrainInquiryCityManagerBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot(), which returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clBar;

    @NonNull
    public final ShapeConstraintLayout clCurrentLocation;

    /**
     * Filled from the view with ID empty rather than an ID matching the field name.
     */
    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ShapeLinearLayout llRecord;

    @NonNull
    public final RecyclerView rvAddCity;

    @NonNull
    public final AppCompatTextView tvAdd;

    @NonNull
    public final TextView tvLocationCity;

    @NonNull
    public final TextView tvLocationTitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    private ActivityTrainInquiryCityManagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBar, @NonNull ShapeConstraintLayout clCurrentLocation,
            @NonNull EmptyView emptyView, @NonNull ImageView ivBack,
            @NonNull ShapeLinearLayout llRecord, @NonNull RecyclerView rvAddCity,
            @NonNull AppCompatTextView tvAdd, @NonNull TextView tvLocationCity,
            @NonNull TextView tvLocationTitle, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.clBar = clBar;
        this.clCurrentLocation = clCurrentLocation;
        this.emptyView = emptyView;
        this.ivBack = ivBack;
        this.llRecord = llRecord;
        this.rvAddCity = rvAddCity;
        this.tvAdd = tvAdd;
        this.tvLocationCity = tvLocationCity;
        this.tvLocationTitle = tvLocationTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTrainInquiryCityManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false. Passing true with no parent would
        // reach addView on null in the overload below.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrainInquiryCityManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is told never to attach, so the parent only provides layout params. The
        // explicit addView below does the attaching and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_train_inquiry_city_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTrainInquiryCityManagerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run top to bottom and each first writes its ID into id. If clCurrentLocation is
        // missing, for example, id holds R.id.cl_current_location when control leaves the block.
        missingId: {
            id = R.id.cl_bar;
            ConstraintLayout clBar = rootView.findViewById(id);
            if (clBar == null) {
                break missingId;
            }

            id = R.id.cl_current_location;
            ShapeConstraintLayout clCurrentLocation = rootView.findViewById(id);
            if (clCurrentLocation == null) {
                break missingId;
            }

            // The ID here is R.id.empty, not an ID matching the field name. The layout must use
            // that ID, and an error for this view names id/empty.
            id = R.id.empty;
            EmptyView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_record;
            ShapeLinearLayout llRecord = rootView.findViewById(id);
            if (llRecord == null) {
                break missingId;
            }

            id = R.id.rv_add_city;
            // Each result is assigned through findViewById's generic return, so a view under this
            // ID with an unrelated class throws ClassCastException instead of the missing-ID
            // exception.
            RecyclerView rvAddCity = rootView.findViewById(id);
            if (rvAddCity == null) {
                break missingId;
            }

            id = R.id.tv_add;
            AppCompatTextView tvAdd = rootView.findViewById(id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_location_city;
            TextView tvLocationCity = rootView.findViewById(id);
            if (tvLocationCity == null) {
                break missingId;
            }

            id = R.id.tv_location_title;
            TextView tvLocationTitle = rootView.findViewById(id);
            if (tvLocationTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout comes last, after all ten children are found. A
            // wrong root type fails here.
            return new ActivityTrainInquiryCityManagerBinding((ConstraintLayout) rootView, clBar,
                    clCurrentLocation, emptyView, ivBack, llRecord, rvAddCity, tvAdd, tvLocationCity,
                    tvLocationTitle, tvTitle);
        }
        // Resolves the failing ID to a name such as package:id/rv_add_city and appends it to a
        // StringDecoder prefix to form the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
    }
}
