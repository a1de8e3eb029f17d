/*
 * Wraps the item_common_mine layout: a ConstraintLayout root holding a left icon, a right icon and
 * a title TextView. inflate inflates the layout without attaching it, optionally adds it to
 * parent, and then calls bind. bind finds the three children by id in the order left icon, right
 * icon, title; the first one missing stops the lookup and its name goes into the exception.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class ItemCommonMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconLeft;

  @NonNull
  public final ImageView ivIconRight;

  @NonNull
  public final TextView tvTitle;

  private ItemCommonMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIconLeft, @NonNull ImageView ivIconRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIconLeft = ivIconLeft;
    this.ivIconRight = ivIconRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the inflated root instead of parent; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_common_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonMineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup sets id before calling findViewById, so after a break id names exactly the
      // view that was not found. For example, if only tv_title is absent, both icons are found and
      // the error names tv_title.
      id = R.id.iv_icon_left;
      ImageView ivIconLeft = rootView.findViewById(id);
      if (ivIconLeft == null) {
        break missingId;
      }

      id = R.id.iv_icon_right;
      ImageView ivIconRight = rootView.findViewById(id);
      if (ivIconRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ItemCommonMineBinding((ConstraintLayout) rootView, ivIconLeft, ivIconRight,
          tvTitle);
    }
    // The exception message is the decoder's result followed by the resource name of the missing
    // id.
    String missingId = StringDecoder.decode("", "");
    missingId = missingId.concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
