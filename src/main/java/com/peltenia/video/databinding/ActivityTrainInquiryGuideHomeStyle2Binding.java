/*
 * Binds the views of the activity_train_inquiry_guide_home_style2 layout to typed final fields, so
 * callers reach each child without their own findViewById calls. The layout root must be a
 * NestedScrollView. Either inflate overload inflates the layout and hands the root to bind. bind
 * looks up 29 child views by id and calls the private constructor only when every lookup succeeds,
 * so a built binding never holds a null field. The binding keeps no other state: each inflate or
 * bind call yields a new object that references one view tree, and getRoot returns that tree's
 * root.
 */
package com.peltenia.video.databinding;

import amva.vltn.hcgtlttx.ui.widget.NotTouchRecyclerView;
import amva.vltn.hcgtlttx.ui.widget.RatioImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class ActivityTrainInquiryGuideHomeStyle2Binding implements ViewBinding {
  /**
   * The inflated tree's root, exposed through getRoot; it is the same object bind received, cast
   * to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout adContainerParent;

  /**
   * hotLineItem1 to hotLineItem6 and ivHotLineItem1 to ivHotLineItem6 come from separate ids; they
   * pair only by name, and nothing in this class links a container to its image.
   */
  @NonNull
  public final ConstraintLayout hotLineItem1;

  @NonNull
  public final ConstraintLayout hotLineItem2;

  @NonNull
  public final ConstraintLayout hotLineItem3;

  @NonNull
  public final ConstraintLayout hotLineItem4;

  @NonNull
  public final ConstraintLayout hotLineItem5;

  @NonNull
  public final ConstraintLayout hotLineItem6;

  @NonNull
  public final RatioImageView ivBackground;

  @NonNull
  public final RatioImageView ivHotLineItem1;

  @NonNull
  public final RatioImageView ivHotLineItem2;

  @NonNull
  public final RatioImageView ivHotLineItem3;

  @NonNull
  public final RatioImageView ivHotLineItem4;

  @NonNull
  public final RatioImageView ivHotLineItem5;

  @NonNull
  public final RatioImageView ivHotLineItem6;

  @NonNull
  public final ImageView ivNativeClose;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ShapeLinearLayout llSearch;

  @NonNull
  public final LinearLayout llSelectDate;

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

  @NonNull
  public final ShapeTextView tvSkip;

  @NonNull
  public final ShapeTextView tvSubtitle;

  /**
   * Private, so bind is the only way to build an instance; it receives views that are already
   * checked as non-null and only stores them.
   */
  private ActivityTrainInquiryGuideHomeStyle2Binding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout adContainerParent,
      @NonNull ConstraintLayout hotLineItem1, @NonNull ConstraintLayout hotLineItem2,
      @NonNull ConstraintLayout hotLineItem3, @NonNull ConstraintLayout hotLineItem4,
      @NonNull ConstraintLayout hotLineItem5, @NonNull ConstraintLayout hotLineItem6,
      @NonNull RatioImageView ivBackground, @NonNull RatioImageView ivHotLineItem1,
      @NonNull RatioImageView ivHotLineItem2, @NonNull RatioImageView ivHotLineItem3,
      @NonNull RatioImageView ivHotLineItem4, @NonNull RatioImageView ivHotLineItem5,
      @NonNull RatioImageView ivHotLineItem6, @NonNull ImageView ivNativeClose,
      @NonNull ImageView ivSwitch, @NonNull ShapeLinearLayout llSearch,
      @NonNull LinearLayout llSelectDate, @NonNull NotTouchRecyclerView recyclerMarquee,
      @NonNull RecyclerView rvSearchHistory, @NonNull ShapeTextView tvClear,
      @NonNull ShapeTextView tvDateTag, @NonNull ShapeTextView tvSearch,
      @NonNull ShapeTextView tvSearchEnd, @NonNull ShapeTextView tvSearchStart,
      @NonNull ShapeTextView tvSelectDate, @NonNull ShapeTextView tvSkip,
      @NonNull ShapeTextView tvSubtitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adContainerParent = adContainerParent;
    this.hotLineItem1 = hotLineItem1;
    this.hotLineItem2 = hotLineItem2;
    this.hotLineItem3 = hotLineItem3;
    this.hotLineItem4 = hotLineItem4;
    this.hotLineItem5 = hotLineItem5;
    this.hotLineItem6 = hotLineItem6;
    this.ivBackground = ivBackground;
    this.ivHotLineItem1 = ivHotLineItem1;
    this.ivHotLineItem2 = ivHotLineItem2;
    this.ivHotLineItem3 = ivHotLineItem3;
    this.ivHotLineItem4 = ivHotLineItem4;
    this.ivHotLineItem5 = ivHotLineItem5;
    this.ivHotLineItem6 = ivHotLineItem6;
    this.ivNativeClose = ivNativeClose;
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
    this.tvSkip = tvSkip;
    this.tvSubtitle = tvSubtitle;
  }

  /**
   * Returns the same root for the life of the binding, with no new lookup.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the layout_ attributes on the XML root and
   * the view is attached nowhere.
   */
  @NonNull
  public static ActivityTrainInquiryGuideHomeStyle2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityTrainInquiryGuideHomeStyle2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because LayoutInflater would otherwise return the parent
    // instead of the inflated view, and bind needs the layout's own root; parent still supplies
    // matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_train_inquiry_guide_home_style2, parent, false);
    if (attachToParent) {
      // Attaching after inflation places the view in parent while the value handed to bind stays
      // the layout's own root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainInquiryGuideHomeStyle2Binding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block is one exit for every failure: each null check breaks out to the throw
    // below, and id always holds the id that was tried last.
    missingId: {
      id = R.id.ad_container;
      // findViewById is generic, so a view of the wrong class under this id fails here with
      // ClassCastException rather than with the missing-view exception.
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_container_parent;
      FrameLayout adContainerParent = rootView.findViewById(id);
      if (adContainerParent == null) {
        break missingId;
      }

      id = R.id.hot_line_item1;
      ConstraintLayout hotLineItem1 = rootView.findViewById(id);
      if (hotLineItem1 == null) {
        break missingId;
      }

      id = R.id.hot_line_item2;
      ConstraintLayout hotLineItem2 = rootView.findViewById(id);
      if (hotLineItem2 == null) {
        break missingId;
      }

      id = R.id.hot_line_item3;
      ConstraintLayout hotLineItem3 = rootView.findViewById(id);
      if (hotLineItem3 == null) {
        break missingId;
      }

      id = R.id.hot_line_item4;
      ConstraintLayout hotLineItem4 = rootView.findViewById(id);
      if (hotLineItem4 == null) {
        break missingId;
      }

      id = R.id.hot_line_item5;
      ConstraintLayout hotLineItem5 = rootView.findViewById(id);
      if (hotLineItem5 == null) {
        break missingId;
      }

      id = R.id.hot_line_item6;
      ConstraintLayout hotLineItem6 = rootView.findViewById(id);
      if (hotLineItem6 == null) {
        break missingId;
      }

      id = R.id.iv_background;
      RatioImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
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

      id = R.id.iv_hot_line_item4;
      RatioImageView ivHotLineItem4 = rootView.findViewById(id);
      if (ivHotLineItem4 == null) {
        break missingId;
      }

      id = R.id.iv_hot_line_item5;
      RatioImageView ivHotLineItem5 = rootView.findViewById(id);
      if (ivHotLineItem5 == null) {
        break missingId;
      }

      id = R.id.iv_hot_line_item6;
      RatioImageView ivHotLineItem6 = rootView.findViewById(id);
      if (ivHotLineItem6 == null) {
        break missingId;
      }

      id = R.id.iv_native_close;
      ImageView ivNativeClose = rootView.findViewById(id);
      if (ivNativeClose == null) {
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

      // The assignment needs the layout to use NotTouchRecyclerView for recycler_marquee, not a
      // plain RecyclerView.
      id = R.id.recycler_marquee;
      NotTouchRecyclerView recyclerMarquee = rootView.findViewById(id);
      if (recyclerMarquee == null) {
        break missingId;
      }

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

      id = R.id.tv_skip;
      ShapeTextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      ShapeTextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast requires the layout root to be a
      // NestedScrollView, and any other root type fails here with ClassCastException.
      return new ActivityTrainInquiryGuideHomeStyle2Binding((NestedScrollView) rootView, adContainer,
          adContainerParent, hotLineItem1, hotLineItem2, hotLineItem3, hotLineItem4, hotLineItem5,
          hotLineItem6, ivBackground, ivHotLineItem1, ivHotLineItem2, ivHotLineItem3, ivHotLineItem4,
          ivHotLineItem5, ivHotLineItem6, ivNativeClose, ivSwitch, llSearch, llSelectDate,
          recyclerMarquee, rvSearchHistory, tvClear, tvDateTag, tvSearch, tvSearchEnd, tvSearchStart,
          tvSelectDate, tvSkip, tvSubtitle);
    }
    // Reached only through a break, so id is the first missing id in lookup order; for example, if
    // tv_skip alone is absent, getResourceName returns a name of the form package:id/tv_skip.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringDecoder.decode result followed by the resource name, so the failing
    // view's name always ends the message.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
