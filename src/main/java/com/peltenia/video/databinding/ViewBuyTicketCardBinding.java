/*
 * Binds the buy-ticket card layout, a ConstraintLayout root with a RatioImageView background and a
 * close ImageView. inflate creates the tree and hands its root to bind. bind looks up the two
 * children and fails with a NullPointerException naming the first missing id.
 */
package com.peltenia.video.databinding;

import amva.vltn.hcgtlttx.ui.widget.RatioImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

/** 购票卡片 */
public final class ViewBuyTicketCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatioImageView ivBackground;

  @NonNull
  public final ImageView ivClose;

  private ViewBuyTicketCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatioImageView ivBackground, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBuyTicketCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBuyTicketCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the card root for bind. Attaching is done by
    // addView when asked for.
    View root = inflater.inflate(R.layout.view_buy_ticket_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBuyTicketCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // iv_background is checked before iv_close, so if both are missing the error names
      // iv_background. A view under this id that is not a RatioImageView throws ClassCastException
      // instead.
      id = R.id.iv_background;
      RatioImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // Reached only when both children are found. The root cast to ConstraintLayout happens last.
      return new ViewBuyTicketCardBinding((ConstraintLayout) rootView, ivBackground, ivClose);
    }
    // The message is the decoded prefix followed by the failing id's resource name in
    // package:type/entry form.
    String missingId = StringDecoder.decode("", "");
    throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
  }
}
