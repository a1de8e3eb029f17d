/*
 * Holds direct references to the views of the train fare calculator layout, whose root is a
 * scrolling container rather than a plain layout. inflate inflates
 * R.layout.fragment_train_inquiry_fare_calculator and passes the root to bind. bind looks up
 * eighteen child ids in a fixed order and either returns a binding with every field set or throws
 * a NullPointerException naming the first id it could not find. Each cast matches the view class
 * in this layout only; the same id names used in other layouts may map to different classes there.
 */
package com.peltenia.video.databinding;

import amva.vltn.hcgtlttx.ui.widget.RatioImageView;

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

public final class FragmentTrainInquiryFareCalculatorBinding implements ViewBinding {
  /**
   * Taken from the view given to bind, cast to NestedScrollView, and returned by getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ShapeConstraintLayout clBar;

  @NonNull
  public final RatioImageView ivBack;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ShapeLinearLayout llCalResult;

  @NonNull
  public final ShapeLinearLayout llSearch;

  @NonNull
  public final ShapeLinearLayout llSelectDate;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView tvAdultTicket;

  @NonNull
  public final TextView tvChildTicket;

  @NonNull
  public final ShapeTextView tvDateTag;

  /**
   * Despite the tv prefix, this is a ShapeLinearLayout, and bind casts the tv_search view to that
   * class.
   */
  @NonNull
  public final ShapeLinearLayout tvSearch;

  @NonNull
  public final ShapeTextView tvSearchEnd;

  @NonNull
  public final ShapeTextView tvSearchStart;

  @NonNull
  public final ShapeTextView tvSelectDate;

  @NonNull
  public final TextView tvStudentTicket;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  /**
   * Called only from bind once all lookups have succeeded; several neighbouring parameters share a
   * type, so a swap in the argument order would compile and bind the wrong views.
   */
  private FragmentTrainInquiryFareCalculatorBinding(@NonNull NestedScrollView rootView,
      @NonNull ShapeConstraintLayout clBar, @NonNull RatioImageView ivBack,
      @NonNull ImageView ivSwitch, @NonNull ShapeLinearLayout llCalResult,
      @NonNull ShapeLinearLayout llSearch, @NonNull ShapeLinearLayout llSelectDate,
      @NonNull FrameLayout searchContainer, @NonNull TextView text3,
      @NonNull TextView tvAdultTicket, @NonNull TextView tvChildTicket,
      @NonNull ShapeTextView tvDateTag, @NonNull ShapeLinearLayout tvSearch,
      @NonNull ShapeTextView tvSearchEnd, @NonNull ShapeTextView tvSearchStart,
      @NonNull ShapeTextView tvSelectDate, @NonNull TextView tvStudentTicket,
      @NonNull TextView tvText1, @NonNull TextView tvText2) {
    this.rootView = rootView;
    this.clBar = clBar;
    this.ivBack = ivBack;
    this.ivSwitch = ivSwitch;
    this.llCalResult = llCalResult;
    this.llSearch = llSearch;
    this.llSelectDate = llSelectDate;
    this.searchContainer = searchContainer;
    this.text3 = text3;
    this.tvAdultTicket = tvAdultTicket;
    this.tvChildTicket = tvChildTicket;
    this.tvDateTag = tvDateTag;
    this.tvSearch = tvSearch;
    this.tvSearchEnd = tvSearchEnd;
    this.tvSearchStart = tvSearchStart;
    this.tvSelectDate = tvSelectDate;
    this.tvStudentTicket = tvStudentTicket;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainInquiryFareCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no container layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainInquiryFareCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done by hand below, so the value
    // returned is the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_train_inquiry_fare_calculator, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainInquiryFareCalculatorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first; a null result breaks straight to the throw below with that
    // id still set.
    missingId: {
      id = R.id.cl_bar;
      // In this layout cl_bar is a ShapeConstraintLayout; a view of any other class here would
      // throw ClassCastException rather than reach the null check.
      ShapeConstraintLayout clBar = (ShapeConstraintLayout) rootView.findViewById(id);
      if (clBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // The back button is a RatioImageView in this layout, not a plain ImageView, so the cast and
      // the field type must change together.
      RatioImageView ivBack = (RatioImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = (ImageView) rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ll_cal_result;
      ShapeLinearLayout llCalResult = (ShapeLinearLayout) rootView.findViewById(id);
      if (llCalResult == null) {
        break missingId;
      }

      id = R.id.ll_search;
      ShapeLinearLayout llSearch = (ShapeLinearLayout) rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_select_date;
      ShapeLinearLayout llSelectDate = (ShapeLinearLayout) rootView.findViewById(id);
      if (llSelectDate == null) {
        break missingId;
      }

      id = R.id.search_container;
      FrameLayout searchContainer = (FrameLayout) rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = (TextView) rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.tv_adult_ticket;
      TextView tvAdultTicket = (TextView) rootView.findViewById(id);
      if (tvAdultTicket == null) {
        break missingId;
      }

      id = R.id.tv_child_ticket;
      TextView tvChildTicket = (TextView) rootView.findViewById(id);
      if (tvChildTicket == null) {
        break missingId;
      }

      id = R.id.tv_date_tag;
      ShapeTextView tvDateTag = (ShapeTextView) rootView.findViewById(id);
      if (tvDateTag == null) {
        break missingId;
      }

      id = R.id.tv_search;
      ShapeLinearLayout tvSearch = (ShapeLinearLayout) rootView.findViewById(id);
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

      id = R.id.tv_student_ticket;
      TextView tvStudentTicket = (TextView) rootView.findViewById(id);
      if (tvStudentTicket == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = (TextView) rootView.findViewById(id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = (TextView) rootView.findViewById(id);
      if (tvText2 == null) {
        break missingId;
      }

      // Reached only when all eighteen views were found; the root cast throws ClassCastException
      // if the layout's root is not a NestedScrollView.
      return new FragmentTrainInquiryFareCalculatorBinding((NestedScrollView) rootView, clBar,
          ivBack, ivSwitch, llCalResult, llSearch, llSelectDate, searchContainer, text3,
          tvAdultTicket, tvChildTicket, tvDateTag, tvSearch, tvSearchEnd, tvSearchStart,
          tvSelectDate, tvStudentTicket, tvText1, tvText2);
    }
    // Gives the full package:type/entry name of the missing id, for example one ending in
    // id/tv_text2 when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix followed by that name, so the failing id shows up in the
    // crash.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
