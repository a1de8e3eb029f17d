/*
 * Binds the network error layout: a ConstraintLayout root, reused as the container, with an
 * ImageView and a ShapeTextView as children. Both inflate overloads end in bind. bind checks the
 * two children in a fixed order and throws, naming the first one missing.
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

import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class LayoutNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This refers to the root itself, so container and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivNetworkError;

  @NonNull
  public final ShapeTextView tvReload;

  private LayoutNetworkErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivNetworkError,
      @NonNull ShapeTextView tvReload) {
    this.rootView = rootView;
    this.container = container;
    this.ivNetworkError = ivNetworkError;
    this.tvReload = tvReload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root that bind expects, while parent still supplies
    // layout params. addView attaches the view afterward, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetworkErrorBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return, and id then holds the failing id used in the exception message.
    // The image view is checked first, so when both children are missing its id is the one
    // reported.
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_network_error;
      ImageView ivNetworkError = (ImageView) rootView.findViewById(id);
      if (ivNetworkError == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      ShapeTextView tvReload = (ShapeTextView) rootView.findViewById(id);
      if (tvReload == null) {
        break missingId;
      }

      return new LayoutNetworkErrorBinding((ConstraintLayout) rootView, container, ivNetworkError,
          tvReload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
