/*
 * Binds the activity_train_inquiry_site_query_home layout, whose one required child is the
 * container FrameLayout. Either inflate overload builds the tree and passes it to bind. bind
 * checks for the container and throws with its resource name if it is absent; otherwise it returns
 * a binding holding the root and that container.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class ActivityTrainInquirySiteQueryHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout containerLayout;

  private ActivityTrainInquirySiteQueryHomeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout containerLayout) {
    this.rootLayout = rootLayout;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityTrainInquirySiteQueryHomeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainInquirySiteQueryHomeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; the attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_train_inquiry_site_query_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainInquirySiteQueryHomeBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed; the missing id is named directly as
    // R.id.container.
    FrameLayout containerLayout = rootView.findViewById(R.id.container);
    if (containerLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.container);
      throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }

    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new ActivityTrainInquirySiteQueryHomeBinding((ConstraintLayout) rootView,
        containerLayout);
  }
}
