/*
 * Binds the question card layout to its three question text views under a ShapeLinearLayout root.
 * The inflate overloads inflate the layout without attaching it, add the root to the parent only
 * when asked, and then call bind. bind checks the three views in order and throws with the name of
 * the first one that is absent.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class LayoutHomeQuestionCardBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView tvQuestion1;

  @NonNull
  public final ShapeTextView tvQuestion2;

  @NonNull
  public final ShapeTextView tvQuestion3;

  private LayoutHomeQuestionCardBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView tvQuestion1, @NonNull ShapeTextView tvQuestion2,
      @NonNull ShapeTextView tvQuestion3) {
    this.rootView = rootView;
    this.tvQuestion1 = tvQuestion1;
    this.tvQuestion2 = tvQuestion2;
    this.tvQuestion3 = tvQuestion3;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeQuestionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeQuestionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below so that bind
    // sees the same view either way.
    View root = inflater.inflate(R.layout.layout_home_question_card, parent, false);
    // A true flag with a null parent fails at addView, so callers must pass a parent whenever they
    // ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeQuestionCardBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The break statements leave this block with id set to the first question view that was not
    // found.
    missingId: {
      id = R.id.tv_question1;
      ShapeTextView tvQuestion1 = rootView.findViewById(id);
      if (tvQuestion1 == null) {
        break missingId;
      }

      id = R.id.tv_question2;
      ShapeTextView tvQuestion2 = rootView.findViewById(id);
      if (tvQuestion2 == null) {
        break missingId;
      }

      id = R.id.tv_question3;
      ShapeTextView tvQuestion3 = rootView.findViewById(id);
      if (tvQuestion3 == null) {
        break missingId;
      }

      // The root must be a ShapeLinearLayout, or this cast throws ClassCastException.
      return new LayoutHomeQuestionCardBinding((ShapeLinearLayout) rootView, tvQuestion1,
          tvQuestion2, tvQuestion3);
    }
    // The missing id is reported by resource name; a missing tv_question2 stops the lookup before
    // tv_question3 is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
