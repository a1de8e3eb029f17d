/*
 * Holds typed references into a ticket row whose root is a shape constraint layout containing a
 * ticket-type container and four shape text views. inflate creates the tree without attaching it,
 * optionally adds it to the parent and hands it to bind. bind resolves each child id in a fixed
 * order and throws on the first one it cannot find, so a returned binding always has every field
 * set.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class ItemRecycleTicketInfoBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Refers to the same view as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final ShapeConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clTicketType;

  @NonNull
  public final ShapeTextView tvTicketNumber;

  @NonNull
  public final ShapeTextView tvTicketPrices;

  @NonNull
  public final ShapeTextView tvTicketState;

  @NonNull
  public final ShapeTextView tvTicketType;

  private ItemRecycleTicketInfoBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout rootLayout, @NonNull ConstraintLayout clTicketType,
      @NonNull ShapeTextView tvTicketNumber, @NonNull ShapeTextView tvTicketPrices,
      @NonNull ShapeTextView tvTicketState, @NonNull ShapeTextView tvTicketType_) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.clTicketType = clTicketType;
    this.tvTicketNumber = tvTicketNumber;
    this.tvTicketPrices = tvTicketPrices;
    this.tvTicketState = tvTicketState;
    this.tvTicketType = tvTicketType_;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleTicketInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleTicketInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; when attachToParent is true the parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_recycle_ticket_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleTicketInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root is taken as rootLayout without an id lookup, so this cast is the only check on it
      // and throws ClassCastException if the layout root is not a ShapeConstraintLayout.
      ShapeConstraintLayout rootLayout = (ShapeConstraintLayout) rootView;

      // Lookups run in field order from cl_ticket_type to tv_ticket_type. If, for example, both
      // tv_ticket_prices and tv_ticket_state are absent, the message names tv_ticket_prices
      // because the block is left at the first miss.
      id = R.id.cl_ticket_type;
      ConstraintLayout clTicketType = rootView.findViewById(id);
      if (clTicketType == null) {
        break missingId;
      }

      id = R.id.tv_ticket_number;
      ShapeTextView tvTicketNumber = rootView.findViewById(id);
      if (tvTicketNumber == null) {
        break missingId;
      }

      id = R.id.tv_ticket_prices;
      ShapeTextView tvTicketPrices = rootView.findViewById(id);
      if (tvTicketPrices == null) {
        break missingId;
      }

      id = R.id.tv_ticket_state;
      ShapeTextView tvTicketState = rootView.findViewById(id);
      if (tvTicketState == null) {
        break missingId;
      }

      id = R.id.tv_ticket_type;
      ShapeTextView tvTicketType = rootView.findViewById(id);
      if (tvTicketType == null) {
        break missingId;
      }

      return new ItemRecycleTicketInfoBinding((ShapeConstraintLayout) rootView, rootLayout,
          clTicketType, tvTicketNumber, tvTicketPrices, tvTicketState, tvTicketType);
    }
    // id keeps the failed lookup's value, so the resource name appended to the message identifies
    // exactly which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
