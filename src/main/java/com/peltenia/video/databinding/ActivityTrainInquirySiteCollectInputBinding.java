/*
 * Gives typed access to the views of the activity_train_inquiry_site_collect_input layout: the
 * bar, a ShapeEditText, a back ImageView, four ShapeTextViews and the title. inflate creates the
 * tree, and bind resolves eight ids in order before calling the private constructor. The first
 * unresolved id stops binding with a NullPointerException that carries its resource name.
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

public final class ActivityTrainInquirySiteCollectInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout barLayout;

  /**
   * Bound from R.id.et_train_no; the field name and the id differ, so a change to either has to be
   * made in this bind method as well.
   */
  @NonNull
  public final ShapeEditText trainNoInput;

  @NonNull
  public final ImageView backIcon;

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

  /**
   * Receives views that bind has already checked for null. The parameters come in the order in
   * which bind finds the views.
   */
  private ActivityTrainInquirySiteCollectInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout barLayout, @NonNull ShapeEditText trainNoInput,
      @NonNull ImageView backIcon, @NonNull ShapeTextView dateText, @NonNull ShapeTextView endText,
      @NonNull ShapeTextView searchText, @NonNull ShapeTextView startText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.trainNoInput = trainNoInput;
    this.backIcon = backIcon;
    this.dateText = dateText;
    this.endText = endText;
    this.searchText = searchText;
    this.startText = startText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainInquirySiteCollectInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainInquirySiteCollectInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. With attachToParent set to true, the root
    // is added explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_train_inquiry_site_collect_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainInquirySiteCollectInputBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Each failed check jumps past the return to the throw, leaving id set to the view that was
    // not found. For example, id is R.id.tv_date when the bar, the input and the back icon exist
    // but the date view does not.
    missingId: {
      id = R.id.cl_bar;
      ConstraintLayout barLayout = rootView.findViewById(id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.et_train_no;
      ShapeEditText trainNoInput = rootView.findViewById(id);
      if (trainNoInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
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

      // The root is cast rather than looked up, so its type is fixed by the layout file. Only the
      // eight children are checked by id.
      return new ActivityTrainInquirySiteCollectInputBinding((ConstraintLayout) rootView, barLayout,
          trainNoInput, backIcon, dateText, endText, searchText, startText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the text returned by StringDecoder.decode with the resource name, and only
    // one missing view is named per failure.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
