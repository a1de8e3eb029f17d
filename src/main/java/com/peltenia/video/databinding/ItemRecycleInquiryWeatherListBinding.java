/*
 * Gives typed access to one row of a weather list: date, weather icon and text, and high and low
 * temperature texts inside a content container. inflate inflates the row layout and hands its root
 * to bind, which resolves each child once and builds the binding through the private constructor.
 * The object holds only final references and no data of its own; filling in the temperatures and
 * the icon is left to whoever holds the binding.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

/**
 * Implementing ViewBinding lets adapters reach the row root through getRoot.
 */
public final class ItemRecycleInquiryWeatherListBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout containerLayout;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final ShapeLinearLayout llContent;

  @NonNull
  public final ShapeTextView tvDate;

  @NonNull
  public final ShapeTextView tvHighTemp;

  @NonNull
  public final ShapeTextView tvLowTemp;

  @NonNull
  public final ShapeTextView tvWeather;

  /**
   * bind is the only caller, and it calls this only after all six children were found.
   */
  private ItemRecycleInquiryWeatherListBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout containerLayout, @NonNull ImageView ivWeather,
      @NonNull ShapeLinearLayout llContent, @NonNull ShapeTextView tvDate,
      @NonNull ShapeTextView tvHighTemp, @NonNull ShapeTextView tvLowTemp,
      @NonNull ShapeTextView tvWeather) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.ivWeather = ivWeather;
    this.llContent = llContent;
    this.tvDate = tvDate;
    this.tvHighTemp = tvHighTemp;
    this.tvLowTemp = tvLowTemp;
    this.tvWeather = tvWeather;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleInquiryWeatherListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent-derived layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleInquiryWeatherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-appropriate layout params while
    // still returning the row root itself.
    View root = inflater.inflate(R.layout.item_recycle_inquiry_weather_list, parent, false);
    if (attachToParent) {
      // This direct add needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleInquiryWeatherListBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing id is reported.
    int id;
    missingId: {
      // The row root doubles as containerLayout, and a root of another type fails this cast with
      // ClassCastException.
      ShapeConstraintLayout containerLayout = (ShapeConstraintLayout) rootView;

      id = R.id.iv_weather;
      ImageView ivWeather = rootView.findViewById(id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // Assigning the result casts it, so a view under ll_content that is not a ShapeLinearLayout
      // throws ClassCastException.
      ShapeLinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      ShapeTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_high_temp;
      ShapeTextView tvHighTemp = rootView.findViewById(id);
      if (tvHighTemp == null) {
        break missingId;
      }

      id = R.id.tv_low_temp;
      ShapeTextView tvLowTemp = rootView.findViewById(id);
      if (tvLowTemp == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      ShapeTextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root is passed for both rootView and
      // containerLayout.
      return new ItemRecycleInquiryWeatherListBinding((ShapeConstraintLayout) rootView,
          containerLayout, ivWeather, llContent, tvDate, tvHighTemp, tvLowTemp, tvWeather);
    }
    // For example, if tv_high_temp is absent, the first three lookups pass, id stays tv_high_temp,
    // and its full resource name is used.
    String missingId = rootView.getResources().getResourceName(id);
    // The decoded prefix and the resource name together form the NullPointerException message, and
    // no binding is returned.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
