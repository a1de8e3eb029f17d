/*
 * Binds the bill-detail list item layout, rooted in a ShapeConstraintLayout, and exposes its
 * amount, rate and type text views as fields. inflate produces the root view and hands it to bind.
 * bind casts the root first, then looks up the three children in that order, and either builds the
 * binding or throws naming the first missing id.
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
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class ItemRecycleInquiryBillDetailBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootLayout;

  /**
   * Holds the root view again under a public name; bind passes the same cast instance here and to
   * rootLayout.
   */
  @NonNull
  public final ShapeConstraintLayout layout;

  @NonNull
  public final ShapeTextView tvAmount;

  @NonNull
  public final ShapeTextView tvRate;

  @NonNull
  public final ShapeTextView tvType;

  private ItemRecycleInquiryBillDetailBinding(@NonNull ShapeConstraintLayout rootLayout,
      @NonNull ShapeConstraintLayout layout, @NonNull ShapeTextView tvAmount,
      @NonNull ShapeTextView tvRate, @NonNull ShapeTextView tvType) {
    this.rootLayout = rootLayout;
    this.layout = layout;
    this.tvAmount = tvAmount;
    this.tvRate = tvRate;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemRecycleInquiryBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no parent-generated layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleInquiryBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs for its
    // cast; attaching, if asked for, happens next.
    View root = inflater.inflate(R.layout.item_recycle_inquiry_bill_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleInquiryBillDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup: a root of the wrong type fails here with ClassCastException.
      ShapeConstraintLayout layout = (ShapeConstraintLayout) rootView;

      // Lookups run amount, rate, type; if both tv_rate and tv_type are missing, the message names
      // tv_rate because it is checked first.
      id = R.id.tv_amount;
      ShapeTextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      ShapeTextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_type;
      ShapeTextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemRecycleInquiryBillDetailBinding((ShapeConstraintLayout) rootView, layout,
          tvAmount, tvRate, tvType);
    }
    // Reached when a required view is missing; id holds the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the package:type/entry name of the absent view.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
