/*
 * Binds a trip list item layout rooted in a ShapeConstraintLayout and exposes fourteen descendant
 * views: three sub-layouts, a passenger ticket container and ten text views for times, stations,
 * tags, price and train number. inflate turns the layout resource into a root view, and bind
 * resolves every child by id before building the binding. One missing id aborts the whole bind
 * with an exception naming that id.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class ItemRecycleInquiryInfoListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same instance as layout.
   */
  @NonNull
  private final ShapeConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clEndStation;

  /**
   * Not looked up by id: bind passes the cast root view itself.
   */
  @NonNull
  public final ShapeConstraintLayout layout;

  @NonNull
  public final ConstraintLayout clStartStation;

  @NonNull
  public final ConstraintLayout clTripsInfo;

  @NonNull
  public final LinearLayout llPassengerTicketInfo;

  @NonNull
  public final ShapeTextView tvArrivalTime;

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
  public final ShapeTextView tvTrainNo;

  private ItemRecycleInquiryInfoListBinding(@NonNull ShapeConstraintLayout rootLayout,
      @NonNull ConstraintLayout clEndStation, @NonNull ShapeConstraintLayout layout,
      @NonNull ConstraintLayout clStartStation, @NonNull ConstraintLayout clTripsInfo,
      @NonNull LinearLayout llPassengerTicketInfo, @NonNull ShapeTextView tvArrivalTime,
      @NonNull ShapeTextView tvCostTime, @NonNull ShapeTextView tvDepartureTime,
      @NonNull ShapeTextView tvEndStation, @NonNull ShapeTextView tvEndStationTag,
      @NonNull ShapeTextView tvStartStation, @NonNull ShapeTextView tvStartStationTag,
      @NonNull ShapeTextView tvTicketPrices, @NonNull ShapeTextView tvTrainNo) {
    this.rootLayout = rootLayout;
    this.clEndStation = clEndStation;
    this.layout = layout;
    this.clStartStation = clStartStation;
    this.clTripsInfo = clTripsInfo;
    this.llPassengerTicketInfo = llPassengerTicketInfo;
    this.tvArrivalTime = tvArrivalTime;
    this.tvCostTime = tvCostTime;
    this.tvDepartureTime = tvDepartureTime;
    this.tvEndStation = tvEndStation;
    this.tvEndStationTag = tvEndStationTag;
    this.tvStartStation = tvStartStation;
    this.tvStartStationTag = tvStartStationTag;
    this.tvTicketPrices = tvTicketPrices;
    this.tvTrainNo = tvTrainNo;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemRecycleInquiryInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root's XML layout params have no parent to be generated
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleInquiryInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, as bind's cast
    // requires.
    View root = inflater.inflate(R.layout.item_recycle_inquiry_info_list, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a true attachToParent with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleInquiryInfoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cl_end_station is checked before the root cast, so if it is missing that is reported even
      // when the root type is also wrong.
      id = R.id.cl_end_station;
      ConstraintLayout clEndStation = rootView.findViewById(id);
      if (clEndStation == null) {
        break missingId;
      }

      // Cast placed after the first lookup; a root that is not a ShapeConstraintLayout throws
      // ClassCastException only once cl_end_station has been found.
      ShapeConstraintLayout layout = (ShapeConstraintLayout) rootView;

      id = R.id.cl_start_station;
      ConstraintLayout clStartStation = rootView.findViewById(id);
      if (clStartStation == null) {
        break missingId;
      }

      // The remaining lookups follow field order; with both tv_cost_time and tv_trainNo absent,
      // the exception names tv_cost_time, since the first null ends the block.
      id = R.id.cl_trips_info;
      ConstraintLayout clTripsInfo = rootView.findViewById(id);
      if (clTripsInfo == null) {
        break missingId;
      }

      id = R.id.ll_passenger_ticket_info;
      LinearLayout llPassengerTicketInfo = rootView.findViewById(id);
      if (llPassengerTicketInfo == null) {
        break missingId;
      }

      id = R.id.tv_arrival_time;
      ShapeTextView tvArrivalTime = rootView.findViewById(id);
      if (tvArrivalTime == null) {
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

      id = R.id.tv_trainNo;
      ShapeTextView tvTrainNo = rootView.findViewById(id);
      if (tvTrainNo == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Many parameters share the
      // ShapeTextView type, so a swap would still compile and bind the wrong views to fields.
      return new ItemRecycleInquiryInfoListBinding((ShapeConstraintLayout) rootView, clEndStation,
          layout, clStartStation, clTripsInfo, llPassengerTicketInfo, tvArrivalTime, tvCostTime,
          tvDepartureTime, tvEndStation, tvEndStationTag, tvStartStation, tvStartStationTag,
          tvTicketPrices, tvTrainNo);
    }
    // Reached when a required view is missing; id holds the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends with the full package:type/entry name of the id left in id.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
