/*
 * Holds typed references to the views of the dialog_train_inquiry_cheap_tickets layout, so callers
 * reach them without doing their own lookups. Either inflate overload builds the view tree and
 * hands it to bind. bind resolves every child by its id and passes all results to the private
 * constructor, so an instance exists only when every view was found. The root must be a
 * ConstraintLayout; it is kept as rootView and also exposed as clRoot, so both fields refer to the
 * same object. A missing child ends bind with a NullPointerException that names the first absent
 * id.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

/**
 * Fields are final and assigned once by the constructor, which only bind calls, so each reference
 * stays fixed for the life of the binding.
 */
public final class DialogTrainInquiryCheapTicketsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout adContainerParent;

  @NonNull
  public final ShapeConstraintLayout clBackground;

  @NonNull
  public final ShapeConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clEndStation;

  /**
   * Not looked up by id: bind fills it with the root view itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clStartStation;

  @NonNull
  public final ConstraintLayout clTripsInfo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivNativeClose;

  @NonNull
  public final ShapeLinearLayout llButton;

  @NonNull
  public final LinearLayout llPassengerTicketInfo;

  @NonNull
  public final LinearLayout llTicketInfo;

  @NonNull
  public final ShapeTextView tvArrivalTime;

  @NonNull
  public final ShapeTextView tvCheapTag;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final ShapeTextView tvContent;

  @NonNull
  public final ShapeTextView tvCostTime;

  @NonNull
  public final ShapeTextView tvDepartureTime;

  @NonNull
  public final ShapeTextView tvEndStation;

  @NonNull
  public final ShapeTextView tvEndStationTag;

  @NonNull
  public final ShapeTextView tvStartStation;

  @NonNull
  public final ShapeTextView tvStartStationTag;

  @NonNull
  public final ShapeTextView tvTicketPrices;

  @NonNull
  public final ShapeTextView tvTitle;

  @NonNull
  public final ShapeTextView tvTrainNo;

  /**
   * Private, so bind is the only way to build an instance; the arguments arrive in field order and
   * are stored unchanged.
   */
  private DialogTrainInquiryCheapTicketsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout adContainerParent,
      @NonNull ShapeConstraintLayout clBackground, @NonNull ShapeConstraintLayout clContent,
      @NonNull ConstraintLayout clEndStation, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clStartStation, @NonNull ConstraintLayout clTripsInfo,
      @NonNull ImageView ivClose, @NonNull ImageView ivGuide, @NonNull ImageView ivNativeClose,
      @NonNull ShapeLinearLayout llButton, @NonNull LinearLayout llPassengerTicketInfo,
      @NonNull LinearLayout llTicketInfo, @NonNull ShapeTextView tvArrivalTime,
      @NonNull ShapeTextView tvCheapTag, @NonNull ShapeTextView tvConfirm,
      @NonNull ShapeTextView tvContent, @NonNull ShapeTextView tvCostTime,
      @NonNull ShapeTextView tvDepartureTime, @NonNull ShapeTextView tvEndStation,
      @NonNull ShapeTextView tvEndStationTag, @NonNull ShapeTextView tvStartStation,
      @NonNull ShapeTextView tvStartStationTag, @NonNull ShapeTextView tvTicketPrices,
      @NonNull ShapeTextView tvTitle, @NonNull ShapeTextView tvTrainNo) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adContainerParent = adContainerParent;
    this.clBackground = clBackground;
    this.clContent = clContent;
    this.clEndStation = clEndStation;
    this.clRoot = clRoot;
    this.clStartStation = clStartStation;
    this.clTripsInfo = clTripsInfo;
    this.ivClose = ivClose;
    this.ivGuide = ivGuide;
    this.ivNativeClose = ivNativeClose;
    this.llButton = llButton;
    this.llPassengerTicketInfo = llPassengerTicketInfo;
    this.llTicketInfo = llTicketInfo;
    this.tvArrivalTime = tvArrivalTime;
    this.tvCheapTag = tvCheapTag;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvCostTime = tvCostTime;
    this.tvDepartureTime = tvDepartureTime;
    this.tvEndStation = tvEndStation;
    this.tvEndStationTag = tvEndStationTag;
    this.tvStartStation = tvStartStation;
    this.tvStartStationTag = tvStartStationTag;
    this.tvTicketPrices = tvTicketPrices;
    this.tvTitle = tvTitle;
    this.tvTrainNo = tvTrainNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The view a caller adds to a hierarchy or sets as content; it is the same object as clRoot.
    return rootView;
  }

  @NonNull
  public static DialogTrainInquiryCheapTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a parent and
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainInquiryCheapTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params for
    // the root, and attaching is done by hand below. That way bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_train_inquiry_cheap_tickets, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that case needs a non-null parent even though
      // the parameter is marked Nullable.
      parent.addView(root);
    }
    // bind does every lookup now, so a layout that lacks a view fails at inflation rather than
    // later, when the field is first used.
    return bind(root);
  }

  @NonNull
  public static DialogTrainInquiryCheapTicketsBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // Each step stores the id before looking it up. When a lookup returns null and the break
    // leaves this block, id still holds the one that failed. Lookups run in field order and stop
    // at the first miss: if both tv_cost_time and tv_title were absent, the message would name
    // tv_cost_time.
    missingId: {
      id = R.id.ad_container;
      // findViewById searches the root and all its descendants, so a view nested at any depth is
      // found.
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_container_parent;
      FrameLayout adContainerParent = rootView.findViewById(id);
      if (adContainerParent == null) {
        break missingId;
      }

      id = R.id.cl_background;
      ShapeConstraintLayout clBackground = rootView.findViewById(id);
      if (clBackground == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ShapeConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_end_station;
      ConstraintLayout clEndStation = rootView.findViewById(id);
      if (clEndStation == null) {
        break missingId;
      }

      // The cast runs only after the first five lookups have passed. A root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view exception.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_start_station;
      ConstraintLayout clStartStation = rootView.findViewById(id);
      if (clStartStation == null) {
        break missingId;
      }

      id = R.id.cl_trips_info;
      ConstraintLayout clTripsInfo = rootView.findViewById(id);
      if (clTripsInfo == null) {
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

      id = R.id.iv_native_close;
      ImageView ivNativeClose = rootView.findViewById(id);
      if (ivNativeClose == null) {
        break missingId;
      }

      id = R.id.ll_button;
      ShapeLinearLayout llButton = rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_passenger_ticket_info;
      LinearLayout llPassengerTicketInfo = rootView.findViewById(id);
      if (llPassengerTicketInfo == null) {
        break missingId;
      }

      id = R.id.ll_ticket_info;
      LinearLayout llTicketInfo = rootView.findViewById(id);
      if (llTicketInfo == null) {
        break missingId;
      }

      id = R.id.tv_arrival_time;
      ShapeTextView tvArrivalTime = rootView.findViewById(id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tv_cheap_tag;
      ShapeTextView tvCheapTag = rootView.findViewById(id);
      if (tvCheapTag == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ShapeTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_cost_time;
      ShapeTextView tvCostTime = rootView.findViewById(id);
      if (tvCostTime == null) {
        break missingId;
      }

      id = R.id.tv_departure_time;
      ShapeTextView tvDepartureTime = rootView.findViewById(id);
      if (tvDepartureTime == null) {
        break missingId;
      }

      id = R.id.tv_end_station;
      ShapeTextView tvEndStation = rootView.findViewById(id);
      if (tvEndStation == null) {
        break missingId;
      }

      id = R.id.tv_end_station_tag;
      ShapeTextView tvEndStationTag = rootView.findViewById(id);
      if (tvEndStationTag == null) {
        break missingId;
      }

      id = R.id.tv_start_station;
      ShapeTextView tvStartStation = rootView.findViewById(id);
      if (tvStartStation == null) {
        break missingId;
      }

      id = R.id.tv_start_station_tag;
      ShapeTextView tvStartStationTag = rootView.findViewById(id);
      if (tvStartStationTag == null) {
        break missingId;
      }

      id = R.id.tv_ticket_prices;
      ShapeTextView tvTicketPrices = rootView.findViewById(id);
      if (tvTicketPrices == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ShapeTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_trainNo;
      ShapeTextView tvTrainNo = rootView.findViewById(id);
      if (tvTrainNo == null) {
        break missingId;
      }

      // Reached only when all 26 id lookups returned non-null, which keeps the NonNull marks on
      // every constructor parameter true.
      return new DialogTrainInquiryCheapTicketsBinding((ConstraintLayout) rootView, adContainer,
          adContainerParent, clBackground, clContent, clEndStation, clRoot, clStartStation,
          clTripsInfo, ivClose, ivGuide, ivNativeClose, llButton, llPassengerTicketInfo,
          llTicketInfo, tvArrivalTime, tvCheapTag, tvConfirm, tvContent, tvCostTime,
          tvDepartureTime, tvEndStation, tvEndStationTag, tvStartStation, tvStartStationTag,
          tvTicketPrices, tvTitle, tvTrainNo);
    }
    // Reached only through a break, with id set to the missing view. getResourceName turns it into
    // the full package:type/entry form, such as a name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that resource name, so the log shows which view the layout lacks.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
