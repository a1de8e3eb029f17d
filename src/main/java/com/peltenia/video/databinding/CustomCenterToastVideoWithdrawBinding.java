/*
 * Binds the custom_center_toast_video_withdraw layout to a typed holder. The inflate overloads
 * turn the layout resource into a view tree and hand its root to bind. bind looks up the single
 * child with the platform id android.R.id.message and keeps it beside the ConstraintLayout root.
 * Callers set text through message and place getRoot() wherever the view is shown.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class CustomCenterToastVideoWithdrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView message;

  private CustomCenterToastVideoWithdrawBinding(@NonNull ConstraintLayout root,
      @NonNull TextView message) {
    this.root = root;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CustomCenterToastVideoWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCenterToastVideoWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters and the view is
    // attached by hand below. parent must therefore be non-null whenever attachToParent is true,
    // or addView throws.
    View root = inflater.inflate(R.layout.custom_center_toast_video_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCenterToastVideoWithdrawBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The id comes from the platform android.R namespace rather than the app's R, so the layout
      // must tag the view with @android:id/message.
      TextView message = rootView.findViewById(android.R.id.message);
      if (message == null) {
        id = android.R.id.message;
        break missingId;
      }

      return new CustomCenterToastVideoWithdrawBinding((ConstraintLayout) rootView, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
