/*
 * Holds typed references into a card row: a root CardView with delete and photo image views, a
 * rating bar and location and time text views. inflate creates the tree without attaching it,
 * optionally adds it to the parent and hands it to bind. bind resolves the five child ids in field
 * order and throws on the first one missing, so a returned binding always has every view set.
 */
package com.peltenia.video.databinding;

import client.mobile.core.utils.RatingBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

/**
 * @Description: 出行打卡列表项
 */
public final class ItemTravelCheckInBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Typed as the RatingBar from client.mobile.core.utils, so the layout must declare that widget
   * class for the lookup in bind to assign it.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTime;

  private ItemTravelCheckInBinding(@NonNull CardView rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivPhoto, @NonNull RatingBar ratingBar, @NonNull TextView tvLocation,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
    this.ratingBar = ratingBar;
    this.tvLocation = tvLocation;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTravelCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTravelCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the next line, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_travel_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTravelCheckInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids here are camelCase, unlike the snake_case ids in the sibling bindings, and must match
      // the layout's declarations exactly. Lookups go ivDelete, ivPhoto, ratingBar, tvLocation,
      // tvTime, so with ivPhoto and tvTime both absent the exception names ivPhoto.
      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The layout root must be a CardView, or this cast throws ClassCastException before the
      // binding is built.
      return new ItemTravelCheckInBinding((CardView) rootView, ivDelete, ivPhoto, ratingBar,
          tvLocation, tvTime);
    }
    // id holds the failed lookup's value, so the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
