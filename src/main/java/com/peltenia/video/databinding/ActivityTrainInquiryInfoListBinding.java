/*
 * Binds the activity_train_inquiry_info_list layout, whose root must be a ConstraintLayout, to
 * typed final fields. inflate builds the view tree and passes its root to bind. bind finds each
 * child by id in a fixed order and throws on the first absent one; otherwise it builds the binding
 * through the private constructor. rootLayout is not looked up: it is the root itself, so
 * rootLayout and getRoot() refer to the same ConstraintLayout.
 */
package com.peltenia.video.databinding;

import amva.vltn.hcgtlttx.ui.widget.EmptyView;
import amva.vltn.hcgtlttx.ui.widget.NetworkErrorView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityTrainInquiryInfoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBar;

  /**
   * The same object as rootView, kept as a public field next to the private one returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Bound from the id empty, not from a name matching the field, so renaming either one requires
   * changing bind.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final LinearLayout llSelectDate;

  @NonNull
  public final NetworkErrorView netError;

  @NonNull
  public final ShapeRecyclerView rvInquiryInfoList;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ShapeView viewBarBg;

  private ActivityTrainInquiryInfoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBar, @NonNull ConstraintLayout rootLayout,
      @NonNull EmptyView emptyView, @NonNull MagicIndicator indicator, @NonNull ImageView ivBack,
      @NonNull ImageView ivDate, @NonNull LinearLayout llSelectDate,
      @NonNull NetworkErrorView netError, @NonNull ShapeRecyclerView rvInquiryInfoList,
      @NonNull AppCompatTextView tvTitle, @NonNull ShapeView viewBarBg) {
    this.rootView = rootView;
    this.clBar = clBar;
    this.rootLayout = rootLayout;
    this.emptyView = emptyView;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivDate = ivDate;
    this.llSelectDate = llSelectDate;
    this.netError = netError;
    this.rvInquiryInfoList = rvInquiryInfoList;
    this.tvTitle = tvTitle;
    this.viewBarBg = viewBarBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainInquiryInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainInquiryInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, is returned; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_train_inquiry_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainInquiryInfoListBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cl_bar;
      ConstraintLayout clBar = rootView.findViewById(id);
      if (clBar == null) {
        break missingId;
      }

      // The root is cast here, after cl_bar is found but before the other lookups, so a root of
      // another class fails with ClassCastException even if later views are missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.empty;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = rootView.findViewById(id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ll_select_date;
      LinearLayout llSelectDate = rootView.findViewById(id);
      if (llSelectDate == null) {
        break missingId;
      }

      id = R.id.net_error;
      NetworkErrorView netError = rootView.findViewById(id);
      if (netError == null) {
        break missingId;
      }

      id = R.id.rv_inquiry_info_list;
      ShapeRecyclerView rvInquiryInfoList = rootView.findViewById(id);
      if (rvInquiryInfoList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bar_bg;
      ShapeView viewBarBg = rootView.findViewById(id);
      if (viewBarBg == null) {
        break missingId;
      }

      // This cast repeats the one above and cannot fail once that one has succeeded.
      return new ActivityTrainInquiryInfoListBinding((ConstraintLayout) rootView, clBar,
          rootLayout, emptyView, indicator, ivBack, ivDate, llSelectDate, netError,
          rvInquiryInfoList, tvTitle, viewBarBg);
    }
    // id names the failing lookup; for instance, view_bar_bg is tried last, so it is reported only
    // when all earlier ids were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
