/*
 * Gives typed access to a list item with one station name, its arrival, departure and duration
 * texts, and four decorative shape views for the line segments and tag. inflate inflates the item
 * layout and delegates to bind, which looks up each child once and hands them to the private
 * constructor. The binding only stores references; setting text or showing and hiding the line
 * segments is left to whoever holds it.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

/**
 * Exposes the item's root through getRoot so generic ViewBinding consumers can add it to a list
 * row.
 */
public final class ItemRecycleInquiryTrainNumberDetailBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Refers to the same view as the private root, since bind passes the root for both arguments.
   */
  @NonNull
  public final ShapeConstraintLayout containerLayout;

  @NonNull
  public final ShapeView viewLine;

  @NonNull
  public final ShapeView viewLineBottom;

  @NonNull
  public final ShapeView viewLineTop;

  @NonNull
  public final ShapeView viewTag;

  @NonNull
  public final ShapeTextView tvArrivalTime;

  @NonNull
  public final ShapeTextView tvDepartureTime;

  @NonNull
  public final ShapeTextView tvDuration;

  @NonNull
  public final ShapeTextView tvStation;

  /**
   * bind is the only caller, and it calls this only once every child has been found.
   */
  private ItemRecycleInquiryTrainNumberDetailBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout containerLayout, @NonNull ShapeView viewLine,
      @NonNull ShapeView viewLineBottom, @NonNull ShapeView viewLineTop, @NonNull ShapeView viewTag,
      @NonNull ShapeTextView tvArrivalTime, @NonNull ShapeTextView tvDepartureTime,
      @NonNull ShapeTextView tvDuration, @NonNull ShapeTextView tvStation) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.viewLine = viewLine;
    this.viewLineBottom = viewLineBottom;
    this.viewLineTop = viewLineTop;
    this.viewTag = viewTag;
    this.tvArrivalTime = tvArrivalTime;
    this.tvDepartureTime = tvDepartureTime;
    this.tvDuration = tvDuration;
    this.tvStation = tvStation;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleInquiryTrainNumberDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleInquiryTrainNumberDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item root itself, and parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.item_recycle_inquiry_train_number_detail, parent, false);
    if (attachToParent) {
      // Manual attachment needs a non-null parent; a null parent with attachToParent true reaches
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleInquiryTrainNumberDetailBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing id is reported.
    int id;
    missingId: {
      // Casting the root first means a root of another type throws ClassCastException before any
      // child lookup happens.
      ShapeConstraintLayout containerLayout = (ShapeConstraintLayout) rootView;

      // The resource ids line, line_bottom, line_top and tag map onto the fields viewLine,
      // viewLineBottom, viewLineTop and viewTag.
      id = R.id.line;
      // findViewById searches the root and its descendants. Assigning the result to ShapeView
      // throws ClassCastException if the view with this id has a different type.
      ShapeView viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      ShapeView viewLineBottom = rootView.findViewById(id);
      if (viewLineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      ShapeView viewLineTop = rootView.findViewById(id);
      if (viewLineTop == null) {
        break missingId;
      }

      id = R.id.tag;
      ShapeView viewTag = rootView.findViewById(id);
      if (viewTag == null) {
        break missingId;
      }

      id = R.id.tv_arrival_time;
      ShapeTextView tvArrivalTime = rootView.findViewById(id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tv_departure_time;
      ShapeTextView tvDepartureTime = rootView.findViewById(id);
      if (tvDepartureTime == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      ShapeTextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_station;
      ShapeTextView tvStation = rootView.findViewById(id);
      if (tvStation == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ItemRecycleInquiryTrainNumberDetailBinding((ShapeConstraintLayout) rootView,
          containerLayout, viewLine, viewLineBottom, viewLineTop, viewTag, tvArrivalTime,
          tvDepartureTime, tvDuration, tvStation);
    }
    // On failure id still holds the id of the lookup that broke out, so the message names exactly
    // that child, for example the entry for tv_duration.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as NullPointerException, so a layout missing any of these ids can never
    // yield a binding.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
