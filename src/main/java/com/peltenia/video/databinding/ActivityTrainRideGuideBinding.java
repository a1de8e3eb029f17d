/*
 * Wraps the train-ride-guide layout as typed fields for its bar, rounded container, back button,
 * image, content text and title. Both inflate overloads inflate the layout and pass the root to
 * bind, and bind may also be called directly on a view already inflated from that layout. bind
 * looks up each child in a fixed order and builds the object only when every lookup succeeds, so
 * every public field is non-null. Any missing id ends in a NullPointerException that carries that
 * id's resource name.
 */
package com.peltenia.video.databinding;

import amva.vltn.hcgtlttx.ui.widget.RatioImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class ActivityTrainRideGuideBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final ConstraintLayout barLayout;

  @NonNull
  public final ShapeConstraintLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RatioImageView image;

  @NonNull
  public final ShapeTextView content;

  @NonNull
  public final AppCompatTextView title;

  private ActivityTrainRideGuideBinding(@NonNull NestedScrollView root,
      @NonNull ConstraintLayout barLayout, @NonNull ShapeConstraintLayout rootLayout,
      @NonNull ImageView backButton, @NonNull RatioImageView image,
      @NonNull ShapeTextView content, @NonNull AppCompatTextView title) {
    this.root = root;
    this.barLayout = barLayout;
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.image = image;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTrainRideGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainRideGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so parent only provides layout params here; it is
    // added below when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_train_ride_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainRideGuideBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing id is reported in the exception.
    int id;
    // Each failed lookup breaks out of this block with id naming that view; if everything up to
    // iv_image exists but tv_content does not, id is R.id.tv_content when the exception is built.
    missingId: {
      id = R.id.cl_bar;
      ConstraintLayout barLayout = rootView.findViewById(id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.cl_root;
      // findViewById is generic, so the cast to ShapeConstraintLayout happens at this assignment
      // and throws ClassCastException if cl_root is some other view type.
      ShapeConstraintLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RatioImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ShapeTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityTrainRideGuideBinding((NestedScrollView) rootView, barLayout, rootLayout,
          backButton, image, content, title);
    }
    // getResourceName turns the int id back into its full resource name so the exception names the
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
