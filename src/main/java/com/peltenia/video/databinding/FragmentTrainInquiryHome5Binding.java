/*
 * Maps the fragment_train_inquiry_home5 layout onto a binding object: a NestedScrollView root and
 * twenty-four child views, each kept in a final field typed to match the layout. Both inflate
 * overloads create the view tree and pass it to bind, which can also be called alone on an
 * existing tree. bind checks the ids one by one in a set order and builds the object only when
 * none is missing. Otherwise it throws a NullPointerException naming the first missing id, so no
 * half-filled binding is ever returned.
 */
package com.peltenia.video.databinding;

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
import com.hjq.shape.view.ShapeView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

/**
 * Follows the same lookup pattern as the Home4 and Home6 bindings, but its id set adds three
 * ShapeView items, three hot line images, the ll_guide views and tv_subtitle, and has no
 * tv_question ids.
 */
public final class FragmentTrainInquiryHome5Binding implements ViewBinding {
    /**
     * Cast from the view passed to bind only after all twenty-four children are found, so a root
     * that is not a NestedScrollView surfaces as ClassCastException rather than as the missing-id
     * error.
     */
    @NonNull
    private final NestedScrollView root;

    /**
     * item1 is the first id tried, so its absence is reported ahead of any other missing view.
     */
    @NonNull
    public final ShapeView item1;

    @NonNull
    public final ShapeView item2;

    @NonNull
    public final ShapeView item3;

    @NonNull
    public final RatioImageView ivBackground;

    @NonNull
    public final RatioImageView ivHomeBanner;

    /**
     * The three hot line images are separate fields, each with its own id. Nothing in the binding
     * groups them, so code that treats them alike must name all three.
     */
    @NonNull
    public final RatioImageView ivHotLineItem1;

    @NonNull
    public final RatioImageView ivHotLineItem2;

    @NonNull
    public final RatioImageView ivHotLineItem3;

    @NonNull
    public final ImageView ivSwitch;

    @NonNull
    public final ShapeLinearLayout llGuide;

    /**
     * This field and its two guide siblings are typed as plain LinearLayout, unlike llGuide. The
     * view under each id must be a LinearLayout or a subclass, or the cast in bind fails.
     */
    @NonNull
    public final LinearLayout llGuideTicketReminder;

    @NonNull
    public final LinearLayout llGuideTicketSalesTime;

    @NonNull
    public final LinearLayout llGuideTravelTips;

    @NonNull
    public final ShapeLinearLayout llSearch;

    @NonNull
    public final ShapeLinearLayout llSelectDate;

