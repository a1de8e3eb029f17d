/*
 * Wraps the train-knowledge layout so callers reach its bar, container, back button, image and
 * title views as typed fields instead of repeated findViewById calls. An instance comes from
 * either inflate overload, which inflates the layout and hands its root to bind, or from calling
 * bind on a view already inflated from that layout. The private constructor runs only after bind
 * has found every view, so all public fields are non-null afterwards.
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

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class ActivityTrainKnowledgeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final ConstraintLayout barLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RatioImageView image;

  @NonNull
  public final AppCompatTextView title;

  private ActivityTrainKnowledgeBinding(@NonNull NestedScrollView root,
      @NonNull ConstraintLayout barLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView backButton, @NonNull RatioImageView image,
      @NonNull AppCompatTextView title) {
    this.root = root;
    this.barLayout = barLayout;
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTrainKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params to the root, and
    // attachment is done by hand below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_train_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainKnowledgeBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing id is reported in the exception.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw with id
    // still holding the failed lookup; if cl_bar and cl_root are found but iv_back is not, id is
    // R.id.iv_back and the message names that resource.
    missingId: {
      id = R.id.cl_bar;
      ConstraintLayout barLayout = rootView.findViewById(id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout rootLayout = rootView.findViewById(id);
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

      id = R.id.tv_title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityTrainKnowledgeBinding((NestedScrollView) rootView, barLayout, rootLayout,
          backButton, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
