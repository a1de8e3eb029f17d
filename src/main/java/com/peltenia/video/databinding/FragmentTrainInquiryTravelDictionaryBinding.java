/*
 * Binds the fragment_train_inquiry_travel_dictionary layout, which has a NestedScrollView root, to
 * twelve typed view fields. Nine of them are image views and one is a linear container. The
 * inflate overloads inflate the layout and pass its root to bind. bind checks each required id in
 * turn and either returns a fully populated binding or throws, naming the first id that was
 * absent. The fields are final and public, so callers read views directly and never look them up
 * again.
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
import androidx.viewbinding.ViewBinding;

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class FragmentTrainInquiryTravelDictionaryBinding implements ViewBinding {

    /**
     * Private root, exposed through getRoot as the view to place on screen.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ConstraintLayout clBar;

    @NonNull
    public final ImageView ivBack;

    /**
     * This and the following eight image fields are all RatioImageView. bind assigns each lookup
     * to that type, so changing a view's class in the layout requires changing its field here too.
     */
    @NonNull
    public final RatioImageView ivDictionaryBuy;

    @NonNull
    public final RatioImageView ivDictionaryRefund;

    @NonNull
    public final RatioImageView ivHotCity;

    /**
     * The four ride-process images are looked up individually by numbered ids from
     * iv_ride_process1 to iv_ride_process4. Adding or removing one means editing the field,
     * constructor parameter, lookup and constructor call together.
     */
    @NonNull
    public final RatioImageView ivRideProcess1;

    @NonNull
    public final RatioImageView ivRideProcess2;

    @NonNull
    public final RatioImageView ivRideProcess3;

    @NonNull
    public final RatioImageView ivRideProcess4;

    @NonNull
    public final RatioImageView ivTopBg;

    /**
     * A plain LinearLayout, the only non-image container among the children apart from clBar.
     */
    @NonNull
    public final LinearLayout llGridContainer;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Only bind calls this, after confirming that every view it passes is non-null.
     */
    private FragmentTrainInquiryTravelDictionaryBinding(@NonNull NestedScrollView rootView,
                                                        @NonNull ConstraintLayout clBar,
                                                        @NonNull ImageView ivBack,
                                                        @NonNull RatioImageView ivDictionaryBuy,
                                                        @NonNull RatioImageView ivDictionaryRefund,
                                                        @NonNull RatioImageView ivHotCity,
                                                        @NonNull RatioImageView ivRideProcess1,
                                                        @NonNull RatioImageView ivRideProcess2,
                                                        @NonNull RatioImageView ivRideProcess3,
                                                        @NonNull RatioImageView ivRideProcess4,
                                                        @NonNull RatioImageView ivTopBg,
                                                        @NonNull LinearLayout llGridContainer,
                                                        @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.clBar = clBar;
        this.ivBack = ivBack;
        this.ivDictionaryBuy = ivDictionaryBuy;
        this.ivDictionaryRefund = ivDictionaryRefund;
        this.ivHotCity = ivHotCity;
        this.ivRideProcess1 = ivRideProcess1;
        this.ivRideProcess2 = ivRideProcess2;
        this.ivRideProcess3 = ivRideProcess3;
        this.ivRideProcess4 = ivRideProcess4;
        this.ivTopBg = ivTopBg;
        this.llGridContainer = llGridContainer;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTrainInquiryTravelDictionaryBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the returned root carries no
        // parent-derived layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrainInquiryTravelDictionaryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, is used only to create layout params. Because attachToRoot is
        // false, inflate returns the layout root itself, which is what bind requires.
        View root = inflater.inflate(R.layout.fragment_train_inquiry_travel_dictionary, parent,
                false);
        // When this is true a non-null parent is required, because addView is invoked on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrainInquiryTravelDictionaryBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // A break out of this block jumps straight to the code that builds the error, leaving id
        // set to the view that was missing.
        missingId:
        {
            id = R.id.cl_bar;
            ConstraintLayout clBar = rootView.findViewById(R.id.cl_bar);
            if (clBar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_dictionary_buy;
            RatioImageView ivDictionaryBuy = rootView.findViewById(R.id.iv_dictionary_buy);
            if (ivDictionaryBuy == null) {
                break missingId;
            }

            id = R.id.iv_dictionary_refund;
            RatioImageView ivDictionaryRefund = rootView.findViewById(R.id.iv_dictionary_refund);
            if (ivDictionaryRefund == null) {
                break missingId;
            }

            id = R.id.iv_hot_city;
            RatioImageView ivHotCity = rootView.findViewById(R.id.iv_hot_city);
            if (ivHotCity == null) {
                break missingId;
            }

            // Example: if the layout lacks iv_ride_process3, the lookups up to iv_ride_process2
            // succeed, id becomes R.id.iv_ride_process3, and that lookup returns null and breaks.
            id = R.id.iv_ride_process1;
            RatioImageView ivRideProcess1 = rootView.findViewById(R.id.iv_ride_process1);
            if (ivRideProcess1 == null) {
                break missingId;
            }

            id = R.id.iv_ride_process2;
            RatioImageView ivRideProcess2 = rootView.findViewById(R.id.iv_ride_process2);
            if (ivRideProcess2 == null) {
                break missingId;
            }

            id = R.id.iv_ride_process3;
            RatioImageView ivRideProcess3 = rootView.findViewById(R.id.iv_ride_process3);
            if (ivRideProcess3 == null) {
                break missingId;
            }

            id = R.id.iv_ride_process4;
            RatioImageView ivRideProcess4 = rootView.findViewById(R.id.iv_ride_process4);
            if (ivRideProcess4 == null) {
                break missingId;
            }

            id = R.id.iv_top_bg;
            RatioImageView ivTopBg = rootView.findViewById(R.id.iv_top_bg);
            if (ivTopBg == null) {
                break missingId;
            }

            id = R.id.ll_grid_container;
            LinearLayout llGridContainer = rootView.findViewById(R.id.ll_grid_container);
            if (llGridContainer == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // Runs only after all twelve lookups found their views. The root must actually be a
            // NestedScrollView, otherwise this cast throws.
            return new FragmentTrainInquiryTravelDictionaryBinding((NestedScrollView) rootView,
                    clBar, ivBack, ivDictionaryBuy, ivDictionaryRefund, ivHotCity, ivRideProcess1,
                    ivRideProcess2, ivRideProcess3, ivRideProcess4, ivTopBg, llGridContainer,
                    tvTitle);
        }
        // getResourceName yields the qualified name of the failed id, so the error identifies the
        // view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        // The error message joins a prefix from StringDecoder to that resource name.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
