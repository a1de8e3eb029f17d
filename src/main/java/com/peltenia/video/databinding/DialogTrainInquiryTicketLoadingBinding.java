/*
 * Wraps the inflated ticket loading dialog layout, keeping typed references to its station and
 * trip containers, a ticket background image, a PAGView and six text views. Inflate creates the
 * view tree from the layout and passes it to bind, or callers can call bind on a tree they
 * inflated themselves. Bind resolves fourteen views by id in a fixed order and stops at the first
 * one that is absent, so a binding object exists only when every field is non-null.
 */
package com.peltenia.video.databinding;

import amva.vltn.hcgtlttx.ui.widget.RatioImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

import org.libpag.PAGView;

public final class DialogTrainInquiryTicketLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clBackground;

  @NonNull
  public final ConstraintLayout clEndStation;

  /**
   * Not found by id: bind stores the root ConstraintLayout here as well as in rootView.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clStartStation;

  @NonNull
  public final ShapeConstraintLayout clTripsContent;

  @NonNull
  public final ConstraintLayout clTripsInfo;

  @NonNull
  public final RatioImageView ivTicketBg;

  /**
   * A PAGView from libpag, bound like the other views; this class only holds the reference.
   */
  @NonNull
  public final PAGView pagView;

  @NonNull
  public final ShapeTextView tvEndStation;

  @NonNull
  public final ShapeTextView tvStartStation;

  @NonNull
  public final ShapeTextView tvTicketNo;

  @NonNull
  public final ShapeTextView tvTrainDepartureTime;

  @NonNull
  public final ShapeTextView tvTrainNo;

  @NonNull
  public final ShapeTextView tvTrainSeatNumber;

  @NonNull
  public final ShapeTextView tvTrainTicketPrice;

  /**
   * Private; bind is the only caller, and it passes the root twice, as rootView and as
   * clContainer.
   */
  private DialogTrainInquiryTicketLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clBackground, @NonNull ConstraintLayout clEndStation,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clStartStation,
      @NonNull ShapeConstraintLayout clTripsContent, @NonNull ConstraintLayout clTripsInfo,
      @NonNull RatioImageView ivTicketBg, @NonNull PAGView pagView,
      @NonNull ShapeTextView tvEndStation, @NonNull ShapeTextView tvStartStation,
      @NonNull ShapeTextView tvTicketNo, @NonNull ShapeTextView tvTrainDepartureTime,
      @NonNull ShapeTextView tvTrainNo, @NonNull ShapeTextView tvTrainSeatNumber,
      @NonNull ShapeTextView tvTrainTicketPrice) {
    this.rootView = rootView;
    this.clBackground = clBackground;
    this.clEndStation = clEndStation;
    this.clContainer = clContainer;
    this.clStartStation = clStartStation;
    this.clTripsContent = clTripsContent;
    this.clTripsInfo = clTripsInfo;
    this.ivTicketBg = ivTicketBg;
    this.pagView = pagView;
    this.tvEndStation = tvEndStation;
    this.tvStartStation = tvStartStation;
    this.tvTicketNo = tvTicketNo;
    this.tvTrainDepartureTime = tvTrainDepartureTime;
    this.tvTrainNo = tvTrainNo;
    this.tvTrainSeatNumber = tvTrainSeatNumber;
    this.tvTrainTicketPrice = tvTrainTicketPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrainInquiryTicketLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainInquiryTicketLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflate call, and the root is added by hand afterwards;
    // with attachToParent true a null parent fails on addView before bind runs.
    View root = inflater.inflate(R.layout.dialog_train_inquiry_ticket_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainInquiryTicketLoadingBinding bind(@NonNull View rootView) {
    // On the first missing view, "id" holds its resource id for the error message.
    int id;
    // Any break from this labeled block skips the return and lands on the throw, with id set to
    // the view that failed.
    missingId: {
      id = R.id.cl_background;
      ShapeConstraintLayout clBackground = (ShapeConstraintLayout) rootView.findViewById(id);
      if (clBackground == null) {
        break missingId;
      }

      id = R.id.cl_end_station;
      ConstraintLayout clEndStation = (ConstraintLayout) rootView.findViewById(id);
      if (clEndStation == null) {
        break missingId;
      }

      // The cast sits after the first two lookups, so if cl_background or cl_end_station is
      // missing, that is reported before the root's type is checked; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.cl_start_station;
      ConstraintLayout clStartStation = (ConstraintLayout) rootView.findViewById(id);
      if (clStartStation == null) {
        break missingId;
      }

      id = R.id.cl_trips_content;
      ShapeConstraintLayout clTripsContent = (ShapeConstraintLayout) rootView.findViewById(id);
      if (clTripsContent == null) {
        break missingId;
      }

      id = R.id.cl_trips_info;
      ConstraintLayout clTripsInfo = (ConstraintLayout) rootView.findViewById(id);
      if (clTripsInfo == null) {
        break missingId;
      }

      id = R.id.iv_ticket_bg;
      RatioImageView ivTicketBg = (RatioImageView) rootView.findViewById(id);
      if (ivTicketBg == null) {
        break missingId;
      }

      // Lookups continue in layout-independent source order; the first null wins, so with both
      // pag_view and tv_ticket_no missing only pag_view is named.
      id = R.id.pag_view;
      PAGView pagView = (PAGView) rootView.findViewById(id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.tv_end_station;
      ShapeTextView tvEndStation = (ShapeTextView) rootView.findViewById(id);
      if (tvEndStation == null) {
        break missingId;
      }

      id = R.id.tv_start_station;
      ShapeTextView tvStartStation = (ShapeTextView) rootView.findViewById(id);
      if (tvStartStation == null) {
        break missingId;
      }

      id = R.id.tv_ticket_no;
      ShapeTextView tvTicketNo = (ShapeTextView) rootView.findViewById(id);
      if (tvTicketNo == null) {
        break missingId;
      }

      id = R.id.tv_train_departure_time;
      ShapeTextView tvTrainDepartureTime = (ShapeTextView) rootView.findViewById(id);
      if (tvTrainDepartureTime == null) {
        break missingId;
      }

      id = R.id.tv_train_no;
      ShapeTextView tvTrainNo = (ShapeTextView) rootView.findViewById(id);
      if (tvTrainNo == null) {
        break missingId;
      }

      id = R.id.tv_train_seat_number;
      ShapeTextView tvTrainSeatNumber = (ShapeTextView) rootView.findViewById(id);
      if (tvTrainSeatNumber == null) {
        break missingId;
      }

      id = R.id.tv_train_ticket_price;
      ShapeTextView tvTrainTicketPrice = (ShapeTextView) rootView.findViewById(id);
      if (tvTrainTicketPrice == null) {
        break missingId;
      }

      // Argument order must match the constructor: the root fills both the first slot and the
      // clContainer slot, fourth in the list.
      return new DialogTrainInquiryTicketLoadingBinding(constraintLayout, clBackground,
          clEndStation, constraintLayout, clStartStation, clTripsContent, clTripsInfo, ivTicketBg,
          pagView, tvEndStation, tvStartStation, tvTicketNo, tvTrainDepartureTime, tvTrainNo,
          tvTrainSeatNumber, tvTrainTicketPrice);
    }
    // Example: if every view up to tv_train_no is found but tv_train_seat_number is not, id holds
    // R.id.tv_train_seat_number and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
