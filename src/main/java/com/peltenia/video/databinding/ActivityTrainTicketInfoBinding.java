/*
 * Wraps the train-ticket-info layout, holding typed references to its header bar, station blocks,
 * trip panels, passenger list and the text views for times, stations, train number and title. Both
 * inflate overloads inflate the layout without attaching it, add it to the parent when asked, and
 * then call bind. bind looks up each required child in a fixed order, and any lookup that returns
 * null stops the chain and raises a NullPointerException naming that id. The outermost view has no
 * lookup of its own: it is cast and stored both as the binding's root and as bodyLayout. Every
 * public field therefore refers to a view that existed when bind ran.
 */
package com.peltenia.video.databinding;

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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class ActivityTrainTicketInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout barLayout;

  @NonNull
  public final ConstraintLayout endStationLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ConstraintLayout startStationLayout;

  @NonNull
  public final ShapeConstraintLayout tripsContentLayout;

  @NonNull
  public final ConstraintLayout tripsInfoLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView passengerList;

  @NonNull
  public final ShapeTextView arrivalTime;

  @NonNull
  public final ShapeTextView costTime;

  @NonNull
  public final ShapeTextView departureTime;

  @NonNull
  public final ShapeTextView endStation;

  @NonNull
  public final ShapeTextView startStation;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ShapeTextView trainNo;

  @NonNull
  public final ShapeView barBackground;

  private ActivityTrainTicketInfoBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout barLayout, @NonNull ConstraintLayout endStationLayout,
      @NonNull ConstraintLayout bodyLayout, @NonNull ConstraintLayout startStationLayout,
      @NonNull ShapeConstraintLayout tripsContentLayout,
      @NonNull ConstraintLayout tripsInfoLayout, @NonNull ImageView backButton,
      @NonNull RecyclerView passengerList, @NonNull ShapeTextView arrivalTime,
      @NonNull ShapeTextView costTime, @NonNull ShapeTextView departureTime,
      @NonNull ShapeTextView endStation, @NonNull ShapeTextView startStation,
      @NonNull AppCompatTextView title, @NonNull ShapeTextView trainNo,
      @NonNull ShapeView barBackground) {
    this.root = root;
    this.barLayout = barLayout;
    this.endStationLayout = endStationLayout;
    this.bodyLayout = bodyLayout;
    this.startStationLayout = startStationLayout;
    this.tripsContentLayout = tripsContentLayout;
    this.tripsInfoLayout = tripsInfoLayout;
    this.backButton = backButton;
    this.passengerList = passengerList;
    this.arrivalTime = arrivalTime;
    this.costTime = costTime;
    this.departureTime = departureTime;
    this.endStation = endStation;
    this.startStation = startStation;
    this.title = title;
    this.trainNo = trainNo;
    this.barBackground = barBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTrainTicketInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainTicketInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps parent only as the source of layout params; parent
    // must be non-null whenever attachToParent is true, since it is used below.
    View root = inflater.inflate(R.layout.activity_train_ticket_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainTicketInfoBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing id is reported in the exception.
    int id;
    // A break jumps past the return to the throw, and id at that moment is the last lookup tried;
    // if the first eleven lookups succeed but tv_title returns null, the exception names
    // R.id.tv_title.
    missingId: {
      id = R.id.cl_bar;
      ConstraintLayout barLayout = rootView.findViewById(id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.cl_end_station;
      ConstraintLayout endStationLayout = rootView.findViewById(id);
      if (endStationLayout == null) {
        break missingId;
      }

      // Reuses the root view rather than searching for an id, so this step cannot take the
      // missing-id path and id is left unchanged.
      ConstraintLayout bodyLayout = (ConstraintLayout) rootView;

      id = R.id.cl_start_station;
      ConstraintLayout startStationLayout = rootView.findViewById(id);
      if (startStationLayout == null) {
        break missingId;
      }

      id = R.id.cl_trips_content;
      ShapeConstraintLayout tripsContentLayout = rootView.findViewById(id);
      if (tripsContentLayout == null) {
        break missingId;
      }

      id = R.id.cl_trips_info;
      ConstraintLayout tripsInfoLayout = rootView.findViewById(id);
      if (tripsInfoLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // The passenger list is only found here; setting its adapter and layout manager is left to
      // whoever holds the binding.
      id = R.id.recycler_passenger_ticket_info;
      RecyclerView passengerList = rootView.findViewById(id);
      if (passengerList == null) {
        break missingId;
      }

      id = R.id.tv_arrival_time;
      // Each assignment from findViewById carries an implicit cast, so a view under
      // tv_arrival_time that is not a ShapeTextView causes ClassCastException here rather than the
      // missing-id exception.
      ShapeTextView arrivalTime = rootView.findViewById(id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.tv_cost_time;
      ShapeTextView costTime = rootView.findViewById(id);
      if (costTime == null) {
        break missingId;
      }

      id = R.id.tv_departure_time;
      ShapeTextView departureTime = rootView.findViewById(id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.tv_end_station;
      ShapeTextView endStation = rootView.findViewById(id);
      if (endStation == null) {
        break missingId;
      }

      id = R.id.tv_start_station;
      ShapeTextView startStation = rootView.findViewById(id);
      if (startStation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_train_no;
      ShapeTextView trainNo = rootView.findViewById(id);
      if (trainNo == null) {
        break missingId;
      }

      id = R.id.view_bar_bg;
      ShapeView barBackground = rootView.findViewById(id);
      if (barBackground == null) {
        break missingId;
      }

      // Seven parameters share the ShapeTextView type, so this argument order must match the
      // constructor exactly; swapping two of them would still compile but would bind the wrong
      // views.
      return new ActivityTrainTicketInfoBinding((ConstraintLayout) rootView, barLayout,
          endStationLayout, bodyLayout, startStationLayout, tripsContentLayout, tripsInfoLayout,
          backButton, passengerList, arrivalTime, costTime, departureTime, endStation, startStation,
          title, trainNo, barBackground);
    }
    // Only reached by a break, so id is always a real layout id and getResourceName returns its
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
