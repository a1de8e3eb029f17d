/*
 * View binding for the item_user_comment layout: it holds the root ConstraintLayout plus the
 * avatar, rating bar and four text views of one comment row. Inflation always goes through bind,
 * which looks up the six views in a fixed order inside one labelled block. The first missing view
 * leaves the block, and a NullPointerException naming that view's resource is thrown. Any object
 * that is returned therefore has every field set.
 */
package com.peltenia.video.databinding;

import client.mobile.core.utils.RatingBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class ItemUserCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView avatarImage;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView vipTypeText;

  private ItemUserCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView avatarImage, @NonNull RatingBar ratingBar,
      @NonNull TextView commentText, @NonNull TextView nameText, @NonNull TextView typeText,
      @NonNull TextView vipTypeText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.ratingBar = ratingBar;
    this.commentText = commentText;
    this.nameText = nameText;
    this.typeText = typeText;
    this.vipTypeText = vipTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the view gets the parent's layout parameters while
    // bind still receives the item's own root.
    View root = inflater.inflate(R.layout.item_user_comment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.iv_user_avatar;
      ImageFilterView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      // The order matters only for the error: if both the avatar and the rating bar were missing,
      // the message would name the avatar, because the first failure ends the search.
      id = R.id.rating_bar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView commentText = rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.tv_vip_type;
      TextView vipTypeText = rootView.findViewById(id);
      if (vipTypeText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ItemUserCommentBinding((ConstraintLayout) rootView, avatarImage, ratingBar,
          commentText, nameText, typeText, vipTypeText);
    }
    // Example: if the avatar and the rating bar are found but tv_comment is not, id equals
    // R.id.tv_comment here and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
