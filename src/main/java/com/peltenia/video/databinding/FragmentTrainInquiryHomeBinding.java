/*
 * Binds a layout with a FrameLayout root and keeps typed references to twenty-five views found
 * inside it. The inflate overloads create the tree from the layout resource, while bind works on
 * any tree that carries the same ids. bind resolves the views one at a time in declaration order.
 * It passes them to the private constructor only when none is missing. Otherwise it throws a
 * NullPointerException carrying the resource name of the first absent view, and no partial binding
 * is ever returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class FragmentTrainInquiryHomeBinding implements ViewBinding {
  /**
   * The root view given to bind. It is private and exposed only through getRoot, and it is typed
   * FrameLayout because bind casts to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RatioImageView ivBackground;

  @NonNull
  public final ImageView ivBill;

  @NonNull
  public final RatioImageView ivHomeBanner;

  @NonNull
  public final RatioImageView ivKnowledgeItem1;

  @NonNull
  public final RatioImageView ivKnowledgeItem2;

  @NonNull
  public final RatioImageView ivKnowledgeItem3;

  @NonNull
  public final ImageView ivSwitch;

  /**
   * llGuide and llSearch are ShapeLinearLayout while the four guide items are plain LinearLayout.
   * bind casts each view to the exact type declared here, so changing a view's class in the layout
   * also requires changing its field.
   */
  @NonNull
  public final ShapeLinearLayout llGuide;

  @NonNull
  public final LinearLayout llGuideItem1;

  @NonNull
  public final LinearLayout llGuideItem2;

  @NonNull
  public final LinearLayout llGuideItem3;

  @NonNull
  public final LinearLayout llGuideItem4;

  @NonNull
  public final ShapeLinearLayout llSearch;

  @NonNull
  public final LinearLayout llSelectDate;

  @NonNull
  public final LinearLayout llTravelBill;

  @NonNull
  public final LinearLayout recommendedContent;

  /**
   * Only the reference is held; nothing in this class configures the RecyclerView.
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
   * Private, so instances come only from bind, which supplies every argument non-null. Several
   * parameters share a type, so the order of the parameters must match the order of the arguments
   * at the call in bind.
   */
  private FragmentTrainInquiryHomeBinding(@NonNull FrameLayout rootView,
      @NonNull RatioImageView ivBackground, @NonNull ImageView ivBill,
      @NonNull RatioImageView ivHomeBanner, @NonNull RatioImageView ivKnowledgeItem1,
      @NonNull RatioImageView ivKnowledgeItem2, @NonNull RatioImageView ivKnowledgeItem3,
      @NonNull ImageView ivSwitch, @NonNull ShapeLinearLayout llGuide,
      @NonNull LinearLayout llGuideItem1, @NonNull LinearLayout llGuideItem2,
      @NonNull LinearLayout llGuideItem3, @NonNull LinearLayout llGuideItem4,
      @NonNull ShapeLinearLayout llSearch, @NonNull LinearLayout llSelectDate,
      @NonNull LinearLayout llTravelBill, @NonNull LinearLayout recommendedContent,
      @NonNull RecyclerView rvSearchHistory, @NonNull FrameLayout searchContainer,
      @NonNull ShapeTextView tvClear, @NonNull ShapeTextView tvDateTag,
      @NonNull ShapeTextView tvSearch, @NonNull ShapeTextView tvSearchEnd,
      @NonNull ShapeTextView tvSearchStart, @NonNull ShapeTextView tvSelectDate,
      @NonNull ShapeTextView tvSubtitle) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivBill = ivBill;
    this.ivHomeBanner = ivHomeBanner;
    this.ivKnowledgeItem1 = ivKnowledgeItem1;
    this.ivKnowledgeItem2 = ivKnowledgeItem2;
    this.ivKnowledgeItem3 = ivKnowledgeItem3;
    this.ivSwitch = ivSwitch;
    this.llGuide = llGuide;
    this.llGuideItem1 = llGuideItem1;
    this.llGuideItem2 = llGuideItem2;
    this.llGuideItem3 = llGuideItem3;
    this.llGuideItem4 = llGuideItem4;
    this.llSearch = llSearch;
    this.llSelectDate = llSelectDate;
    this.llTravelBill = llTravelBill;
    this.recommendedContent = recommendedContent;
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

  /**
   * Returns the exact view that bind received, typed as FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attaching, so the root gets no layout params from
   * a parent.
   */
  @NonNull
  public static FragmentTrainInquiryHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainInquiryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the tree itself, and makes it return the
    // layout's root. The parent, when given, is still used to build that root's layout params.
    View root = inflater.inflate(R.layout.fragment_train_inquiry_home, parent, false);
    // attachToParent true with a null parent reaches addView on null and throws, so callers must
    // pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout and must contain every id looked up below. One absent id is
   * enough for the call to throw instead of returning.
   */
  @NonNull
  public static FragmentTrainInquiryHomeBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails it still holds the id of the view that
    // could not be found.
    int id;
    // A labeled block: break jumps past the constructor call to the error path, and falling
    // through to the return happens only when all twenty-five views were found.
    missingId: {
      id = R.id.iv_background;
      // findViewById searches the root itself and all of its descendants. A view with this id but
      // a class other than RatioImageView makes the cast throw ClassCastException.
      RatioImageView ivBackground = (RatioImageView) rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_bill;
      ImageView ivBill = (ImageView) rootView.findViewById(id);
      if (ivBill == null) {
        break missingId;
      }

      id = R.id.iv_home_banner;
      RatioImageView ivHomeBanner = (RatioImageView) rootView.findViewById(id);
      if (ivHomeBanner == null) {
        break missingId;
      }

      id = R.id.iv_knowledge_item1;
      RatioImageView ivKnowledgeItem1 = (RatioImageView) rootView.findViewById(id);
      if (ivKnowledgeItem1 == null) {
        break missingId;
      }

      id = R.id.iv_knowledge_item2;
      RatioImageView ivKnowledgeItem2 = (RatioImageView) rootView.findViewById(id);
      if (ivKnowledgeItem2 == null) {
        break missingId;
      }

      id = R.id.iv_knowledge_item3;
      RatioImageView ivKnowledgeItem3 = (RatioImageView) rootView.findViewById(id);
      if (ivKnowledgeItem3 == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = (ImageView) rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ll_guide;
      ShapeLinearLayout llGuide = (ShapeLinearLayout) rootView.findViewById(id);
      if (llGuide == null) {
        break missingId;
      }

      // The four guide items are looked up in order 1 to 4. If both ll_guide_item2 and
      // ll_guide_item4 are absent, the break happens at item 2, so only that name appears in the
      // message.
      id = R.id.ll_guide_item1;
      LinearLayout llGuideItem1 = (LinearLayout) rootView.findViewById(id);
      if (llGuideItem1 == null) {
        break missingId;
      }

      id = R.id.ll_guide_item2;
      LinearLayout llGuideItem2 = (LinearLayout) rootView.findViewById(id);
      if (llGuideItem2 == null) {
        break missingId;
      }

      id = R.id.ll_guide_item3;
      LinearLayout llGuideItem3 = (LinearLayout) rootView.findViewById(id);
      if (llGuideItem3 == null) {
        break missingId;
      }

      id = R.id.ll_guide_item4;
      LinearLayout llGuideItem4 = (LinearLayout) rootView.findViewById(id);
      if (llGuideItem4 == null) {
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

      id = R.id.ll_travel_bill;
      LinearLayout llTravelBill = (LinearLayout) rootView.findViewById(id);
      if (llTravelBill == null) {
        break missingId;
      }

      id = R.id.recommended_content;
      LinearLayout recommendedContent = (LinearLayout) rootView.findViewById(id);
      if (recommendedContent == null) {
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

      // The arguments are positional. Swapping two of the same type, such as llGuideItem2 and
      // llGuideItem3, would still compile but would bind the wrong views. The root cast is
      // unchecked, so a non-FrameLayout root throws ClassCastException here.
      return new FragmentTrainInquiryHomeBinding((FrameLayout) rootView, ivBackground, ivBill,
          ivHomeBanner, ivKnowledgeItem1, ivKnowledgeItem2, ivKnowledgeItem3, ivSwitch, llGuide,
          llGuideItem1, llGuideItem2, llGuideItem3, llGuideItem4, llSearch, llSelectDate,
          llTravelBill, recommendedContent, rvSearchHistory, searchContainer, tvClear, tvDateTag,
          tvSearch, tvSearchEnd, tvSearchStart, tvSelectDate, tvSubtitle);
    }
    // Turns the int id into its package:type/entry name. For a missing iv_bill, the name ends in
    // id/iv_bill.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoder's output followed by that name. A NullPointerException is thrown
    // rather than returning null, so the caller never receives a binding with an unset view.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
