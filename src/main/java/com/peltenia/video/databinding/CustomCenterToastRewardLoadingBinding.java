/*
 * View binding for a centred loading toast whose only child handle is a PAGView from libpag, under
 * a ConstraintLayout root. inflate always ends in bind, which finds the animation view by id or
 * throws a NullPointerException naming the missing id. The binding simply holds the two views.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

import org.libpag.PAGView;

public final class CustomCenterToastRewardLoadingBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PAGView pagView;

  private CustomCenterToastRewardLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull PAGView pagView) {
    this.rootView = rootView;
    this.pagView = pagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCenterToastRewardLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCenterToastRewardLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root itself. Attaching is
    // explicit below and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_center_toast_reward_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCenterToastRewardLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Uses the app's own R.id.pag_view. findViewById's generic result is cast to PAGView on
      // assignment, so a different view type at that id throws ClassCastException.
      id = R.id.pag_view;
      PAGView pagView = rootView.findViewById(id);
      if (pagView == null) {
        break missingId;
      }

      // Root cast is unchecked; it must be a ConstraintLayout.
      return new CustomCenterToastRewardLoadingBinding((ConstraintLayout) rootView, pagView);
    }
    // Only reached when pag_view was not found; its resource name is appended to the decoded
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
