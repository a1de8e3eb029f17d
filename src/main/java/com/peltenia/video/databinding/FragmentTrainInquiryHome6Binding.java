/*
 * Binds the fragment_train_inquiry_home6 layout: its NestedScrollView root and fifteen child
 * views, one of them a HomeGuideFunctionCard, become final fields of one object. The inflate
 * overloads build the tree and delegate to bind, which fetches each id in order and constructs the
 * binding only if all are found. Any missing id aborts with a NullPointerException naming it, so
 * callers get either a complete binding or an exception.
 */
package com.peltenia.video.databinding;

import amva.vltn.hcgtlttx.ui.widget.HomeGuideFunctionCard;
import amva.vltn.hcgtlttx.ui.widget.RatioImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class FragmentTrainInquiryHome6Binding implements ViewBinding {
    /**
     * Comes from casting the view given to bind, which happens only after all fifteen children are
     * found. A root of another type therefore fails with ClassCastException at that point.
     */
    @NonNull
    private final NestedScrollView root;

    /**
     * Looked up first and cast to HomeGuideFunctionCard, so the layout must declare that class or
     * a subclass under home_guide_function_card.
     */
    @NonNull
    public final HomeGuideFunctionCard homeGuideFunctionCard;

    @NonNull
    public final RatioImageView ivBackground;

    @NonNull
    public final RatioImageView ivHomeBanner;

    @NonNull
    public final ImageView ivSwitch;

    @NonNull
    public final LinearLayout llGuideFunction;

    @NonNull
    public final ShapeLinearLayout llSearch;

    /**
     * Typed as a plain LinearLayout here, whereas the Home4 and Home5 bindings type ll_select_date
     * as ShapeLinearLayout.
     */
    @NonNull
    public final LinearLayout llSelectDate;

    /**
     * The binding leaves this RecyclerView without an adapter or layout manager.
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
    public final ShapeTextView tvSearch;

    @NonNull
    public final ShapeTextView tvSearchEnd;

    @NonNull
    public final ShapeTextView tvSearchStart;

    @NonNull
    public final ShapeTextView tvSelectDate;

    /**
     * Private, so bind is the only builder. Six parameters are ShapeTextView, and their order must
     * match the call in bind or views would be silently swapped.
     */
    private FragmentTrainInquiryHome6Binding(@NonNull NestedScrollView root,
            @NonNull HomeGuideFunctionCard homeGuideFunctionCard,
            @NonNull RatioImageView ivBackground, @NonNull RatioImageView ivHomeBanner,
            @NonNull ImageView ivSwitch, @NonNull LinearLayout llGuideFunction,
            @NonNull ShapeLinearLayout llSearch, @NonNull LinearLayout llSelectDate,
            @NonNull RecyclerView rvSearchHistory, @NonNull FrameLayout searchContainer,
            @NonNull ShapeTextView tvClear, @NonNull ShapeTextView tvDateTag,
            @NonNull ShapeTextView tvSearch, @NonNull ShapeTextView tvSearchEnd,
            @NonNull ShapeTextView tvSearchStart, @NonNull ShapeTextView tvSelectDate) {
        this.root = root;
        this.homeGuideFunctionCard = homeGuideFunctionCard;
        this.ivBackground = ivBackground;
        this.ivHomeBanner = ivHomeBanner;
        this.ivSwitch = ivSwitch;
        this.llGuideFunction = llGuideFunction;
        this.llSearch = llSearch;
        this.llSelectDate = llSelectDate;
        this.rvSearchHistory = rvSearchHistory;
        this.searchContainer = searchContainer;
        this.tvClear = tvClear;
        this.tvDateTag = tvDateTag;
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
    public static FragmentTrainInquiryHome6Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrainInquiryHome6Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_train_inquiry_home6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after addView, so a lookup failure leaves the inflated view already inside parent.
        return bind(root);
    }

    @NonNull
    public static FragmentTrainInquiryHome6Binding bind(@NonNull View rootView) {
        // Looks up every required child; on the first missing one, id holds its resource id.
        int id;
        // Breaking out of this block jumps to the throw below; the only other exit is the return
        // at its end.
        missingId: {
            id = R.id.home_guide_function_card;
            HomeGuideFunctionCard homeGuideFunctionCard = rootView.findViewById(id);
            if (homeGuideFunctionCard == null) {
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

            id = R.id.ll_guide_function;
            LinearLayout llGuideFunction = rootView.findViewById(id);
            if (llGuideFunction == null) {
                break missingId;
            }

            id = R.id.ll_search;
            ShapeLinearLayout llSearch = rootView.findViewById(id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.ll_select_date;
            LinearLayout llSelectDate = rootView.findViewById(id);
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

            // Every lookup has succeeded when control gets here, so all fields of the new binding
            // are non-null.
            return new FragmentTrainInquiryHome6Binding((NestedScrollView) rootView,
                    homeGuideFunctionCard, ivBackground, ivHomeBanner, ivSwitch, llGuideFunction,
                    llSearch, llSelectDate, rvSearchHistory, searchContainer, tvClear, tvDateTag,
                    tvSearch, tvSearchEnd, tvSearchStart, tvSelectDate);
        }
        // Yields the package:type/entry name, so a missing ll_guide_function gives a name ending
        // in id/ll_guide_function.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the decoded prefix plus that name, and the exception reaches whichever
        // inflate or bind call started the lookup.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