    /**
     * No adapter or layout manager is attached here; the binding only exposes the RecyclerView.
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

    @NonNull
    public final ShapeTextView tvSubtitle;

    /**
     * Private, so instances come only from bind. Parameters must stay in the order bind passes
     * them: seven are ShapeTextView, five RatioImageView and three ShapeView, and a swap among
     * same-typed ones would compile and misassign views.
     */
    private FragmentTrainInquiryHome5Binding(@NonNull NestedScrollView root,
            @NonNull ShapeView item1, @NonNull ShapeView item2, @NonNull ShapeView item3,
            @NonNull RatioImageView ivBackground, @NonNull RatioImageView ivHomeBanner,
            @NonNull RatioImageView ivHotLineItem1, @NonNull RatioImageView ivHotLineItem2,
            @NonNull RatioImageView ivHotLineItem3, @NonNull ImageView ivSwitch,
            @NonNull ShapeLinearLayout llGuide, @NonNull LinearLayout llGuideTicketReminder,
            @NonNull LinearLayout llGuideTicketSalesTime, @NonNull LinearLayout llGuideTravelTips,
            @NonNull ShapeLinearLayout llSearch, @NonNull ShapeLinearLayout llSelectDate,
            @NonNull RecyclerView rvSearchHistory, @NonNull FrameLayout searchContainer,
            @NonNull ShapeTextView tvClear, @NonNull ShapeTextView tvDateTag,
            @NonNull ShapeTextView tvSearch, @NonNull ShapeTextView tvSearchEnd,
            @NonNull ShapeTextView tvSearchStart, @NonNull ShapeTextView tvSelectDate,
            @NonNull ShapeTextView tvSubtitle) {
        this.root = root;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.ivBackground = ivBackground;
        this.ivHomeBanner = ivHomeBanner;
        this.ivHotLineItem1 = ivHotLineItem1;
        this.ivHotLineItem2 = ivHotLineItem2;
        this.ivHotLineItem3 = ivHotLineItem3;
        this.ivSwitch = ivSwitch;
        this.llGuide = llGuide;
        this.llGuideTicketReminder = llGuideTicketReminder;
        this.llGuideTicketSalesTime = llGuideTicketSalesTime;
        this.llGuideTravelTips = llGuideTravelTips;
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
        this.tvSubtitle = tvSubtitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static FragmentTrainInquiryHome5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrainInquiryHome5Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_train_inquiry_home5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding follows attachment, so a missing id throws after the inflated tree has already
        // been added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentTrainInquiryHome5Binding bind(@NonNull View rootView) {
        // Looks up every required child; on the first missing one, id holds its resource id.
        int id;
        // Every break exits this block to the throw below; only a complete set of views reaches
        // the return inside it.
        missingId: {
            id = R.id.item1;
            ShapeView item1 = rootView.findViewById(id);
            if (item1 == null) {
                break missingId;
            }

            id = R.id.item2;
            ShapeView item2 = rootView.findViewById(id);
            if (item2 == null) {
                break missingId;
            }

            id = R.id.item3;
            ShapeView item3 = rootView.findViewById(id);
            if (item3 == null) {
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

            id = R.id.iv_hot_line_item1;
            RatioImageView ivHotLineItem1 = rootView.findViewById(id);
            if (ivHotLineItem1 == null) {
                break missingId;
            }

            id = R.id.iv_hot_line_item2;
            RatioImageView ivHotLineItem2 = rootView.findViewById(id);
            if (ivHotLineItem2 == null) {
                break missingId;
            }

            id = R.id.iv_hot_line_item3;
            RatioImageView ivHotLineItem3 = rootView.findViewById(id);
            if (ivHotLineItem3 == null) {
                break missingId;
            }

            id = R.id.iv_switch;
            ImageView ivSwitch = rootView.findViewById(id);
            if (ivSwitch == null) {
                break missingId;
            }

            id = R.id.ll_guide;
            ShapeLinearLayout llGuide = rootView.findViewById(id);
            if (llGuide == null) {
                break missingId;
            }

            id = R.id.ll_guide_ticket_reminder;
            LinearLayout llGuideTicketReminder = rootView.findViewById(id);
            if (llGuideTicketReminder == null) {
                break missingId;
            }

            id = R.id.ll_guide_ticket_sales_time;
            LinearLayout llGuideTicketSalesTime = rootView.findViewById(id);
            if (llGuideTicketSalesTime == null) {
                break missingId;
            }

            id = R.id.ll_guide_travel_tips;
            LinearLayout llGuideTravelTips = rootView.findViewById(id);
            if (llGuideTravelTips == null) {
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

            id = R.id.tv_subtitle;
            ShapeTextView tvSubtitle = rootView.findViewById(id);
            if (tvSubtitle == null) {
                break missingId;
            }

            // All twenty-four lookups have succeeded here, so each constructor argument is
            // non-null.
            return new FragmentTrainInquiryHome5Binding((NestedScrollView) rootView, item1, item2,
                    item3, ivBackground, ivHomeBanner, ivHotLineItem1, ivHotLineItem2,
                    ivHotLineItem3, ivSwitch, llGuide, llGuideTicketReminder,
                    llGuideTicketSalesTime, llGuideTravelTips, llSearch, llSelectDate,
                    rvSearchHistory, searchContainer, tvClear, tvDateTag, tvSearch, tvSearchEnd,
                    tvSearchStart, tvSelectDate, tvSubtitle);
        }
        // Gives the package:type/entry form, so for example a missing iv_hot_line_item2 produces a
        // name ending in id/iv_hot_line_item2.
        String missingId = rootView.getResources().getResourceName(id);
        // The decoded prefix is joined with the resource name. The exception propagates to the
        // inflate or bind caller, and nothing is built.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
