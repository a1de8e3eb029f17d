/*
 * Binds layout_first_entry_guide, a ConstraintLayout root holding two ImageViews. inflate builds
 * the tree and attaches it if asked, then bind finds iv_guide_text and iv_hand_click in that
 * order. bind either wraps both views or throws NullPointerException naming the first one absent.
 */
package com.peltenia.video.databinding;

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

public final class LayoutFirstEntryGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView guideTextImage;

  @NonNull
  public final ImageView handClickImage;

  /**
   * Private; bind is the only caller and passes only views it has checked are non-null.
   */
  private LayoutFirstEntryGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView guideTextImage, @NonNull ImageView handClickImage) {
    this.rootView = rootView;
    this.guideTextImage = guideTextImage;
    this.handClickImage = handClickImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFirstEntryGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFirstEntryGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the ConstraintLayout root that bind casts;
    // attaching, if asked, is done by addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_first_entry_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFirstEntryGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If neither image is present, only iv_guide_text appears in the error.
    missingId: {
      id = R.id.iv_guide_text;
      ImageView guideTextImage = rootView.findViewById(id);
      if (guideTextImage == null) {
        break missingId;
      }

      id = R.id.iv_hand_click;
      ImageView handClickImage = rootView.findViewById(id);
      if (handClickImage == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout.
      return new LayoutFirstEntryGuideBinding((ConstraintLayout) rootView, guideTextImage,
          handClickImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
