/*
 * Holds direct references to the views of the subway map layout, so callers can use them without
 * looking each one up. A caller gets an instance from inflate, which inflates
 * R.layout.fragment_subway_map and passes the result to bind, or calls bind itself on a view it
 * already inflated. bind looks up eighteen child ids in a fixed order and either returns a binding
 * with every field filled or throws a NullPointerException that names the first id it could not
 * find. Every field is final and set only in the private constructor, so a built binding never
 * switches to other views.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class FragmentSubwayMapBinding implements ViewBinding {
  /**
   * Not a separate lookup: bind casts the view it was given to ConstraintLayout and stores it
   * here, and getRoot is the only way out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeImageView ivHomeTop;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ShapeTextView tvClear;

  @NonNull
  public final ShapeTextView tvLocation;

  @NonNull
  public final ShapeTextView tvRefreshLocation;

  @NonNull
  public final ShapeTextView tvSearch;

  @NonNull
  public final ShapeTextView tvSearchEnd;

  @NonNull
  public final ShapeTextView tvSearchStart;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ShapeTextView tvWeatherAirQuality;

  @NonNull
  public final ShapeTextView tvWeatherMoisture;

  @NonNull
  public final ShapeTextView tvWeatherTemp;

  @NonNull
  public final ShapeTextView tvWeatherWind;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null; the argument
   * order must match the call in bind exactly, because several neighbouring parameters share a
   * type and a swap would still compile.
   */
  private FragmentSubwayMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBar, @NonNull ImageView ivBack,
      @NonNull ShapeImageView ivHomeTop, @NonNull ImageView ivSwitch,
      @NonNull ImageView ivWeatherIcon, @NonNull LinearLayout llBottom,
      @NonNull ShapeTextView tvClear, @NonNull ShapeTextView tvLocation,
      @NonNull ShapeTextView tvRefreshLocation, @NonNull ShapeTextView tvSearch,
      @NonNull ShapeTextView tvSearchEnd, @NonNull ShapeTextView tvSearchStart,
      @NonNull AppCompatTextView tvTitle, @NonNull ShapeTextView tvWeatherAirQuality,
      @NonNull ShapeTextView tvWeatherMoisture, @NonNull ShapeTextView tvWeatherTemp,
      @NonNull ShapeTextView tvWeatherWind, @NonNull WebView webView) {
    this.rootView = rootView;
    this.clBar = clBar;
    this.ivBack = ivBack;
    this.ivHomeTop = ivHomeTop;
    this.ivSwitch = ivSwitch;
    this.ivWeatherIcon = ivWeatherIcon;
    this.llBottom = llBottom;
    this.tvClear = tvClear;
    this.tvLocation = tvLocation;
    this.tvRefreshLocation = tvRefreshLocation;
    this.tvSearch = tvSearch;
    this.tvSearchEnd = tvSearchEnd;
    this.tvSearchStart = tvSearchStart;
    this.tvTitle = tvTitle;
    this.tvWeatherAirQuality = tvWeatherAirQuality;
    this.tvWeatherMoisture = tvWeatherMoisture;
    this.tvWeatherTemp = tvWeatherTemp;
    this.tvWeatherWind = tvWeatherWind;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the whole layout, not a child, so this is the view a fragment should hand back as
    // its content.
    return rootView;
  }

  @NonNull
  public static FragmentSubwayMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing;
    // the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubwayMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets fitting layout params; attaching is left to the
    // next step because inflating with attach set to true returns the parent instead of the
    // layout's root.
    View root = inflater.inflate(R.layout.fragment_subway_map, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubwayMapBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break the code past the block knows which view
    // was missing.
    int id;
    // Any break leaves this labeled block, skips the return at its end and falls through to the
    // throw.
    missingId: {
      id = R.id.cl_bar;
      // findViewById searches rootView and its descendants; if a view with this id exists but has
      // another class, the cast throws ClassCastException instead of reaching the null check.
      ConstraintLayout clBar = (ConstraintLayout) rootView.findViewById(id);
      if (clBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_home_top;
      ShapeImageView ivHomeTop = (ShapeImageView) rootView.findViewById(id);
      if (ivHomeTop == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = (ImageView) rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.iv_weather_icon;
      ImageView ivWeatherIcon = (ImageView) rootView.findViewById(id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      ShapeTextView tvClear = (ShapeTextView) rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_location;
      ShapeTextView tvLocation = (ShapeTextView) rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_refresh_location;
      ShapeTextView tvRefreshLocation = (ShapeTextView) rootView.findViewById(id);
      if (tvRefreshLocation == null) {
        break missingId;
      }

      id = R.id.tv_search;
      ShapeTextView tvSearch = (ShapeTextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_end;
      ShapeTextView tvSearchEnd = (ShapeTextView) rootView.findViewById(id);
      if (tvSearchEnd == null) {
        break missingId;
      }

      id = R.id.tv_search_start;
      ShapeTextView tvSearchStart = (ShapeTextView) rootView.findViewById(id);
      if (tvSearchStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weather_air_quality;
      ShapeTextView tvWeatherAirQuality = (ShapeTextView) rootView.findViewById(id);
      if (tvWeatherAirQuality == null) {
        break missingId;
      }

      id = R.id.tv_weather_moisture;
      ShapeTextView tvWeatherMoisture = (ShapeTextView) rootView.findViewById(id);
      if (tvWeatherMoisture == null) {
        break missingId;
      }

      id = R.id.tv_weather_temp;
      ShapeTextView tvWeatherTemp = (ShapeTextView) rootView.findViewById(id);
      if (tvWeatherTemp == null) {
        break missingId;
      }

      id = R.id.tv_weather_wind;
      ShapeTextView tvWeatherWind = (ShapeTextView) rootView.findViewById(id);
      if (tvWeatherWind == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view; the cast of rootView throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentSubwayMapBinding((ConstraintLayout) rootView, clBar, ivBack, ivHomeTop,
          ivSwitch, ivWeatherIcon, llBottom, tvClear, tvLocation, tvRefreshLocation, tvSearch,
          tvSearchEnd, tvSearchStart, tvTitle, tvWeatherAirQuality, tvWeatherMoisture, tvWeatherTemp,
          tvWeatherWind, webView);
    }
    // Turns the numeric id into its full resource name in the package:type/entry form, for example
    // one ending in id/tv_title when the title view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix followed by the resource name, so the failing id shows up in
    // the crash report.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
