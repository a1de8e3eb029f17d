/*
 * Connects the fragment_train_inquiry_site_query layout to typed view fields that a caller reads
 * after creating the binding. Both inflate overloads end in bind, which is also the entry point
 * for a root that was inflated elsewhere. bind checks ten ids one after another and returns a
 * binding only if every view is found. Otherwise it throws, naming the first missing id, so a
 * caller never gets back a partly filled binding.
 */
package com.peltenia.video.databinding;

import amva.vltn.hcgtlttx.ui.widget.RatioImageView;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

/**
 * FragmentTrainInquirySiteQuery的ViewBinding类。
 */
public final class FragmentTrainInquirySiteQueryBinding implements ViewBinding {

    /**
     * The layout root as given to bind; it is what getRoot hands back.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ConstraintLayout clBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RatioImageView ivBackground;

    @NonNull
    public final RatioImageView ivNetworkError;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final LinearLayout llRecord;

    @NonNull
    public final RecyclerView rvSite;

    @NonNull
    public final ShapeTextView tvAdd;

    @NonNull
    public final ShapeTextView tvAdd2;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private, so bind is the only way in, and it calls this constructor only after all of its
     * checks have passed.
     */
    private FragmentTrainInquirySiteQueryBinding(@NonNull NestedScrollView rootView,
                                                 @NonNull ConstraintLayout clBar, @NonNull ImageView ivBack, @NonNull RatioImageView ivBackground,
                                                 @NonNull RatioImageView ivNetworkError, @NonNull LinearLayout llEmpty,
                                                 @NonNull LinearLayout llRecord, @NonNull RecyclerView rvSite, @NonNull ShapeTextView tvAdd,
                                                 @NonNull ShapeTextView tvAdd2, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.clBar = clBar;
        this.ivBack = ivBack;
        this.ivBackground = ivBackground;
        this.ivNetworkError = ivNetworkError;
        this.llEmpty = llEmpty;
        this.llRecord = llRecord;
        this.rvSite = rvSite;
        this.tvAdd = tvAdd;
        this.tvAdd2 = tvAdd2;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument inflate with a null parent and no attachment; the returned
     * root has no container layout params.
     */
    @NonNull
    public static FragmentTrainInquirySiteQueryBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrainInquirySiteQueryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching, but the parent is still used to build
        // the root's layout params.
        View root = inflater.inflate(R.layout.fragment_train_inquiry_site_query, parent, false);
        // A true flag together with a null parent fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrainInquirySiteQueryBinding bind(@NonNull View rootView) {
        // Remembers the id being looked up so a missing view can be reported by name.
        int id;
        // The labelled block turns each null lookup into a jump to the error path below; id keeps
        // the last value assigned, which is the id that was not found.
        missingId:
        {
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

            // Order matters only for reporting: when several views are missing, the exception
            // names the earliest one in this sequence.
            id = R.id.iv_background;
            RatioImageView ivBackground = rootView.findViewById(id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.iv_network_error;
            RatioImageView ivNetworkError = rootView.findViewById(id);
            if (ivNetworkError == null) {
                break missingId;
            }

            id = R.id.ll_empty;
            LinearLayout llEmpty = rootView.findViewById(id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.ll_record;
            LinearLayout llRecord = rootView.findViewById(id);
            if (llRecord == null) {
                break missingId;
            }

            id = R.id.rv_site;
            RecyclerView rvSite = rootView.findViewById(id);
            if (rvSite == null) {
                break missingId;
            }

            id = R.id.tv_add;
            ShapeTextView tvAdd = rootView.findViewById(id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_add2;
            ShapeTextView tvAdd2 = rootView.findViewById(id);
            if (tvAdd2 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached once all ten views exist; the cast requires the root passed in to be a
            // NestedScrollView, and any other type raises ClassCastException.
            return new FragmentTrainInquirySiteQueryBinding((NestedScrollView) rootView, clBar, ivBack,
                    ivBackground, ivNetworkError, llEmpty, llRecord, rvSite, tvAdd, tvAdd2, tvTitle);
        }
        // Resolves the failing id to its resource name, so the exception message shows a readable
        // name rather than a number.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId2));
    }
}
