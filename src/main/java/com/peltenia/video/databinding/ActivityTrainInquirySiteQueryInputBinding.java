/*
 * Binds the activity_train_inquiry_site_query_input layout, keeping references to the bar, back
 * image, train number input, date, start, end and search texts, and title. Both inflate overloads
 * inflate the layout and pass its root to bind, which looks up the eight required children in a
 * fixed order. On the first missing child, bind throws with that child's resource name; when all
 * eight are found, it builds the binding through the private constructor, so every field is
 * non-null.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class ActivityTrainInquirySiteQueryInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout barLayout;

  @NonNull
  public final ShapeEditText trainNoInput;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ShapeTextView dateText;

  @NonNull
  public final ShapeTextView endText;

  @NonNull
  public final ShapeTextView searchText;

  @NonNull
  public final ShapeTextView startText;

  @NonNull
  public final AppCompatTextView titleText;

  private ActivityTrainInquirySiteQueryInputBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout barLayout, @NonNull ShapeEditText trainNoInput,
      @NonNull ImageView backImage, @NonNull ShapeTextView dateText, @NonNull ShapeTextView endText,
      @NonNull ShapeTextView searchText, @NonNull ShapeTextView startText,
      @NonNull AppCompatTextView titleText) {
    this.rootLayout = rootLayout;
    this.barLayout = barLayout;
    this.trainNoInput = trainNoInput;
    this.backImage = backImage;
    this.dateText = dateText;
    this.endText = endText;
    this.searchText = searchText;
    this.startText = startText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityTrainInquirySiteQueryInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainInquirySiteQueryInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params;
    // attachToParent true then requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_train_inquiry_site_query_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainInquirySiteQueryInputBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when the block is left early it still holds the id
    // of the view that was not found.
    int id;
    // Each null result breaks out of this labeled block and goes straight to the exception,
    // skipping the later lookups and the return.
    missingId: {
      id = R.id.cl_bar;
      ConstraintLayout barLayout = rootView.findViewById(id);
      if (barLayout == null) {
        break missingId;
      }

      // Example: if cl_bar exists but et_train_no does not, this lookup returns null, the block is
      // left with id equal to R.id.et_train_no, and the message names that entry.
      id = R.id.et_train_no;
      ShapeEditText trainNoInput = rootView.findViewById(id);
      if (trainNoInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.tv_date;
      ShapeTextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_end;
      ShapeTextView endText = rootView.findViewById(id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.tv_search;
      ShapeTextView searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.tv_start;
      ShapeTextView startText = rootView.findViewById(id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityTrainInquirySiteQueryInputBinding((ConstraintLayout) rootView, barLayout,
          trainNoInput, backImage, dateText, endText, searchText, startText, titleText);
    }
    // Converts the failed id to its full resource name for the message; this throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
