/*
 * Binds the add-city list item layout, whose root is a ShapeConstraintLayout, and exposes its
 * delete icon and city name views as fields. bind casts the root first and then looks up the two
 * children in order. If one is missing it throws with the resource name of the first absent id.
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
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class ItemRecycleInquiryAddCityListBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootLayout;

  /**
   * The same object as rootLayout, because bind passes the cast root view for both constructor
   * arguments.
   */
  @NonNull
  public final ShapeConstraintLayout layout;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ShapeTextView tvCityName;

  private ItemRecycleInquiryAddCityListBinding(@NonNull ShapeConstraintLayout rootLayout,
      @NonNull ShapeConstraintLayout layout, @NonNull ImageView ivDel,
      @NonNull ShapeTextView tvCityName) {
    this.rootLayout = rootLayout;
    this.layout = layout;
    this.ivDel = ivDel;
    this.tvCityName = tvCityName;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemRecycleInquiryAddCityListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleInquiryAddCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root and not the
    // parent, which keeps bind's cast valid.
    View root = inflater.inflate(R.layout.item_recycle_inquiry_add_city_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleInquiryAddCityListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // instead of the missing-view exception.
      ShapeConstraintLayout layout = (ShapeConstraintLayout) rootView;

      // Setting id before each lookup lets the code after the block report exactly which view was
      // absent.
      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      ShapeTextView tvCityName = rootView.findViewById(id);
      if (tvCityName == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; layout and rootLayout end up as the
      // same instance.
      return new ItemRecycleInquiryAddCityListBinding((ShapeConstraintLayout) rootView, layout,
          ivDel, tvCityName);
    }
    // Reached when a required view is missing; id holds the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
