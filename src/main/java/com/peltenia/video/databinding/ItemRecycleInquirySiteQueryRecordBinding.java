/*
 * Wraps one inflated query-record list item so callers get typed references to its station blocks,
 * time, date, train-number and delete views without repeated lookups. Callers either go through
 * inflate, which inflates the layout and hands the root to bind, or call bind on a root they
 * already inflated. bind resolves every child once and passes all of them to the private
 * constructor. The object holds only final references, so it reflects the view tree as found at
 * bind time and keeps no other state.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

/**
 * Implementing ViewBinding lets generic adapter or fragment code reach the item root through
 * getRoot without knowing this concrete type.
 */
public final class ItemRecycleInquirySiteQueryRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as containerLayout, because
   * bind passes the root view for both.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEndStation;

  @NonNull
  public final ShapeConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout clStartStation;

  @NonNull
  public final ShapeConstraintLayout clTripsContent;

  @NonNull
  public final ConstraintLayout clTripsInfo;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ShapeTextView tvArrivalTime;

  @NonNull
  public final ShapeTextView tvDate;

  @NonNull
  public final ShapeTextView tvDepartureTime;

  @NonNull
  public final ShapeTextView tvEndStation;

  @NonNull
  public final ShapeTextView tvStartStation;

  @NonNull
  public final ShapeTextView tvTrainNo;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the stored
   * references is null.
   */
  private ItemRecycleInquirySiteQueryRecordBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ConstraintLayout clEndStation, @NonNull ShapeConstraintLayout containerLayout,
      @NonNull ConstraintLayout clStartStation, @NonNull ShapeConstraintLayout clTripsContent,
      @NonNull ConstraintLayout clTripsInfo, @NonNull ImageView ivDel,
      @NonNull ShapeTextView tvArrivalTime, @NonNull ShapeTextView tvDate,
      @NonNull ShapeTextView tvDepartureTime, @NonNull ShapeTextView tvEndStation,
      @NonNull ShapeTextView tvStartStation, @NonNull ShapeTextView tvTrainNo) {
    this.rootView = rootView;
    this.clEndStation = clEndStation;
    this.containerLayout = containerLayout;
    this.clStartStation = clStartStation;
    this.clTripsContent = clTripsContent;
    this.clTripsInfo = clTripsInfo;
    this.ivDel = ivDel;
    this.tvArrivalTime = tvArrivalTime;
    this.tvDate = tvDate;
    this.tvDepartureTime = tvDepartureTime;
    this.tvEndStation = tvEndStation;
    this.tvStartStation = tvStartStation;
    this.tvTrainNo = tvTrainNo;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached
   * to anything.
   */
  @NonNull
  public static ItemRecycleInquirySiteQueryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleInquirySiteQueryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while attachToRoot false
    // keeps the inflater returning the item root rather than the parent. Attaching is done
    // separately below for that reason.
    View root = inflater.inflate(R.layout.item_recycle_inquiry_site_query_record, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true reaches this call, so callers must pass a
      // parent whenever they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleInquirySiteQueryRecordBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labelled block. The only normal exit is the return at
    // its end, so the code after the block runs only when a child is missing, with id holding that
    // child's id.
    missingId: {
      id = R.id.cl_end_station;
      ConstraintLayout clEndStation = rootView.findViewById(id);
      if (clEndStation == null) {
        break missingId;
      }

      // The root itself serves as containerLayout. The cast runs only after cl_end_station was
      // found, and it throws ClassCastException if the root is not a ShapeConstraintLayout.
      ShapeConstraintLayout containerLayout = (ShapeConstraintLayout) rootView;

      id = R.id.cl_start_station;
      ConstraintLayout clStartStation = rootView.findViewById(id);
      if (clStartStation == null) {
        break missingId;
      }

      id = R.id.cl_trips_content;
      ShapeConstraintLayout clTripsContent = rootView.findViewById(id);
      if (clTripsContent == null) {
        break missingId;
      }

      id = R.id.cl_trips_info;
      ConstraintLayout clTripsInfo = rootView.findViewById(id);
      if (clTripsInfo == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tv_arrival_time;
      ShapeTextView tvArrivalTime = rootView.findViewById(id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      ShapeTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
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

      id = R.id.tv_start_station;
      ShapeTextView tvStartStation = rootView.findViewById(id);
      if (tvStartStation == null) {
        break missingId;
      }

      id = R.id.tv_train_no;
      ShapeTextView tvTrainNo = rootView.findViewById(id);
      if (tvTrainNo == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root appears twice, once as rootView
      // and once as containerLayout.
      return new ItemRecycleInquirySiteQueryRecordBinding((ShapeConstraintLayout) rootView,
          clEndStation, containerLayout, clStartStation, clTripsContent, clTripsInfo, ivDel,
          tvArrivalTime, tvDate, tvDepartureTime, tvEndStation, tvStartStation, tvTrainNo);
    }
    // Turns the numeric id into its full package:type/entry resource name. For example, if
    // cl_trips_info was the first lookup to fail, this names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by the resource name; no partial binding is ever
    // returned.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
