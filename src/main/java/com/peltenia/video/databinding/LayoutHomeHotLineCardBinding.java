/*
 * Binds the hot line card layout, whose GridLayout root holds six shape views and six ratio image
 * views, to typed fields. Both inflate overloads inflate the layout and hand the result to bind,
 * which callers may also call on a view they inflated themselves. bind resolves the twelve
 * children in declaration order, the six shape items first and then the six images, and throws
 * naming the first absent one. A binding is created only when all twelve are present.
 */
package com.peltenia.video.databinding;

import amva.vltn.hcgtlttx.ui.widget.RatioImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

/**
 * Every field is final and set once by the private constructor, so a binding never changes which
 * views it points at after bind returns.
 */
public final class LayoutHomeHotLineCardBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  /**
   * The numbered shape views and the numbered image views are matched only by their suffix.
   * Nothing in this class links item1 to ivHotLineItem1.
   */
  @NonNull
  public final ShapeView item1;

  @NonNull
  public final ShapeView item2;

  @NonNull
  public final ShapeView item3;

  @NonNull
  public final ShapeView item4;

  @NonNull
  public final ShapeView item5;

  @NonNull
  public final ShapeView item6;

  @NonNull
  public final RatioImageView ivHotLineItem1;

  @NonNull
  public final RatioImageView ivHotLineItem2;

  @NonNull
  public final RatioImageView ivHotLineItem3;

  @NonNull
  public final RatioImageView ivHotLineItem4;

  @NonNull
  public final RatioImageView ivHotLineItem5;

  @NonNull
  public final RatioImageView ivHotLineItem6;

  private LayoutHomeHotLineCardBinding(@NonNull GridLayout rootView, @NonNull ShapeView item1,
      @NonNull ShapeView item2, @NonNull ShapeView item3, @NonNull ShapeView item4,
      @NonNull ShapeView item5, @NonNull ShapeView item6, @NonNull RatioImageView ivHotLineItem1,
      @NonNull RatioImageView ivHotLineItem2, @NonNull RatioImageView ivHotLineItem3,
      @NonNull RatioImageView ivHotLineItem4, @NonNull RatioImageView ivHotLineItem5,
      @NonNull RatioImageView ivHotLineItem6) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.ivHotLineItem1 = ivHotLineItem1;
    this.ivHotLineItem2 = ivHotLineItem2;
    this.ivHotLineItem3 = ivHotLineItem3;
    this.ivHotLineItem4 = ivHotLineItem4;
    this.ivHotLineItem5 = ivHotLineItem5;
    this.ivHotLineItem6 = ivHotLineItem6;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeHotLineCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attach, so the root
    // carries no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHotLineCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent is used only for layout params, and attaching, if
    // requested, is done explicitly just below.
    View root = inflater.inflate(R.layout.layout_home_hot_line_card, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeHotLineCardBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // A break from this labeled block skips the return and reaches the throw, with id left at the
    // first id whose lookup returned null.
    missingId: {
      id = R.id.item1;
      ShapeView item1 = rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      ShapeView item2 = rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      ShapeView item3 = rootView.findViewById(id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      ShapeView item4 = rootView.findViewById(id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item5;
      ShapeView item5 = rootView.findViewById(id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.item6;
      ShapeView item6 = rootView.findViewById(id);
      if (item6 == null) {
        break missingId;
      }

      id = R.id.iv_hot_line_item1;
      RatioImageView ivHotLineItem1 = rootView.findViewById(id);
      if (ivHotLineItem1 == null) {
        break missingId;
      }

      id = R.id.iv_hot_line_item2;
      RatioImageView ivHotLineItem2 = rootView.findViewById(id);
      if (ivHotLineItem2 == null) {
        break missingId;
      }

      id = R.id.iv_hot_line_item3;
      RatioImageView ivHotLineItem3 = rootView.findViewById(id);
      if (ivHotLineItem3 == null) {
        break missingId;
      }

      id = R.id.iv_hot_line_item4;
      RatioImageView ivHotLineItem4 = rootView.findViewById(id);
      if (ivHotLineItem4 == null) {
        break missingId;
      }

      id = R.id.iv_hot_line_item5;
      RatioImageView ivHotLineItem5 = rootView.findViewById(id);
      if (ivHotLineItem5 == null) {
        break missingId;
      }

      id = R.id.iv_hot_line_item6;
      RatioImageView ivHotLineItem6 = rootView.findViewById(id);
      if (ivHotLineItem6 == null) {
        break missingId;
      }

      // The root must be a GridLayout. Otherwise this cast throws ClassCastException, even though
      // all twelve children were already found.
      return new LayoutHomeHotLineCardBinding((GridLayout) rootView, item1, item2, item3, item4,
          item5, item6, ivHotLineItem1, ivHotLineItem2, ivHotLineItem3, ivHotLineItem4,
          ivHotLineItem5, ivHotLineItem6);
    }
    // Resolves the failing id to its resource name for the message. If item3 is absent, for
    // example, the name of item3 is reported and items 4 to 6 and the images are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The decoded prefix and the resource name together form the exception message.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
