/*
 * Binds the item_backup_chat_image layout: a ConstraintLayout root holding a rounded cover image,
 * a state image, a duration text and a status ShapeTextView. The root is exposed twice, through
 * getRoot and as the public rootLayout field. inflate creates the view tree and hands it to bind.
 * bind checks the four child ids in order and throws on the first one missing.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class ItemBackupChatImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind assigns both from the view it was given.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final ShapeTextView tvStatus;

  private ItemBackupChatImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ShapeableImageView ivCover,
      @NonNull ImageView ivState, @NonNull TextView tvDuration, @NonNull ShapeTextView tvStatus) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ivCover = ivCover;
    this.ivState = ivState;
    this.tvDuration = tvDuration;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackupChatImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackupChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item root; parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_backup_chat_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackupChatImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException before any child id is checked. It needs no null check because it is
      // the argument itself.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_cover;
      ShapeableImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_status;
      ShapeTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // rootView is cast a second time for the first constructor argument; both casts yield the
      // same instance.
      return new ItemBackupChatImageBinding((ConstraintLayout) rootView, rootLayout, ivCover,
          ivState, tvDuration, tvStatus);
    }
    // Reached only by a break, with id holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
