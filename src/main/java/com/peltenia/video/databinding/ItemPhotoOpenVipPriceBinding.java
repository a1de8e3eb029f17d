/*
 * Gives typed access to the views of an inflated price-item layout whose root is a RelativeLayout,
 * so callers read five child views as fields instead of searching the tree each time. Both inflate
 * methods end in bind, which looks up each child by id. If every child is found it builds the
 * binding; otherwise it throws, naming the first id that came back null.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class ItemPhotoOpenVipPriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ShapeTextView originalPrice;

  @NonNull
  public final ShapeLinearLayout priceItem;

  @NonNull
  public final ShapeTextView realPrice;

  @NonNull
  public final ShapeTextView realPriceTrip;

  @NonNull
  public final TextView vipPriceType;

  private ItemPhotoOpenVipPriceBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ShapeTextView originalPrice, @NonNull ShapeLinearLayout priceItem,
      @NonNull ShapeTextView realPrice, @NonNull ShapeTextView realPriceTrip,
      @NonNull TextView vipPriceType) {
    this.rootLayout = rootLayout;
    this.originalPrice = originalPrice;
    this.priceItem = priceItem;
    this.realPrice = realPrice;
    this.realPriceTrip = realPriceTrip;
    this.vipPriceType = vipPriceType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemPhotoOpenVipPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, and nothing gets
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoOpenVipPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A given parent only supplies layout params, so
    // inflate returns the layout's own root, which bind then casts.
    View root = inflater.inflate(R.layout.item_photo_open_vip_price, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoOpenVipPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still names the view that came
      // back null.
      id = R.id.original_price;
      ShapeTextView originalPrice = rootView.findViewById(id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.price_item;
      ShapeLinearLayout priceItem = rootView.findViewById(id);
      if (priceItem == null) {
        break missingId;
      }

      id = R.id.real_price;
      ShapeTextView realPrice = rootView.findViewById(id);
      if (realPrice == null) {
        break missingId;
      }

      id = R.id.real_price_trip;
      ShapeTextView realPriceTrip = rootView.findViewById(id);
      if (realPriceTrip == null) {
        break missingId;
      }

      id = R.id.vip_price_type;
      TextView vipPriceType = rootView.findViewById(id);
      if (vipPriceType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout; that failure comes
      // only after all five lookups have succeeded.
      return new ItemPhotoOpenVipPriceBinding((RelativeLayout) rootView, originalPrice, priceItem,
          realPrice, realPriceTrip, vipPriceType);
    }
    // Reached when a required view is missing; id holds the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full name in package:type/entry form, so the message identifies
    // the missing view, not just its number.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
