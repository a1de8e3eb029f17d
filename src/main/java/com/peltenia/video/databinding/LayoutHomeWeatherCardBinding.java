/*
 * Binds the home weather card layout to nineteen typed fields: a ConstraintLayout root holding
 * four constrained groups, four image views and eleven text views. Callers get a binding either by
 * inflating through one of the inflate overloads, which delegate to bind, or by calling bind on an
 * existing view. bind fetches each child by id in the same order as the constructor parameters,
 * jumps to a single throw at the first absent one, and constructs the binding only after all
 * nineteen are found. The class sets no text or images itself; it holds only references.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

/**
 * The constructor is private and every field is final, so a binding always refers to the exact
 * views that bind found in one root.
 */
public final class LayoutHomeWeatherCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMoisture;

  @NonNull
  public final ConstraintLayout clUv;

  @NonNull
  public final ConstraintLayout clWeatherInfo;

  @NonNull
  public final ConstraintLayout clWind;

  @NonNull
  public final ImageView ivMoisture;

  @NonNull
  public final ImageView ivUv;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final ImageView ivWind;

  /**
   * Unlike the other text fields, tvDate is typed as ShapeTextView. If the layout declared it as a
   * plain TextView, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvDate;

  /**
   * The title and value text views for moisture, UV and wind are separate fields, so updating a
   * value does not touch its label.
   */
  @NonNull
  public final TextView tvLocationCity;

  @NonNull
  public final TextView tvMoisture;

  @NonNull
  public final TextView tvMoistureTitle;

  @NonNull
  public final TextView tvSearchCity;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvUv;

  @NonNull
  public final TextView tvUvTitle;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWind;

  @NonNull
  public final TextView tvWindTitle;

  private LayoutHomeWeatherCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMoisture, @NonNull ConstraintLayout clUv,
      @NonNull ConstraintLayout clWeatherInfo, @NonNull ConstraintLayout clWind,
      @NonNull ImageView ivMoisture, @NonNull ImageView ivUv, @NonNull ImageView ivWeather,
      @NonNull ImageView ivWind, @NonNull ShapeTextView tvDate, @NonNull TextView tvLocationCity,
      @NonNull TextView tvMoisture, @NonNull TextView tvMoistureTitle,
      @NonNull TextView tvSearchCity, @NonNull TextView tvTemp, @NonNull TextView tvUv,
      @NonNull TextView tvUvTitle, @NonNull TextView tvWeather, @NonNull TextView tvWind,
      @NonNull TextView tvWindTitle) {
    this.rootView = rootView;
    this.clMoisture = clMoisture;
    this.clUv = clUv;
    this.clWeatherInfo = clWeatherInfo;
    this.clWind = clWind;
    this.ivMoisture = ivMoisture;
    this.ivUv = ivUv;
    this.ivWeather = ivWeather;
    this.ivWind = ivWind;
    this.tvDate = tvDate;
    this.tvLocationCity = tvLocationCity;
    this.tvMoisture = tvMoisture;
    this.tvMoistureTitle = tvMoistureTitle;
    this.tvSearchCity = tvSearchCity;
    this.tvTemp = tvTemp;
    this.tvUv = tvUv;
    this.tvUvTitle = tvUvTitle;
    this.tvWeather = tvWeather;
    this.tvWind = tvWind;
    this.tvWindTitle = tvWindTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeWeatherCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeWeatherCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false; the parent is given only so the inflater can create
    // layout params for the root.
    View root = inflater.inflate(R.layout.layout_home_weather_card, parent, false);
    // Attaching requires a non-null parent, because addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeWeatherCardBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Every lookup that returns null breaks out of this block, leaving id at that view's id, so
    // only the first missing view is ever reported.
    missingId: {
      id = R.id.cl_moisture;
      ConstraintLayout clMoisture = rootView.findViewById(id);
      if (clMoisture == null) {
        break missingId;
      }

      id = R.id.cl_uv;
      ConstraintLayout clUv = rootView.findViewById(id);
      if (clUv == null) {
        break missingId;
      }

      id = R.id.cl_weather_info;
      ConstraintLayout clWeatherInfo = rootView.findViewById(id);
      if (clWeatherInfo == null) {
        break missingId;
      }

      id = R.id.cl_wind;
      ConstraintLayout clWind = rootView.findViewById(id);
      if (clWind == null) {
        break missingId;
      }

      id = R.id.iv_moisture;
      ImageView ivMoisture = rootView.findViewById(id);
      if (ivMoisture == null) {
        break missingId;
      }

      id = R.id.iv_uv;
      ImageView ivUv = rootView.findViewById(id);
      if (ivUv == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = rootView.findViewById(id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.iv_wind;
      ImageView ivWind = rootView.findViewById(id);
      if (ivWind == null) {
        break missingId;
      }

      // If an earlier lookup such as cl_uv fails, lookups from here on never run.
      id = R.id.tv_date;
      ShapeTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_location_city;
      TextView tvLocationCity = rootView.findViewById(id);
      if (tvLocationCity == null) {
        break missingId;
      }

      id = R.id.tv_moisture;
      TextView tvMoisture = rootView.findViewById(id);
      if (tvMoisture == null) {
        break missingId;
      }

      id = R.id.tv_moisture_title;
      TextView tvMoistureTitle = rootView.findViewById(id);
      if (tvMoistureTitle == null) {
        break missingId;
      }

      id = R.id.tv_search_city;
      TextView tvSearchCity = rootView.findViewById(id);
      if (tvSearchCity == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = rootView.findViewById(id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_uv;
      TextView tvUv = rootView.findViewById(id);
      if (tvUv == null) {
        break missingId;
      }

      id = R.id.tv_uv_title;
      TextView tvUvTitle = rootView.findViewById(id);
      if (tvUvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      TextView tvWind = rootView.findViewById(id);
      if (tvWind == null) {
        break missingId;
      }

      id = R.id.tv_wind_title;
      TextView tvWindTitle = rootView.findViewById(id);
      if (tvWindTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // nineteen lookups succeeded.
      return new LayoutHomeWeatherCardBinding((ConstraintLayout) rootView, clMoisture, clUv,
          clWeatherInfo, clWind, ivMoisture, ivUv, ivWeather, ivWind, tvDate, tvLocationCity,
          tvMoisture, tvMoistureTitle, tvSearchCity, tvTemp, tvUv, tvUvTitle, tvWeather, tvWind,
          tvWindTitle);
    }
    // The failing id becomes a full resource name, so a missing tv_wind_title is reported by name
    // instead of by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // The decoded prefix and the resource name form the message of the NullPointerException thrown
    // instead of a binding.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
