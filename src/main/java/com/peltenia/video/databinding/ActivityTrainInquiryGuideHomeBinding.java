/*
 * Binds the activity_train_inquiry_guide_home layout, rooted in a NestedScrollView, to typed
 * fields. Both inflate overloads build the tree and pass the root to bind. bind resolves thirteen
 * children by ID in a fixed order. The first one not found stops the search, and a
 * NullPointerException is thrown with its resource name. Otherwise everything is wrapped in a
 * holder whose fields are final and non-null. Callers reach the root through getRoot() and the
 * children through the public fields.
 */
package com.peltenia.video.databinding;

import amva.vltn.hcgtlttx.ui.widget.NotTouchRecyclerView;
import amva.vltn.hcgtlttx.ui.widget.RatioImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityTrainInquiryGuideHomeBinding implements ViewBinding {
    /**
     * Private, so callers get the root only through getRoot(), typed as NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final RatioImageView ivBackground;

    @NonNull
    public final ImageView ivSwitch;

    @NonNull
    public final ShapeLinearLayout llSearch;

    @NonNull
    public final LinearLayout llSelectDate;

    /**
     * Typed as NotTouchRecyclerView rather than a plain RecyclerView, so the layout must declare
     * that class under recycler_marquee.
     */
    @NonNull
    public final NotTouchRecyclerView recyclerMarquee;

    @NonNull
    public final RecyclerView rvSearchHistory;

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
     * Typed as ShapeTextView, so bind expects the tv_title view in this layout to be that class.
     */
    @NonNull
    public final ShapeTextView tvTitle;

    private ActivityTrainInquiryGuideHomeBinding(@NonNull NestedScrollView rootView,
            @NonNull RatioImageView ivBackground, @NonNull ImageView ivSwitch,
            @NonNull ShapeLinearLayout llSearch, @NonNull LinearLayout llSelectDate,
            @NonNull NotTouchRecyclerView recyclerMarquee, @NonNull RecyclerView rvSearchHistory,
            @NonNull ShapeTextView tvClear, @NonNull ShapeTextView tvDateTag,
            @NonNull ShapeTextView tvSearch, @NonNull ShapeTextView tvSearchEnd,
            @NonNull ShapeTextView tvSearchStart, @NonNull ShapeTextView tvSelectDate,
            @NonNull ShapeTextView tvTitle) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.ivSwitch = ivSwitch;
        this.llSearch = llSearch;
        this.llSelectDate = llSelectDate;
        this.recyclerMarquee = recyclerMarquee;
        this.rvSearchHistory = rvSearchHistory;
        this.tvClear = tvClear;
        this.tvDateTag = tvDateTag;
        this.tvSearch = tvSearch;
        this.tvSearchEnd = tvSearchEnd;
        this.tvSearchStart = tvSearchStart;
        this.tvSelectDate = tvSelectDate;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTrainInquiryGuideHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent form. The root comes back detached, without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrainInquiryGuideHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false for attaching, and the parent only supplies layout
        // params. The addView call below attaches, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_train_inquiry_guide_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTrainInquiryGuideHomeBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup records its ID in id before searching, so breaking out leaves id pointing
        // at the missing view for the message below.
        missingId: {
            id = R.id.iv_background;
            RatioImageView ivBackground = rootView.findViewById(id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.iv_switch;
            ImageView ivSwitch = rootView.findViewById(id);
            if (ivSwitch == null) {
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

            // The generic findViewById result is cast to NotTouchRecyclerView on assignment. A
            // plain RecyclerView under this ID fails with ClassCastException rather than the
            // missing-ID path.
            id = R.id.recycler_marquee;
            NotTouchRecyclerView recyclerMarquee = rootView.findViewById(id);
            if (recyclerMarquee == null) {
                break missingId;
            }

            // Separate from recyclerMarquee. The two lists are found under distinct IDs, and both
            // must exist for bind to succeed.
            id = R.id.rv_search_history;
            RecyclerView rvSearchHistory = rootView.findViewById(id);
            if (rvSearchHistory == null) {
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

            // tv_search_end and tv_search_start are looked up as separate views. Swapping their
            // IDs in the layout would bind each field to the other view without any error.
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

            // Expects a ShapeTextView under tv_title. A view of an unrelated class there fails
            // with ClassCastException.
            id = R.id.tv_title;
            ShapeTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casts the root to NestedScrollView only after all thirteen lookups succeed. The
            // constructor then stores each argument in its same-named field.
            return new ActivityTrainInquiryGuideHomeBinding((NestedScrollView) rootView,
                    ivBackground, ivSwitch, llSearch, llSelectDate, recyclerMarquee, rvSearchHistory,
                    tvClear, tvDateTag, tvSearch, tvSearchEnd, tvSearchStart, tvSelectDate, tvTitle);
        }
        // Turns the missing numeric ID into its resource name, for example package:id/tv_date_tag,
        // and appends it to a StringDecoder prefix as the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
    }
}
