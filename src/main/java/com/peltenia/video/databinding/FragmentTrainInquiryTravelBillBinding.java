/*
 * Holds typed references to the views of the fragment_train_inquiry_travel_bill layout, whose root
 * must be a NestedScrollView. Both inflate methods end in bind, and bind can also be called on a
 * root that was inflated elsewhere. bind looks up sixteen child views by id in a fixed order. It
 * either builds the binding from all of them or throws an exception naming the first id it could
 * not find. Every reference is final and set once in the private constructor, so a binding never
 * changes after it is created.
 */
package com.peltenia.video.databinding;

import amva.vltn.hcgtlttx.ui.widget.RatioImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class FragmentTrainInquiryTravelBillBinding implements ViewBinding {

    /**
     * The inflated root itself. Unlike the child views it is private and is reached only through
     * getRoot.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Each child field is non-null by construction, because the constructor is reached only after
     * every lookup in bind returned a view.
     */
    @NonNull
    public final ConstraintLayout clBar;

    @NonNull
    public final ConstraintLayout clBillTotal;

    @NonNull
    public final ImageView ivBack;

    /**
     * The lookup assigns whatever view carries iv_background to this RatioImageView field, so the
     * layout must declare that class there or bind fails with a ClassCastException.
     */
    @NonNull
    public final RatioImageView ivBackground;

    @NonNull
    public final ShapeLinearLayout llBill;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShapeTextView tvAdd;

    @NonNull
    public final ShapeTextView tvBill;

    @NonNull
    public final TextView tvBillTotal;

    @NonNull
    public final TextView tvBillUpdateTime;

    @NonNull
    public final ShapeTextView tvIncrease;

    @NonNull
    public final ShapeTextView tvRate;

    @NonNull
    public final ShapeTextView tvReduce;

    @NonNull
    public final ShapeTextView tvSelectYear;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final ShapeTextView tvType;

    /**
     * Private, so that instances come only from bind, which has already checked each argument for
     * null.
     */
    private FragmentTrainInquiryTravelBillBinding(@NonNull NestedScrollView rootView,
                                                  @NonNull ConstraintLayout clBar,
                                                  @NonNull ConstraintLayout clBillTotal,
                                                  @NonNull ImageView ivBack,
                                                  @NonNull RatioImageView ivBackground,
                                                  @NonNull ShapeLinearLayout llBill,
                                                  @NonNull RecyclerView recyclerView,
                                                  @NonNull ShapeTextView tvAdd,
                                                  @NonNull ShapeTextView tvBill,
                                                  @NonNull TextView tvBillTotal,
                                                  @NonNull TextView tvBillUpdateTime,
                                                  @NonNull ShapeTextView tvIncrease,
                                                  @NonNull ShapeTextView tvRate,
                                                  @NonNull ShapeTextView tvReduce,
                                                  @NonNull ShapeTextView tvSelectYear,
                                                  @NonNull AppCompatTextView tvTitle,
                                                  @NonNull ShapeTextView tvType) {
        this.rootView = rootView;
        this.clBar = clBar;
        this.clBillTotal = clBillTotal;
        this.ivBack = ivBack;
        this.ivBackground = ivBackground;
        this.llBill = llBill;
        this.recyclerView = recyclerView;
        this.tvAdd = tvAdd;
        this.tvBill = tvBill;
        this.tvBillTotal = tvBillTotal;
        this.tvBillUpdateTime = tvBillUpdateTime;
        this.tvIncrease = tvIncrease;
        this.tvRate = tvRate;
        this.tvReduce = tvReduce;
        this.tvSelectYear = tvSelectYear;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
    }

    /**
     * Satisfies ViewBinding by returning the same view bind received, already cast to
     * NestedScrollView.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflater has nothing to build layout params from, so the root's layout
     * attributes get no parent-specific params and the root is returned unattached.
     */
    @NonNull
    public static FragmentTrainInquiryTravelBillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrainInquiryTravelBillBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given. The parent only supplies
        // layout params here, and attaching is done separately below so that bind always gets the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_train_inquiry_travel_bill, parent, false);
        // Passing true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrainInquiryTravelBillBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // The labelled block is the single failure exit. Any break skips the return at its end and
        // falls through to the throw, with id still holding the lookup that failed.
        missingId:
        {
            id = R.id.cl_bar;
            ConstraintLayout clBar = rootView.findViewById(R.id.cl_bar);
            if (clBar == null) {
                break missingId;
            }

            // Example: if cl_bar is found but cl_bill_total is not, id equals R.id.cl_bill_total
            // when the break runs, and that name ends up in the exception message.
            id = R.id.cl_bill_total;
            ConstraintLayout clBillTotal = rootView.findViewById(R.id.cl_bill_total);
            if (clBillTotal == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_background;
            RatioImageView ivBackground = rootView.findViewById(R.id.iv_background);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.ll_bill;
            ShapeLinearLayout llBill = rootView.findViewById(R.id.ll_bill);
            if (llBill == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_add;
            ShapeTextView tvAdd = rootView.findViewById(R.id.tv_add);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_bill;
            ShapeTextView tvBill = rootView.findViewById(R.id.tv_bill);
            if (tvBill == null) {
                break missingId;
            }

            id = R.id.tv_bill_total;
            TextView tvBillTotal = rootView.findViewById(R.id.tv_bill_total);
            if (tvBillTotal == null) {
                break missingId;
            }

            id = R.id.tv_bill_update_time;
            TextView tvBillUpdateTime = rootView.findViewById(R.id.tv_bill_update_time);
            if (tvBillUpdateTime == null) {
                break missingId;
            }

            id = R.id.tv_increase;
            ShapeTextView tvIncrease = rootView.findViewById(R.id.tv_increase);
            if (tvIncrease == null) {
                break missingId;
            }

            id = R.id.tv_rate;
            ShapeTextView tvRate = rootView.findViewById(R.id.tv_rate);
            if (tvRate == null) {
                break missingId;
            }

            id = R.id.tv_reduce;
            ShapeTextView tvReduce = rootView.findViewById(R.id.tv_reduce);
            if (tvReduce == null) {
                break missingId;
            }

            id = R.id.tv_select_year;
            ShapeTextView tvSelectYear = rootView.findViewById(R.id.tv_select_year);
            if (tvSelectYear == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_type;
            ShapeTextView tvType = rootView.findViewById(R.id.tv_type);
            if (tvType == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded. The cast assumes the layout root is
            // a NestedScrollView, and any other root type fails here with a ClassCastException.
            return new FragmentTrainInquiryTravelBillBinding((NestedScrollView) rootView, clBar,
                    clBillTotal, ivBack, ivBackground, llBill, recyclerView, tvAdd, tvBill,
                    tvBillTotal, tvBillUpdateTime, tvIncrease, tvRate, tvReduce, tvSelectYear,
                    tvTitle, tvType);
        }
        // Converts the numeric id into its full package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is a StringDecoder-produced prefix followed by that resource name.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
