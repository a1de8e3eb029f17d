/*
 * View binding for the item_vip_price layout, holding the root ConstraintLayout, a ShapeView
 * background and four price text views. Both inflate forms inflate without attaching, add the view
 * to the parent by hand if asked, and hand the root to bind. bind resolves the five views in turn,
 * and a missing one raises a NullPointerException carrying its resource name, so a returned
 * binding never has a null field.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class ItemVipPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView shapeBackground;

  @NonNull
  public final TextView everydayPriceText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView realPriceText;

  @NonNull
  public final TextView symbolText;

  private ItemVipPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeView shapeBackground, @NonNull TextView everydayPriceText,
      @NonNull TextView nameText, @NonNull TextView realPriceText, @NonNull TextView symbolText) {
    this.rootView = rootView;
    this.shapeBackground = shapeBackground;
    this.everydayPriceText = everydayPriceText;
    this.nameText = nameText;
    this.realPriceText = realPriceText;
    this.symbolText = symbolText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the view take the parent's layout parameters while
    // bind still receives this layout's own root.
    View root = inflater.inflate(R.layout.item_vip_price, parent, false);
    if (attachToParent) {
      // addView is called on parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPriceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.shape_bg;
      ShapeView shapeBackground = rootView.findViewById(id);
      if (shapeBackground == null) {
        break missingId;
      }

      id = R.id.tv_everyday_price;
      TextView everydayPriceText = rootView.findViewById(id);
      if (everydayPriceText == null) {
        break missingId;
      }

      // tv_name is searched only inside this root, so a view with the same id in another layout
      // does not affect it.
      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_real_price;
      TextView realPriceText = rootView.findViewById(id);
      if (realPriceText == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView symbolText = rootView.findViewById(id);
      if (symbolText == null) {
        break missingId;
      }

      // Casting the root means a tree whose top view is not a ConstraintLayout throws
      // ClassCastException instead of binding.
      return new ItemVipPriceBinding((ConstraintLayout) rootView, shapeBackground,
          everydayPriceText, nameText, realPriceText, symbolText);
    }
    // Example: with the first four views present and tv_symbol absent, id is R.id.tv_symbol and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
