/*
 * Binds the views of the fragment_train_inquiry_home4 layout to typed fields: the NestedScrollView
 * root plus nineteen child views found by id. Callers start from either inflate overload, which
 * inflates the layout, optionally adds it to a parent and then hands the result to bind, or they
 * call bind directly on a view inflated elsewhere. bind looks the ids up in a fixed order and
 * reaches the private constructor only when every one is present, so an instance never holds a
 * null field. The first absent id ends the lookup with a NullPointerException carrying that id's
 * resource name.
 */
package com.peltenia.video.databinding;

import amva.vltn.hcgtlttx.ui.widget.RatioImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class FragmentTrainInquiryHome4Binding implements ViewBinding {
    /**
     * Set from the view given to bind and cast to NestedScrollView only at the end of the lookups,
     * so a layout topped by another view type fails with ClassCastException, and only after all
     * nineteen ids were found.
     */
    @NonNull
    private final NestedScrollView root;

    /**
     * Looked up first, so when it is absent the exception names button_xc even if later ids are
     * absent as well.
     */
    @NonNull
    public final ShapeTextView buttonXc;

    @NonNull
    public final RatioImageView ivBackground;

    @NonNull
    public final RatioImageView ivHomeBanner;

    @NonNull
    public final ImageView ivSwitch;

    @NonNull
    public final ShapeLinearLayout llQaContent;

    @NonNull
    public final ShapeConstraintLayout llReservation;

    @NonNull
    public final ShapeLinearLayout llSearch;

    @NonNull
    public final ShapeLinearLayout llSelectDate;

    /**
     * The binding sets no adapter or layout manager on this RecyclerView; that is left to whoever
     * uses the binding.
     */
    @NonNull
    public final RecyclerView rvSearchHistory;

    @NonNull
    public final FrameLayout searchContainer;

    @NonNull
    public final ShapeTextView tvClear;

    @NonNull
    public final ShapeTextView tvDateTag;

    @NonNull
    public final ShapeTextView tvQuestion1;

    @NonNull
    public final ShapeTextView tvQuestion2;

    @NonNull
    public final ShapeTextView tvQuestion3;

    @NonNull
    public final ShapeTextView tvSearch;

    @NonNull
    public final ShapeTextView tvSearchEnd;

    @NonNull
    public final ShapeTextView tvSearchStart;

    @NonNull
    public final ShapeTextView tvSelectDate;

    /**
     * Private, leaving bind as the only way to build an instance. The argument order must match
     * what bind passes, since many parameters share a view type (ten are ShapeTextView) and a swap
     * would still compile.
     */
    private FragmentTrainInquiryHome4Binding(@NonNull NestedScrollView root,
            @NonNull ShapeTextView buttonXc, @NonNull RatioImageView ivBackground,
            @NonNull RatioImageView ivHomeBanner, @NonNull ImageView ivSwitch,
            @NonNull ShapeLinearLayout llQaContent, @NonNull ShapeConstraintLayout llReservation,
            @NonNull ShapeLinearLayout llSearch, @NonNull ShapeLinearLayout llSelectDate,
            @NonNull RecyclerView rvSearchHistory, @NonNull FrameLayout searchContainer,
            @NonNull ShapeTextView tvClear, @NonNull ShapeTextView tvDateTag,
            @NonNull ShapeTextView tvQuestion1, @NonNull ShapeTextView tvQuestion2,
            @NonNull ShapeTextView tvQuestion3, @NonNull ShapeTextView tvSearch,
            @NonNull ShapeTextView tvSearchEnd, @NonNull ShapeTextView tvSearchStart,
            @NonNull ShapeTextView tvSelectDate) {
        this.root = root;
        this.buttonXc = buttonXc;
        this.ivBackground = ivBackground;
        this.ivHomeBanner = ivHomeBanner;
        this.ivSwitch = ivSwitch;
        this.llQaContent = llQaContent;
        this.llReservation = llReservation;
        this.llSearch = llSearch;
        this.llSelectDate = llSelectDate;
        this.rvSearchHistory = rvSearchHistory;
        this.searchContainer = searchContainer;
        this.tvClear = tvClear;
        this.tvDateTag = tvDateTag;
        this.tvQuestion1 = tvQuestion1;
        this.tvQuestion2 = tvQuestion2;
        this.tvQuestion3 = tvQuestion3;
        this.tvSearch = tvSearch;
        this.tvSearchEnd = tvSearchEnd;
        this.tvSearchStart = tvSearchStart;
        this.tvSelectDate = tvSelectDate;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static FragmentTrainInquiryHome4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrainInquiryHome4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_train_inquiry_home4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so when an id is missing the exception is thrown while the
        // inflated view is already a child of parent.
        return bind(root);
    }

    @NonNull
    public static FragmentTrainInquiryHome4Binding bind(@NonNull View rootView) {
        // Looks up every required child; on the first missing one, id holds its resource id.
        int id;
        // A break from this labeled block skips the return and falls through to the throw below;
        // the block cannot end any other way.
        missingId: {
            id = R.id.button_xc;
            ShapeTextView buttonXc = rootView.findViewById(id);
            if (buttonXc == null) {
                break missingId;
            }

            id = R.id.iv_background;
            RatioImageView ivBackground = rootView.findViewById(id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.iv_home_banner;
            RatioImageView ivHomeBanner = rootView.findViewById(id);
            if (ivHomeBanner == null) {
                break missingId;
            }

            id = R.id.iv_switch;
            ImageView ivSwitch = rootView.findViewById(id);
            if (ivSwitch == null) {
                break missingId;
            }

            id = R.id.ll_qa_content;
            ShapeLinearLayout llQaContent = rootView.findViewById(id);
            if (llQaContent == null) {
                break missingId;
            }

            id = R.id.ll_reservation;
            ShapeConstraintLayout llReservation = rootView.findViewById(id);
            if (llReservation == null) {
                break missingId;
            }

            id = R.id.ll_search;
            ShapeLinearLayout llSearch = rootView.findViewById(id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.ll_select_date;
            ShapeLinearLayout llSelectDate = rootView.findViewById(id);
            if (llSelectDate == null) {
                break missingId;
            }

            id = R.id.rv_search_history;
            RecyclerView rvSearchHistory = rootView.findViewById(id);
            if (rvSearchHistory == null) {
                break missingId;
            }

            id = R.id.search_container;
            FrameLayout searchContainer = rootView.findViewById(id);
            if (searchContainer == null) {
                break missingId;
            }

            id = R.id.tv_clear;
            ShapeTextView tvClear = rootView.findViewById(id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tv_date_tag;
            ShapeTextView tvDateTag = rootView.findViewById(id);
            if (tvDateTag == null) {
                break missingId;
            }

            id = R.id.tv_question1;
            ShapeTextView tvQuestion1 = rootView.findViewById(id);
            if (tvQuestion1 == null) {
                break missingId;
            }

            id = R.id.tv_question2;
            ShapeTextView tvQuestion2 = rootView.findViewById(id);
            if (tvQuestion2 == null) {
                break missingId;
            }

            id = R.id.tv_question3;
            ShapeTextView tvQuestion3 = rootView.findViewById(id);
            if (tvQuestion3 == null) {
                break missingId;
            }

            id = R.id.tv_search;
            ShapeTextView tvSearch = rootView.findViewById(id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.tv_search_end;
            ShapeTextView tvSearchEnd = rootView.findViewById(id);
            if (tvSearchEnd == null) {
                break missingId;
            }

            id = R.id.tv_search_start;
            ShapeTextView tvSearchStart = rootView.findViewById(id);
            if (tvSearchStart == null) {
                break missingId;
            }

            id = R.id.tv_select_date;
            ShapeTextView tvSelectDate = rootView.findViewById(id);
            if (tvSelectDate == null) {
                break missingId;
            }

            // Reached only after all nineteen lookups succeed, which is why every field can be
            // declared non-null.
            return new FragmentTrainInquiryHome4Binding((NestedScrollView) rootView, buttonXc,
                    ivBackground, ivHomeBanner, ivSwitch, llQaContent, llReservation, llSearch,
                    llSelectDate, rvSearchHistory, searchContainer, tvClear, tvDateTag,
                    tvQuestion1, tvQuestion2, tvQuestion3, tvSearch, tvSearchEnd, tvSearchStart,
                    tvSelectDate);
        }
        // getResourceName returns the full package:type/entry form, so a missing tv_clear yields a
        // name ending in id/tv_clear.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the decoded prefix followed by that name. The exception goes back to
        // whichever inflate or bind call began the lookup.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
