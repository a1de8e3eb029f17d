/*
 * Connects the activity_train_inquiry_number layout to typed fields, including the app's
 * EmptyView, NetworkErrorView and RatioImageView widgets and a RecyclerView. inflate produces the
 * view tree, bind finds thirteen children by id in a fixed order, and the private constructor
 * stores them together with the root. No field is ever null, because bind either finds every child
 * or throws a NullPointerException that names the first id it failed on.
 */
package com.peltenia.video.databinding;

import amva.vltn.hcgtlttx.ui.widget.EmptyView;
import amva.vltn.hcgtlttx.ui.widget.NetworkErrorView;
import amva.vltn.hcgtlttx.ui.widget.RatioImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class ActivityTrainInquiryNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout barLayout;

  /**
   * Found under R.id.empty, whose name differs from the field's, so a search for the field name
   * alone will not locate it in the layout.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RatioImageView backgroundImage;

  @NonNull
  public final ShapeLinearLayout recordLayout;

  @NonNull
  public final ShapeLinearLayout siteTitleLayout;

  /**
   * Bound from R.id.net_error. As with every field, the declared type must match the view in the
   * layout, or the assignment after findViewById throws ClassCastException.
   */
  @NonNull
  public final NetworkErrorView networkErrorView;

  /**
   * The binding only finds this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView siteList;

  @NonNull
  public final ShapeTextView arrivalTimeTitle;

  @NonNull
  public final ShapeTextView departureTimeTitle;

  @NonNull
  public final ShapeTextView durationTitle;

  @NonNull
  public final ShapeTextView stationTitle;

  @NonNull
  public final AppCompatTextView titleText;

  private ActivityTrainInquiryNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout barLayout, @NonNull EmptyView emptyView,
      @NonNull ImageView backIcon, @NonNull RatioImageView backgroundImage,
      @NonNull ShapeLinearLayout recordLayout, @NonNull ShapeLinearLayout siteTitleLayout,
      @NonNull NetworkErrorView networkErrorView, @NonNull RecyclerView siteList,
      @NonNull ShapeTextView arrivalTimeTitle, @NonNull ShapeTextView departureTimeTitle,
      @NonNull ShapeTextView durationTitle, @NonNull ShapeTextView stationTitle,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.emptyView = emptyView;
    this.backIcon = backIcon;
    this.backgroundImage = backgroundImage;
    this.recordLayout = recordLayout;
    this.siteTitleLayout = siteTitleLayout;
    this.networkErrorView = networkErrorView;
    this.siteList = siteList;
    this.arrivalTimeTitle = arrivalTimeTitle;
    this.departureTimeTitle = departureTimeTitle;
    this.durationTitle = durationTitle;
    this.stationTitle = stationTitle;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainInquiryNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and has no layout parameters derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainInquiryNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root, which is the view bind
    // must receive; attaching to the parent is handled separately below.
    View root = inflater.inflate(R.layout.activity_train_inquiry_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainInquiryNumberBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.cl_bar;
      // Lookups run in the same order as the constructor's parameters. If both cl_bar and tv_title
      // were absent, only cl_bar would be reported, since the first break ends the search.
      ConstraintLayout barLayout = rootView.findViewById(id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.empty;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_background;
      RatioImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.ll_record;
      ShapeLinearLayout recordLayout = rootView.findViewById(id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.ll_site_title;
      ShapeLinearLayout siteTitleLayout = rootView.findViewById(id);
      if (siteTitleLayout == null) {
        break missingId;
      }

      id = R.id.net_error;
      NetworkErrorView networkErrorView = rootView.findViewById(id);
      if (networkErrorView == null) {
        break missingId;
      }

      id = R.id.rv_site;
      RecyclerView siteList = rootView.findViewById(id);
      if (siteList == null) {
        break missingId;
      }

      id = R.id.tv_arrival_time_title;
      ShapeTextView arrivalTimeTitle = rootView.findViewById(id);
      if (arrivalTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_departure_time_title;
      ShapeTextView departureTimeTitle = rootView.findViewById(id);
      if (departureTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_duration_title;
      ShapeTextView durationTitle = rootView.findViewById(id);
      if (durationTitle == null) {
        break missingId;
      }

      id = R.id.tv_station_title;
      ShapeTextView stationTitle = rootView.findViewById(id);
      if (stationTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Any other root type would
      // throw ClassCastException here, after all thirteen children had been found.
      return new ActivityTrainInquiryNumberBinding((ConstraintLayout) rootView, barLayout,
          emptyView, backIcon, backgroundImage, recordLayout, siteTitleLayout, networkErrorView,
          siteList, arrivalTimeTitle, departureTimeTitle, durationTitle, stationTitle, titleText);
    }
    // Converts the id left by the failed step into its resource name for the message. This lookup
    // runs only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
