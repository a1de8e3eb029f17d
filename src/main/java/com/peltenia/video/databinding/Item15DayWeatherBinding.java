/*
 * Binds the item_15_day_weather layout to fourteen typed child views under a ConstraintLayout
 * root: three images, a ShapeLinearLayout, an AQI ShapeTextView, a TempChart widget and eight text
 * views for date, day and night descriptions, temperatures and wind grade. The inflate overloads
 * inflate the layout and pass its root to bind. bind resolves all fourteen ids in field order and
 * constructs the binding only when every one is found. Otherwise it throws a NullPointerException
 * whose message names the first missing id.
 */
package com.peltenia.video.databinding;

import amva.vltn.hcgtlttx.ui.widget.TempChart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class Item15DayWeatherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgBototmWeatherIcon;

  @NonNull
  public final ImageView imgDayWeatherIcon;

  @NonNull
  public final ShapeLinearLayout llRoot;

  @NonNull
  public final ShapeTextView spAqi;

  @NonNull
  public final TempChart tempChartView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDayDesc;

  @NonNull
  public final TextView tvDayTempe;

  @NonNull
  public final TextView tvDayTitle;

  @NonNull
  public final TextView tvNightDesc1;

  @NonNull
  public final TextView tvNightDesc2;

  @NonNull
  public final TextView tvNightTempe;

  @NonNull
  public final TextView tvWindGrade;

  private Item15DayWeatherBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBg,
      @NonNull ImageView imgBototmWeatherIcon, @NonNull ImageView imgDayWeatherIcon,
      @NonNull ShapeLinearLayout llRoot, @NonNull ShapeTextView spAqi,
      @NonNull TempChart tempChartView, @NonNull TextView tvDate, @NonNull TextView tvDayDesc,
      @NonNull TextView tvDayTempe, @NonNull TextView tvDayTitle, @NonNull TextView tvNightDesc1,
      @NonNull TextView tvNightDesc2, @NonNull TextView tvNightTempe,
      @NonNull TextView tvWindGrade) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgBototmWeatherIcon = imgBototmWeatherIcon;
    this.imgDayWeatherIcon = imgDayWeatherIcon;
    this.llRoot = llRoot;
    this.spAqi = spAqi;
    this.tempChartView = tempChartView;
    this.tvDate = tvDate;
    this.tvDayDesc = tvDayDesc;
    this.tvDayTempe = tvDayTempe;
    this.tvDayTitle = tvDayTitle;
    this.tvNightDesc1 = tvNightDesc1;
    this.tvNightDesc2 = tvNightDesc2;
    this.tvNightTempe = tvNightTempe;
    this.tvWindGrade = tvWindGrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item15DayWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item15DayWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the view returned by inflate is the item root itself; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_15_day_weather, parent, false);
    // When this is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item15DayWeatherBinding bind(@NonNull View rootView) {
    // Set before every lookup so the failure path below reports the right view. With fourteen
    // lookups, a layout lacking only tv_wind_grade runs thirteen successful lookups, then breaks
    // with id equal to R.id.tv_wind_grade.
    int id;
    missingId: {
      id = R.id.img_bg;
      // findViewById searches rootView and its descendants, and its result is cast to the declared
      // type on assignment. A view with this id but another class therefore throws
      // ClassCastException rather than being reported as missing.
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_bototm_weather_icon;
      ImageView imgBototmWeatherIcon = rootView.findViewById(id);
      if (imgBototmWeatherIcon == null) {
        break missingId;
      }

      id = R.id.img_day_weather_icon;
      ImageView imgDayWeatherIcon = rootView.findViewById(id);
      if (imgDayWeatherIcon == null) {
        break missingId;
      }

      id = R.id.ll_root;
      ShapeLinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.sp_aqi;
      ShapeTextView spAqi = rootView.findViewById(id);
      if (spAqi == null) {
        break missingId;
      }

      id = R.id.temp_chart_view;
      TempChart tempChartView = rootView.findViewById(id);
      if (tempChartView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day_desc;
      TextView tvDayDesc = rootView.findViewById(id);
      if (tvDayDesc == null) {
        break missingId;
      }

      id = R.id.tv_day_tempe;
      TextView tvDayTempe = rootView.findViewById(id);
      if (tvDayTempe == null) {
        break missingId;
      }

      id = R.id.tv_day_title;
      TextView tvDayTitle = rootView.findViewById(id);
      if (tvDayTitle == null) {
        break missingId;
      }

      id = R.id.tv_night_desc1;
      TextView tvNightDesc1 = rootView.findViewById(id);
      if (tvNightDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_night_desc2;
      TextView tvNightDesc2 = rootView.findViewById(id);
      if (tvNightDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_night_tempe;
      TextView tvNightTempe = rootView.findViewById(id);
      if (tvNightTempe == null) {
        break missingId;
      }

      id = R.id.tv_wind_grade;
      TextView tvWindGrade = rootView.findViewById(id);
      if (tvWindGrade == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The argument order must match
      // the constructor's parameter order, which follows the field order.
      return new Item15DayWeatherBinding((ConstraintLayout) rootView, imgBg, imgBototmWeatherIcon,
          imgDayWeatherIcon, llRoot, spAqi, tempChartView, tvDate, tvDayDesc, tvDayTempe,
          tvDayTitle, tvNightDesc1, tvNightDesc2, tvNightTempe, tvWindGrade);
    }
    // Turns the numeric id into its resource name so the exception identifies the layout child by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
