/*
 * Wraps one inflated layout whose root is a FrameLayout and holds typed references to twenty views
 * inside it, each found once when the binding is made. Either inflate overload builds the view
 * tree from the layout resource and passes it to bind. A caller that already has such a tree can
 * call bind directly. bind looks the views up in a fixed order and builds the binding only after
 * every lookup succeeds, so an instance always carries all twenty views. The first view that is
 * absent stops the process with a NullPointerException that names that view's resource.
 */
package com.peltenia.video.databinding;

import amva.vltn.hcgtlttx.ui.widget.HomeBannerCard;
import amva.vltn.hcgtlttx.ui.widget.HomeHotLineCard;
import amva.vltn.hcgtlttx.ui.widget.RatioImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class FragmentTrainInquiryHome7Binding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the view it receives to
   * FrameLayout, so the layout's root must be a FrameLayout or a subclass of it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view fields are final and set only through the private constructor, so a caller can
   * reassign none of them after bind returns.
   */
  @NonNull
  public final HomeBannerCard homeBannerCard;

  @NonNull
  public final HomeHotLineCard homeHotLineCard;

  @NonNull
  public final ImageView imgBanner1;

  @NonNull
  public final ImageView imgBanner2;

  @NonNull
  public final ImageView imgBanner3;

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

  @NonNull
  public final LinearLayout llSelectDate;

  /**
   * This class attaches no adapter or layout manager to this RecyclerView; it only hands over the
   * reference.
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

  private FragmentTrainInquiryHome7Binding(@NonNull FrameLayout rootView,
      @NonNull HomeBannerCard homeBannerCard, @NonNull HomeHotLineCard homeHotLineCard,
      @NonNull ImageView imgBanner1, @NonNull ImageView imgBanner2, @NonNull ImageView imgBanner3,
      @NonNull RatioImageView ivBackground, @NonNull RatioImageView ivHomeBanner,
      @NonNull ImageView ivSwitch, @NonNull LinearLayout llGuideFunction,
      @NonNull ShapeLinearLayout llSearch, @NonNull LinearLayout llSelectDate,
      @NonNull RecyclerView rvSearchHistory, @NonNull FrameLayout searchContainer,
      @NonNull ShapeTextView tvClear, @NonNull ShapeTextView tvDateTag,
      @NonNull ShapeTextView tvSearch, @NonNull ShapeTextView tvSearchEnd,
      @NonNull ShapeTextView tvSearchStart, @NonNull ShapeTextView tvSelectDate,
      @NonNull ShapeTextView tvSubtitle) {
    this.rootView = rootView;
    this.homeBannerCard = homeBannerCard;
    this.homeHotLineCard = homeHotLineCard;
    this.imgBanner1 = imgBanner1;
    this.imgBanner2 = imgBanner2;
    this.imgBanner3 = imgBanner3;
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
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no parent to resolve against, and the new
   * tree is attached to nothing.
   */
  @NonNull
  public static FragmentTrainInquiryHome7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainInquiryHome7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the layout's own
    // root rather than the parent. A non-null parent still supplies the layout params for that
    // root.
    View root = inflater.inflate(R.layout.fragment_train_inquiry_home7, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that carries this layout's ids, not only one built by inflate.
   */
  @NonNull
  public static FragmentTrainInquiryHome7Binding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it identifies the view that was
    // missing.
    int id;
    // Each lookup that returns null breaks out of this labeled block to the throw below and skips
    // the constructor. Reaching the return means all twenty lookups succeeded.
    missingId: {
      id = R.id.home_banner_card;
      // findViewById checks rootView itself and then its descendants. If a view has this id but a
      // different class, the cast throws ClassCastException here instead of reaching the
      // missing-id error.
      HomeBannerCard homeBannerCard = (HomeBannerCard) rootView.findViewById(id);
      if (homeBannerCard == null) {
        break missingId;
      }

      id = R.id.home_hot_line_card;
      HomeHotLineCard homeHotLineCard = (HomeHotLineCard) rootView.findViewById(id);
      if (homeHotLineCard == null) {
        break missingId;
      }

      // Example: if only img_banner2 is absent, img_banner1 passes, then the break leaves id equal
      // to R.id.img_banner2, and the thrown message names that resource.
      id = R.id.img_banner1;
      ImageView imgBanner1 = (ImageView) rootView.findViewById(id);
      if (imgBanner1 == null) {
        break missingId;
      }

      id = R.id.img_banner2;
      ImageView imgBanner2 = (ImageView) rootView.findViewById(id);
      if (imgBanner2 == null) {
        break missingId;
      }

      id = R.id.img_banner3;
      ImageView imgBanner3 = (ImageView) rootView.findViewById(id);
      if (imgBanner3 == null) {
        break missingId;
      }

      id = R.id.iv_background;
      RatioImageView ivBackground = (RatioImageView) rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_home_banner;
      RatioImageView ivHomeBanner = (RatioImageView) rootView.findViewById(id);
      if (ivHomeBanner == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = (ImageView) rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ll_guide_function;
      LinearLayout llGuideFunction = (LinearLayout) rootView.findViewById(id);
      if (llGuideFunction == null) {
        break missingId;
      }

      id = R.id.ll_search;
      ShapeLinearLayout llSearch = (ShapeLinearLayout) rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_select_date;
      LinearLayout llSelectDate = (LinearLayout) rootView.findViewById(id);
      if (llSelectDate == null) {
        break missingId;
      }

      id = R.id.rv_search_history;
      RecyclerView rvSearchHistory = (RecyclerView) rootView.findViewById(id);
      if (rvSearchHistory == null) {
        break missingId;
      }

      id = R.id.search_container;
      FrameLayout searchContainer = (FrameLayout) rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      ShapeTextView tvClear = (ShapeTextView) rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_date_tag;
      ShapeTextView tvDateTag = (ShapeTextView) rootView.findViewById(id);
      if (tvDateTag == null) {
        break missingId;
      }

      id = R.id.tv_search;
      ShapeTextView tvSearch = (ShapeTextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_end;
      ShapeTextView tvSearchEnd = (ShapeTextView) rootView.findViewById(id);
      if (tvSearchEnd == null) {
        break missingId;
      }

      id = R.id.tv_search_start;
      ShapeTextView tvSearchStart = (ShapeTextView) rootView.findViewById(id);
      if (tvSearchStart == null) {
        break missingId;
      }

      id = R.id.tv_select_date;
      ShapeTextView tvSelectDate = (ShapeTextView) rootView.findViewById(id);
      if (tvSelectDate == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      ShapeTextView tvSubtitle = (ShapeTextView) rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The root cast is not checked. A root that is not a FrameLayout fails here with
      // ClassCastException, after all the child lookups have passed.
      return new FragmentTrainInquiryHome7Binding((FrameLayout) rootView, homeBannerCard,
          homeHotLineCard, imgBanner1, imgBanner2, imgBanner3, ivBackground, ivHomeBanner, ivSwitch,
          llGuideFunction, llSearch, llSelectDate, rvSearchHistory, searchContainer, tvClear,
          tvDateTag, tvSearch, tvSearchEnd, tvSearchStart, tvSelectDate, tvSubtitle);
    }
    // Converts the numeric id into a readable name of the form package:type/entry, for example one
    // ending in id/img_banner2.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoder's result with the resource name appended. Because the exception
    // type is NullPointerException, code that handles a missing view has to catch that type.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
