/*
 * Binds the passenger ticket info layout to its two shape text views under a LinearLayout root.
 * The inflate overloads inflate the layout and hand it to bind, and bind throws naming whichever
 * of the two ids is found missing first.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class LayoutItemTrainPassengerTicketInfo2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tvPassengerTicketNum;

  @NonNull
  public final ShapeTextView tvPassengerTicketType;

  private LayoutItemTrainPassengerTicketInfo2Binding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView tvPassengerTicketNum,
      @NonNull ShapeTextView tvPassengerTicketType) {
    this.rootView = rootView;
    this.tvPassengerTicketNum = tvPassengerTicketNum;
    this.tvPassengerTicketType = tvPassengerTicketType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTrainPassengerTicketInfo2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTrainPassengerTicketInfo2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the flag passed to the inflater is always false, and
    // any attachment happens below.
    View root = inflater.inflate(R.layout.layout_item_train_passenger_ticket_info2, parent, false);
    // A null parent with attachToParent true fails at addView, so callers asking for attachment
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTrainPassengerTicketInfo2Binding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // If tv_passenger_ticket_num is missing, the break happens before tv_passenger_ticket_type is
    // looked up, so only the first id is named.
    missingId: {
      id = R.id.tv_passenger_ticket_num;
      ShapeTextView tvPassengerTicketNum = rootView.findViewById(id);
      if (tvPassengerTicketNum == null) {
        break missingId;
      }

      id = R.id.tv_passenger_ticket_type;
      ShapeTextView tvPassengerTicketType = rootView.findViewById(id);
      if (tvPassengerTicketType == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new LayoutItemTrainPassengerTicketInfo2Binding((LinearLayout) rootView,
          tvPassengerTicketNum, tvPassengerTicketType);
    }
    // The missing id is reported by its resource name, appended to the decoded prefix in the
    // thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
