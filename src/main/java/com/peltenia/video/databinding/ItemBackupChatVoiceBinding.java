/*
 * Binds the item_backup_chat_voice layout, whose root is a ShapeConstraintLayout exposed both by
 * getRoot and as rootLayout. The children are a cover ShapeableImageView, a state image, name and
 * time texts and a status ShapeTextView. inflate creates the tree and defers to bind. bind casts
 * the root, resolves the five child ids in order, and returns a fully populated binding or throws
 * a NullPointerException naming the first id not found.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class ItemBackupChatVoiceBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final ShapeConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeTextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemBackupChatVoiceBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout rootLayout, @NonNull ShapeableImageView ivCover,
      @NonNull ImageView ivState, @NonNull TextView tvName, @NonNull ShapeTextView tvStatus,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ivCover = ivCover;
    this.ivState = ivState;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackupChatVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackupChatVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item root; parent, if non-null, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_backup_chat_voice, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackupChatVoiceBinding bind(@NonNull View rootView) {
    // Updated before each of the five lookups so the throw below reports the view actually
    // missing, such as R.id.tv_time when only the last lookup fails.
    int id;
    missingId: {
      // Cast up front, so a root that is a plain ConstraintLayout or any other class throws
      // ClassCastException here, before the child lookups.
      ShapeConstraintLayout rootLayout = (ShapeConstraintLayout) rootView;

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

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      ShapeTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemBackupChatVoiceBinding((ShapeConstraintLayout) rootView, rootLayout, ivCover,
          ivState, tvName, tvStatus, tvTime);
    }
    // Only reached by a break from the block above; the resource name replaces the raw integer in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
