/*
 * Wraps the passenger ticket item layout in an object that holds its root LinearLayout and two
 * ShapeTextView children. Both inflate overloads build the view tree and hand it to bind, and bind
 * can also wrap a view already inflated from this layout. bind resolves each child by id once, so
 * callers reach the views without further lookups. A missing child makes bind throw rather than
 * return a partly filled object.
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

public final class LayoutItemTrainPassengerTicketInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tvPassengerTicketNum;

  @NonNull
  public final ShapeTextView tvPassengerTicketType;

  private LayoutItemTrainPassengerTicketInfoBinding(@NonNull LinearLayout rootView,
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
  public static LayoutItemTrainPassengerTicketInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes inflate return the layout's own root instead of
   * parent, and bind needs that root. Parent still supplies the layout params, and the addView
   * call below does the attaching. A true flag requires a non-null parent.
   */
  @NonNull
  public static LayoutItemTrainPassengerTicketInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_train_passenger_ticket_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTrainPassengerTicketInfoBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block past the return. id still holds the id that
    // failed, so the exception names the first missing child in lookup order: the ticket number
    // view before the type view.
    missingId: {
      id = R.id.tv_passenger_ticket_num;
      ShapeTextView tvPassengerTicketNum = (ShapeTextView) rootView.findViewById(id);
      if (tvPassengerTicketNum == null) {
        break missingId;
      }

      id = R.id.tv_passenger_ticket_type;
      ShapeTextView tvPassengerTicketType = (ShapeTextView) rootView.findViewById(id);
      if (tvPassengerTicketType == null) {
        break missingId;
      }

      return new LayoutItemTrainPassengerTicketInfoBinding((LinearLayout) rootView,
          tvPassengerTicketNum, tvPassengerTicketType);
    }
    // getResourceName turns the numeric id into its readable resource name, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
