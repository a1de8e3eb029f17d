/*
 * Binds the activity_train_inquiry_web layout, whose root FrameLayout is the only view it exposes.
 * The inflate overloads pass the inflated root to bind. Unlike the other bindings, bind does no
 * child lookups: it rejects a null root and then uses the root itself as webLayout.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class ActivityTrainInquiryWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * This is the same view object as the root, not a child looked up by id.
   */
  @NonNull
  public final FrameLayout webLayout;

  private ActivityTrainInquiryWebBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout webLayout) {
    this.rootLayout = rootLayout;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityTrainInquiryWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainInquiryWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches when attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_train_inquiry_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainInquiryWebBinding bind(@NonNull View rootView) {
    // A null root is rejected before the cast, with a NullPointerException whose message comes
    // from StringDecoder.decode.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("", ""));
    }

    // A root that is not a FrameLayout throws ClassCastException here, so the layout's outermost
    // element must be a FrameLayout.
    FrameLayout webLayout = (FrameLayout) rootView;

    return new ActivityTrainInquiryWebBinding((FrameLayout) rootView, webLayout);
  }
}
