/*
 * Binds a travel-tips layout: a NestedScrollView root holding a header bar, a MagicIndicator, a
 * back button, a RecyclerView and a title. The inflate overloads build the view tree and hand it
 * to bind. bind resolves the five ids in a fixed order and creates the binding only when all of
 * them are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.peltenia.video.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentTrainInquiryTravelTipsBinding implements ViewBinding {

    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final ConstraintLayout clBar; // cl_bar
    /**
     * Only the found indicator is stored here; this class attaches nothing to it.
     */
    @NonNull
    public final MagicIndicator indicator; // indicator
    @NonNull
    public final ImageView ivBack; // iv_back
    /**
     * Neither an adapter nor a layout manager is set here, so the caller must supply both before
     * the list shows anything.
     */
    @NonNull
    public final RecyclerView rvTravelTips; // rv_travel_tips
    @NonNull
    public final AppCompatTextView tvTitle; // tv_title

    private FragmentTrainInquiryTravelTipsBinding(@NonNull NestedScrollView rootView,
                                                  @NonNull ConstraintLayout clBar,
                                                  @NonNull MagicIndicator indicator,
                                                  @NonNull ImageView ivBack,
                                                  @NonNull RecyclerView rvTravelTips,
                                                  @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.clBar = clBar;
        this.indicator = indicator;
        this.ivBack = ivBack;
        this.rvTravelTips = rvTravelTips;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTrainInquiryTravelTipsBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // Delegates with a null parent and attachToParent false, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrainInquiryTravelTipsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Inflation never attaches. The parent, when given, only supplies layout params, so bind
        // always receives the layout's root.
        View root = inflater.inflate(R.layout.fragment_train_inquiry_travel_tips, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; otherwise this call fails
            // before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrainInquiryTravelTipsBinding bind(@NonNull View rootView) {
        // Set only just before a throw, to pass the failing id on.
        int id;

        // --- 查找所有必需的View ---

        // cl_bar
        ConstraintLayout clBar = rootView.findViewById(R.id.cl_bar);
        // The checks run in the order cl_bar, indicator, iv_back, rv_travel_tips, tv_title. If
        // both indicator and rv_travel_tips are absent, the exception names only indicator.
        if (clBar == null) {
            id = R.id.cl_bar;
            return throwNullPointerException(rootView.getResources(), id);
        }

        // indicator
        MagicIndicator indicator = rootView.findViewById(R.id.indicator);
        if (indicator == null) {
            id = R.id.indicator;
            return throwNullPointerException(rootView.getResources(), id);
        }

        // iv_back
        ImageView ivBack = rootView.findViewById(R.id.iv_back);
        if (ivBack == null) {
            id = R.id.iv_back;
            return throwNullPointerException(rootView.getResources(), id);
        }

        // rv_travel_tips
        RecyclerView rvTravelTips = rootView.findViewById(R.id.rv_travel_tips);
        if (rvTravelTips == null) {
            id = R.id.rv_travel_tips;
            return throwNullPointerException(rootView.getResources(), id);
        }

        // tv_title
        AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
        if (tvTitle == null) {
            id = R.id.tv_title;
            return throwNullPointerException(rootView.getResources(), id);
        }

        // --- 创建 ViewBinding 实例并返回 ---

        return new FragmentTrainInquiryTravelTipsBinding((NestedScrollView) rootView, clBar, indicator, ivBack, rvTravelTips, tvTitle);
    }

    /**
     * 辅助方法：抛出空指针异常的模板代码。
     */
    private static FragmentTrainInquiryTravelTipsBinding throwNullPointerException(Resources resources, int id) {
        // An id unknown to these resources makes getResourceName throw Resources.NotFoundException
        // instead.
        String resourceName = resources.getResourceName(id);
        // Message is a decoded prefix plus the package:type/entry resource name.
        throw new NullPointerException(StringDecoder.decode("", "")
                .concat(resourceName));
    }
}
