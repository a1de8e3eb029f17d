/*
 * Binds a travel-tools layout: a NestedScrollView root with a header bar, a HomeGuideFunctionCard,
 * a back button, a RatioImageView background and a title. Both inflate overloads produce a
 * detached or manually attached root and pass it to bind. bind finds each of the five views by id
 * in field order and only then calls the private constructor. The first missing id aborts with a
 * NullPointerException carrying that resource's name.
 */
package com.peltenia.video.databinding;

import amva.vltn.hcgtlttx.ui.widget.HomeGuideFunctionCard;
import amva.vltn.hcgtlttx.ui.widget.RatioImageView;

import android.content.res.Resources;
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

public final class FragmentTrainInquiryTravelToolsBinding implements ViewBinding {

    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final ConstraintLayout clBar; // cl_bar
    /**
     * The card is stored exactly as found; this class passes it no data.
     */
    @NonNull
    public final HomeGuideFunctionCard homeGuideFunctionCard; // home_guide_function_card
    @NonNull
    public final ImageView ivBack; // iv_back
    @NonNull
    public final RatioImageView ivBackground; // iv_background
    @NonNull
    public final AppCompatTextView tvTitle; // tv_title

    /**
     * Reachable only from bind, so every argument has passed a null check; the parameter order
     * matches the field order, which bind's constructor call must follow.
     */
    private FragmentTrainInquiryTravelToolsBinding(@NonNull NestedScrollView rootView,
                                                   @NonNull ConstraintLayout clBar,
                                                   @NonNull HomeGuideFunctionCard homeGuideFunctionCard,
                                                   @NonNull ImageView ivBack,
                                                   @NonNull RatioImageView ivBackground,
                                                   @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.clBar = clBar;
        this.homeGuideFunctionCard = homeGuideFunctionCard;
        this.ivBack = ivBack;
        this.ivBackground = ivBackground;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTrainInquiryTravelToolsBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // Equivalent to inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrainInquiryTravelToolsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Always inflates with attach false, so the result is the layout root; the parent, if any,
        // only shapes its layout params.
        View root = inflater.inflate(R.layout.fragment_train_inquiry_travel_tools, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrainInquiryTravelToolsBinding bind(@NonNull View rootView) {
        int id;

        // --- 查找所有必需的View ---

        // cl_bar
        ConstraintLayout clBar = rootView.findViewById(R.id.cl_bar);
        // Lookups stop at the first miss. A layout without iv_back throws naming iv_back, and
        // iv_background and tv_title are never checked.
        if (clBar == null) {
            id = R.id.cl_bar;
            return throwNullPointerException(rootView.getResources(), id);
        }

        // home_guide_function_card
        HomeGuideFunctionCard homeGuideFunctionCard = rootView.findViewById(R.id.home_guide_function_card);
        if (homeGuideFunctionCard == null) {
            id = R.id.home_guide_function_card;
            return throwNullPointerException(rootView.getResources(), id);
        }

        // iv_back
        ImageView ivBack = rootView.findViewById(R.id.iv_back);
        if (ivBack == null) {
            id = R.id.iv_back;
            return throwNullPointerException(rootView.getResources(), id);
        }

        // iv_background
        RatioImageView ivBackground = rootView.findViewById(R.id.iv_background);
        if (ivBackground == null) {
            id = R.id.iv_background;
            return throwNullPointerException(rootView.getResources(), id);
        }

        // tv_title
        AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
        if (tvTitle == null) {
            id = R.id.tv_title;
            return throwNullPointerException(rootView.getResources(), id);
        }

        // --- 创建 ViewBinding 实例并返回 ---

        return new FragmentTrainInquiryTravelToolsBinding((NestedScrollView) rootView, clBar, homeGuideFunctionCard,
                ivBack, ivBackground, tvTitle);
    }

    /**
     * 辅助方法：抛出空指针异常的模板代码。
     */
    private static FragmentTrainInquiryTravelToolsBinding throwNullPointerException(Resources resources, int id) {
        // getResourceName throws Resources.NotFoundException if the id is not in these resources.
        String resourceName = resources.getResourceName(id);
        // Message joins a decoded prefix with the full package:type/entry name.
        throw new NullPointerException(StringDecoder.decode("", "")
                .concat(resourceName));
    }
}
