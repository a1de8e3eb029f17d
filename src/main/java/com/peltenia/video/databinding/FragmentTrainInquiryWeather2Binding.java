/*
 * Binds a weather layout whose root is a NestedScrollView, with 27 public view fields. Of these,
 * 26 are found by id and one, clScrollView, is the root itself. Both inflate overloads hand the
 * inflated root to bind. bind casts the root early, looks up the 26 ids one after another and
 * stops at the first one missing, with a NullPointerException naming it. Only when every view is
 * present does it call the private constructor. That constructor stores the root twice, once as
 * rootView and once as clScrollView, so both fields refer to the same object.
 */
package com.peltenia.video.databinding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class FragmentTrainInquiryWeather2Binding implements ViewBinding {


    /**
     * Returned by getRoot; it always holds the same object as clScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final ConstraintLayout clBar;
    /**
     * The moisture, UV and wind rows each have a container, an icon, a value text and a title
     * text, and bind requires all twelve of these views.
     */
    @NonNull
    public final ConstraintLayout clMoisture;
    /**
     * Not looked up by id: bind fills it with the root view itself, so scrolling or styling
     * through this field acts on the whole screen's root.
     */
    @NonNull
    public final NestedScrollView clScrollView;
    @NonNull
    public final ConstraintLayout clUv;
    @NonNull
    public final ConstraintLayout clWeatherInfo;
    @NonNull
    public final ConstraintLayout clWind;
    /**
     * Like every field here it is final and non-null once the constructor returns, because bind
     * null-checks it first.
     */
    @NonNull
    public final ImageView ivAddAddress;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final ImageView ivMoisture;
    @NonNull
    public final ImageView ivUv;
    @NonNull
    public final ImageView ivWeather;
    @NonNull
    public final ImageView ivWind;
    /**
     * Found under the id recycler_view; no adapter or layout manager is set in this class.
     */
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * A ShapeTextView, like tvPermissionHint; the view at tv_date must be of that class, or the
     * typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ShapeTextView tvDate;
    @NonNull
    public final TextView tvLocationCity;
    @NonNull
    public final TextView tvMoisture;
    @NonNull
    public final TextView tvMoistureTitle;
    @NonNull
    public final ShapeTextView tvPermissionHint;
    @NonNull
    public final TextView tvTemp;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final TextView tvUv;
    @NonNull
    public final TextView tvUvTitle;
    @NonNull
    public final TextView tvWeather;
    /**
     * Bound to the id tv_weather_15title, whose underscore before 15 the field name drops.
     */
    @NonNull
    public final TextView tvWeather15title;
    @NonNull
    public final TextView tvWind;
    @NonNull
    public final TextView tvWindTitle;


    /**
     * The parameters follow the field order, which is alphabetical by id. Adding a view means
     * placing it at the same position in the fields, these parameters, the assignments and the
     * call at the end of bind.
     */
    private FragmentTrainInquiryWeather2Binding(@NonNull NestedScrollView rootView,
                                                @NonNull ConstraintLayout clBar,
                                                @NonNull ConstraintLayout clMoisture,
                                                @NonNull NestedScrollView clScrollView,
                                                @NonNull ConstraintLayout clUv,
                                                @NonNull ConstraintLayout clWeatherInfo,
                                                @NonNull ConstraintLayout clWind,
                                                @NonNull ImageView ivAddAddress,
                                                @NonNull ImageView ivBack,
                                                @NonNull ImageView ivBackground,
                                                @NonNull ImageView ivMoisture,
                                                @NonNull ImageView ivUv,
                                                @NonNull ImageView ivWeather,
                                                @NonNull ImageView ivWind,
                                                @NonNull RecyclerView recyclerView,
                                                @NonNull ShapeTextView tvDate,
                                                @NonNull TextView tvLocationCity,
                                                @NonNull TextView tvMoisture,
                                                @NonNull TextView tvMoistureTitle,
                                                @NonNull ShapeTextView tvPermissionHint,
                                                @NonNull TextView tvTemp,
                                                @NonNull AppCompatTextView tvTitle,
                                                @NonNull TextView tvUv,
                                                @NonNull TextView tvUvTitle,
                                                @NonNull TextView tvWeather,
                                                @NonNull TextView tvWeather15title,
                                                @NonNull TextView tvWind,
                                                @NonNull TextView tvWindTitle) {
        // rootView and clScrollView are assigned from arguments that bind fills with the same root
        // object.
        this.rootView = rootView;
        this.clBar = clBar;
        this.clMoisture = clMoisture;
        this.clScrollView = clScrollView;
        this.clUv = clUv;
        this.clWeatherInfo = clWeatherInfo;
        this.clWind = clWind;
        this.ivAddAddress = ivAddAddress;
        this.ivBack = ivBack;
        this.ivBackground = ivBackground;
        this.ivMoisture = ivMoisture;
        this.ivUv = ivUv;
        this.ivWeather = ivWeather;
        this.ivWind = ivWind;
        this.recyclerView = recyclerView;
        this.tvDate = tvDate;
        this.tvLocationCity = tvLocationCity;
        this.tvMoisture = tvMoisture;
        this.tvMoistureTitle = tvMoistureTitle;
        this.tvPermissionHint = tvPermissionHint;
        this.tvTemp = tvTemp;
        this.tvTitle = tvTitle;
        this.tvUv = tvUv;
        this.tvUvTitle = tvUvTitle;
        this.tvWeather = tvWeather;
        this.tvWeather15title = tvWeather15title;
        this.tvWind = tvWind;
        this.tvWindTitle = tvWindTitle;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTrainInquiryWeather2Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrainInquiryWeather2Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false, so the value bind receives is the layout root rather than
        // the parent. The parent only lets the inflater create fitting layout params.
        View root = inflater.inflate(R.layout.fragment_train_inquiry_weather2, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; a null one fails here before bind is
            // reached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrainInquiryWeather2Binding bind(@NonNull View rootView) {
        // Filled only on a failure path, with the id reported in the exception.
        int id;

        // Every lookup below follows the same rule: the first null ends bind. With both cl_bar and
        // tv_wind missing, the message names only cl_bar.
        ConstraintLayout clBar = rootView.findViewById(R.id.cl_bar);
        if (clBar == null) {
            id = R.id.cl_bar;
            return throwNullPointerException(rootView.getResources(), id);
        }

        // Checked before the root cast, so a missing cl_moisture is reported ahead of a wrong root
        // type.
        ConstraintLayout clMoisture = rootView.findViewById(R.id.cl_moisture);
        if (clMoisture == null) {
            id = R.id.cl_moisture;
            return throwNullPointerException(rootView.getResources(), id);
        }

        // The cast runs after only cl_bar and cl_moisture have been checked. A root that is not a
        // NestedScrollView therefore throws ClassCastException here, even when later ids such as
        // cl_uv are also missing.
        NestedScrollView clScrollView = (NestedScrollView) rootView;

        // From here on the lookups continue in field order, and the cast above has already
        // succeeded.
        ConstraintLayout clUv = rootView.findViewById(R.id.cl_uv);
        if (clUv == null) {
            id = R.id.cl_uv;
            return throwNullPointerException(rootView.getResources(), id);
        }

        ConstraintLayout clWeatherInfo = rootView.findViewById(R.id.cl_weather_info);
        if (clWeatherInfo == null) {
            id = R.id.cl_weather_info;
            return throwNullPointerException(rootView.getResources(), id);
        }

        ConstraintLayout clWind = rootView.findViewById(R.id.cl_wind);
        if (clWind == null) {
            id = R.id.cl_wind;
            return throwNullPointerException(rootView.getResources(), id);
        }

        // Required like the rest; a layout without iv_add_address cannot be bound even though
        // every later view exists.
        ImageView ivAddAddress = rootView.findViewById(R.id.iv_add_address);
        if (ivAddAddress == null) {
            id = R.id.iv_add_address;
            return throwNullPointerException(rootView.getResources(), id);
        }

        ImageView ivBack = rootView.findViewById(R.id.iv_back);
        if (ivBack == null) {
            id = R.id.iv_back;
            return throwNullPointerException(rootView.getResources(), id);
        }

        ImageView ivBackground = rootView.findViewById(R.id.iv_background);
        if (ivBackground == null) {
            id = R.id.iv_background;
            return throwNullPointerException(rootView.getResources(), id);
        }

        ImageView ivMoisture = rootView.findViewById(R.id.iv_moisture);
        if (ivMoisture == null) {
            id = R.id.iv_moisture;
            return throwNullPointerException(rootView.getResources(), id);
        }

        ImageView ivUv = rootView.findViewById(R.id.iv_uv);
        if (ivUv == null) {
            id = R.id.iv_uv;
            return throwNullPointerException(rootView.getResources(), id);
        }

        // The typed assignment casts the found view, so any View subclass of ImageView at
        // iv_weather passes, while an unrelated class throws ClassCastException.
        ImageView ivWeather = rootView.findViewById(R.id.iv_weather);
        if (ivWeather == null) {
            id = R.id.iv_weather;
            return throwNullPointerException(rootView.getResources(), id);
        }

        ImageView ivWind = rootView.findViewById(R.id.iv_wind);
        if (ivWind == null) {
            id = R.id.iv_wind;
            return throwNullPointerException(rootView.getResources(), id);
        }

        // The lookup id is recycler_view, while the field name is recyclerView.
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        if (recyclerView == null) {
            id = R.id.recycler_view;
            return throwNullPointerException(rootView.getResources(), id);
        }

        ShapeTextView tvDate = rootView.findViewById(R.id.tv_date);
        if (tvDate == null) {
            id = R.id.tv_date;
            return throwNullPointerException(rootView.getResources(), id);
        }

        TextView tvLocationCity = rootView.findViewById(R.id.tv_location_city);
        if (tvLocationCity == null) {
            id = R.id.tv_location_city;
            return throwNullPointerException(rootView.getResources(), id);
        }

        TextView tvMoisture = rootView.findViewById(R.id.tv_moisture);
        if (tvMoisture == null) {
            id = R.id.tv_moisture;
            return throwNullPointerException(rootView.getResources(), id);
        }

        TextView tvMoistureTitle = rootView.findViewById(R.id.tv_moisture_title);
        if (tvMoistureTitle == null) {
            id = R.id.tv_moisture_title;
            return throwNullPointerException(rootView.getResources(), id);
        }

        // findViewById finds views whatever their visibility, so a hidden or gone hint view still
        // satisfies this check, but a layout that leaves it out does not.
        ShapeTextView tvPermissionHint = rootView.findViewById(R.id.tv_permission_hint);
        if (tvPermissionHint == null) {
            id = R.id.tv_permission_hint;
            return throwNullPointerException(rootView.getResources(), id);
        }

        TextView tvTemp = rootView.findViewById(R.id.tv_temp);
        if (tvTemp == null) {
            id = R.id.tv_temp;
            return throwNullPointerException(rootView.getResources(), id);
        }

        // Must be an AppCompatTextView or a subclass, since the field type is narrower than
        // TextView.
        AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
        if (tvTitle == null) {
            id = R.id.tv_title;
            return throwNullPointerException(rootView.getResources(), id);
        }

        TextView tvUv = rootView.findViewById(R.id.tv_uv);
        if (tvUv == null) {
            id = R.id.tv_uv;
            return throwNullPointerException(rootView.getResources(), id);
        }

        TextView tvUvTitle = rootView.findViewById(R.id.tv_uv_title);
        if (tvUvTitle == null) {
            id = R.id.tv_uv_title;
            return throwNullPointerException(rootView.getResources(), id);
        }

        TextView tvWeather = rootView.findViewById(R.id.tv_weather);
        if (tvWeather == null) {
            id = R.id.tv_weather;
            return throwNullPointerException(rootView.getResources(), id);
        }

        // The id spelling is tv_weather_15title.
        TextView tvWeather15title = rootView.findViewById(R.id.tv_weather_15title);
        if (tvWeather15title == null) {
            id = R.id.tv_weather_15title;
            return throwNullPointerException(rootView.getResources(), id);
        }

        TextView tvWind = rootView.findViewById(R.id.tv_wind);
        if (tvWind == null) {
            id = R.id.tv_wind;
            return throwNullPointerException(rootView.getResources(), id);
        }

        // Last check; getting past it means all 26 lookups succeeded and the root cast held.
        TextView tvWindTitle = rootView.findViewById(R.id.tv_wind_title);
        if (tvWindTitle == null) {
            id = R.id.tv_wind_title;
            return throwNullPointerException(rootView.getResources(), id);
        }

        // clScrollView is passed twice, once as the root and once as the scroll-view field,
        // matching the first and fourth constructor parameters.
        return new FragmentTrainInquiryWeather2Binding(clScrollView, clBar, clMoisture, clScrollView, clUv,
                clWeatherInfo, clWind, ivAddAddress, ivBack, ivBackground, ivMoisture, ivUv, ivWeather,
                ivWind, recyclerView, tvDate, tvLocationCity, tvMoisture, tvMoistureTitle, tvPermissionHint,
                tvTemp, tvTitle, tvUv, tvUvTitle, tvWeather, tvWeather15title, tvWind, tvWindTitle);
    }

    /**
     * Its return type is the binding only so the call sites can return its result; it never
     * completes normally.
     */
    private static FragmentTrainInquiryWeather2Binding throwNullPointerException(Resources resources,
                                                                                 int id) {
        // Unknown ids make getResourceName throw Resources.NotFoundException, which replaces the
        // NullPointerException.
        String resourceName = resources.getResourceName(id);
        // Message is a decoded prefix followed by the package:type/entry name of the missing view.
        throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
    }
}
