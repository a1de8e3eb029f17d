/*
 * Binds the four views that the fragment_train_inquiry_travel_assistant layout must provide, a
 * bar, a function card, a back icon and a title, to typed fields. inflate builds the layout and
 * calls bind, and bind can also take an existing root. Each id is checked in order, and the first
 * missing one stops binding with an exception.
 */
package com.peltenia.video.databinding;

import amva.vltn.hcgtlttx.ui.widget.HomeGuideFunctionCard;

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

/**
 * FragmentTrainInquiryTravelAssistant的ViewBinding类。
 */
public final class FragmentTrainInquiryTravelAssistantBinding implements ViewBinding {

    /**
     * Root passed to bind and returned as-is by getRoot.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ConstraintLayout clBar;

    @NonNull
    public final HomeGuideFunctionCard homeGuideFunctionCard;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Reached only from bind, once all four views have been found.
     */
    private FragmentTrainInquiryTravelAssistantBinding(@NonNull NestedScrollView rootView,
                                                       @NonNull ConstraintLayout clBar,
                                                       @NonNull HomeGuideFunctionCard homeGuideFunctionCard, @NonNull ImageView ivBack,
                                                       @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.clBar = clBar;
        this.homeGuideFunctionCard = homeGuideFunctionCard;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root has no container layout params until the caller adds
     * it.
     */
    @NonNull
    public static FragmentTrainInquiryTravelAssistantBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrainInquiryTravelAssistantBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching is handled by the explicit
        // branch below.
        View root = inflater.inflate(R.layout.fragment_train_inquiry_travel_assistant, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrainInquiryTravelAssistantBinding bind(@NonNull View rootView) {
        // Remembers the id being looked up so a missing view can be reported by name.
        int id;
        // A null lookup breaks to the error path, with id still holding the failing id. For
        // example, a missing home_guide_function_card is reported even if iv_back is also missing,
        // because it is checked first.
        missingId:
        {
            id = R.id.cl_bar;
            ConstraintLayout clBar = rootView.findViewById(id);
            if (clBar == null) {
                break missingId;
            }

            id = R.id.home_guide_function_card;
            HomeGuideFunctionCard homeGuideFunctionCard = rootView.findViewById(id);
            if (homeGuideFunctionCard == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // All four views are present here; a root that is not a NestedScrollView makes the
            // cast throw ClassCastException.
            return new FragmentTrainInquiryTravelAssistantBinding((NestedScrollView) rootView, clBar,
                    homeGuideFunctionCard, ivBack, tvTitle);
        }
        // The failing id's resource name is appended to the message of the exception thrown next.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId2));
    }
}
