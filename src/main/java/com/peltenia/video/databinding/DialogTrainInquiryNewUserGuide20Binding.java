/*
 * Holds typed references to the views of the dialog_train_inquiry_new_user_guide_2_0 layout, whose
 * root is a NestedScrollView rather than a ConstraintLayout. Both inflate overloads build the tree
 * and pass it to bind. bind resolves all twenty child views by id in field order and only then
 * builds the binding through the private constructor. There is no field for the root besides
 * rootView, and the root is cast only at construction. The first missing id ends bind with a
 * NullPointerException carrying its resource name.
 */
package com.peltenia.video.databinding;

import amva.vltn.hcgtlttx.ui.widget.NotTouchRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

/**
 * All fields are final and set once by the constructor. No root alias such as clRoot exists, so
 * the root is reached only through getRoot.
 */
public final class DialogTrainInquiryNewUserGuide20Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout adContainerParent;

  @NonNull
  public final ShapeConstraintLayout clContent;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivLocated;

  @NonNull
  public final ImageView ivNativeClose;

  @NonNull
  public final ImageView ivWarn;

  @NonNull
  public final ShapeLinearLayout llButton;

  @NonNull
  public final ShapeLinearLayout llDate;

  @NonNull
  public final ShapeLinearLayout llEndCity;

  @NonNull
  public final NotTouchRecyclerView recyclerMarquee1;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvDate;

  /**
   * Typed as ShapeTextView while the other text fields are plain TextView. If the layout's
   * tv_date_tag is not a ShapeTextView, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvDateTag;

  @NonNull
  public final TextView tvEndCity;

  @NonNull
  public final TextView tvStartCity;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance; each argument is stored unchanged.
   */
  private DialogTrainInquiryNewUserGuide20Binding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout adContainerParent,
      @NonNull ShapeConstraintLayout clContent, @NonNull ImageView ivArrowDown,
      @NonNull ImageView ivClose, @NonNull ImageView ivGuide, @NonNull ImageView ivLocated,
      @NonNull ImageView ivNativeClose, @NonNull ImageView ivWarn,
      @NonNull ShapeLinearLayout llButton, @NonNull ShapeLinearLayout llDate,
      @NonNull ShapeLinearLayout llEndCity, @NonNull NotTouchRecyclerView recyclerMarquee1,
      @NonNull TextView tvButton, @NonNull TextView tvDate, @NonNull ShapeTextView tvDateTag,
      @NonNull TextView tvEndCity, @NonNull TextView tvStartCity, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adContainerParent = adContainerParent;
    this.clContent = clContent;
    this.ivArrowDown = ivArrowDown;
    this.ivClose = ivClose;
    this.ivGuide = ivGuide;
    this.ivLocated = ivLocated;
    this.ivNativeClose = ivNativeClose;
    this.ivWarn = ivWarn;
    this.llButton = llButton;
    this.llDate = llDate;
    this.llEndCity = llEndCity;
    this.recyclerMarquee1 = recyclerMarquee1;
    this.tvButton = tvButton;
    this.tvDate = tvDate;
    this.tvDateTag = tvDateTag;
    this.tvEndCity = tvEndCity;
    this.tvStartCity = tvStartCity;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrainInquiryNewUserGuide20Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no parent-derived layout params, and the caller must
    // add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainInquiryNewUserGuide20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the NestedScrollView itself, which bind
    // needs for its cast. Attaching, if asked for, is done by hand.
    View root = inflater.inflate(R.layout.dialog_train_inquiry_new_user_guide_2_0, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainInquiryNewUserGuide20Binding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // Each id is assigned before its lookup, so a break leaves id on the failed view. With tv_date
    // and tv_subtitle both absent, the message names tv_date because it is checked first.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_container_parent;
      FrameLayout adContainerParent = rootView.findViewById(id);
      if (adContainerParent == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ShapeConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = rootView.findViewById(id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_located;
      ImageView ivLocated = rootView.findViewById(id);
      if (ivLocated == null) {
        break missingId;
      }

      id = R.id.iv_native_close;
      ImageView ivNativeClose = rootView.findViewById(id);
      if (ivNativeClose == null) {
        break missingId;
      }

      id = R.id.iv_warn;
      ImageView ivWarn = rootView.findViewById(id);
      if (ivWarn == null) {
        break missingId;
      }

      id = R.id.ll_button;
      ShapeLinearLayout llButton = rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_date;
      ShapeLinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_end_city;
      ShapeLinearLayout llEndCity = rootView.findViewById(id);
      if (llEndCity == null) {
        break missingId;
      }

      id = R.id.recycler_marquee1;
      // Same lookup as the others: bind only checks that the view exists and does not configure
      // it.
      NotTouchRecyclerView recyclerMarquee1 = rootView.findViewById(id);
      if (recyclerMarquee1 == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = rootView.findViewById(id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_tag;
      ShapeTextView tvDateTag = rootView.findViewById(id);
      if (tvDateTag == null) {
        break missingId;
      }

      id = R.id.tv_end_city;
      TextView tvEndCity = rootView.findViewById(id);
      if (tvEndCity == null) {
        break missingId;
      }

      id = R.id.tv_start_city;
      TextView tvStartCity = rootView.findViewById(id);
      if (tvStartCity == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The only place the root is cast. It runs after all twenty lookups succeed, so a root that
      // is not a NestedScrollView gives ClassCastException instead of the missing-view exception.
      return new DialogTrainInquiryNewUserGuide20Binding((NestedScrollView) rootView, adContainer,
          adContainerParent, clContent, ivArrowDown, ivClose, ivGuide, ivLocated, ivNativeClose,
          ivWarn, llButton, llDate, llEndCity, recyclerMarquee1, tvButton, tvDate, tvDateTag,
          tvEndCity, tvStartCity, tvSubtitle, tvTitle);
    }
    // Reached only by a break; id then holds the missing view, and getResourceName yields its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message ends with that name, so a crash log points to the absent view.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
