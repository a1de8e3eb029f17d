/*
 * Holds typed references to the views of the travel memory edit dialog layout, so callers reach
 * them as fields instead of repeated lookups. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up each required child by id and builds the binding only when every
 * one is found. If a view is absent, bind throws a NullPointerException whose message ends with
 * the resource name of the first missing id. The root view backs both getRoot and the clRoot
 * field.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

/**
 * Instances come only from bind, through the private constructor; each field is assigned once and
 * points into the same inflated tree.
 */
public final class DialogTrainInquiryTravelMemoryEditBinding implements ViewBinding {
  /**
   * This is the same object as clRoot, kept separately so getRoot can return it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBar;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ShapeEditText etContent;

  @NonNull
  public final ShapeEditText etTitle;

  @NonNull
  public final ShapeLinearLayout llDelete;

  @NonNull
  public final ShapeLinearLayout llSave;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvDelete;

  @NonNull
  public final ShapeTextView tvSave;

  @NonNull
  public final ShapeTextView tvTime;

  private DialogTrainInquiryTravelMemoryEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBar, @NonNull ConstraintLayout clRoot,
      @NonNull ShapeEditText etContent, @NonNull ShapeEditText etTitle,
      @NonNull ShapeLinearLayout llDelete, @NonNull ShapeLinearLayout llSave,
      @NonNull ShapeTextView tvCancel, @NonNull ShapeTextView tvDelete,
      @NonNull ShapeTextView tvSave, @NonNull ShapeTextView tvTime) {
    this.rootView = rootView;
    this.clBar = clBar;
    this.clRoot = clRoot;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.llDelete = llDelete;
    this.llSave = llSave;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrainInquiryTravelMemoryEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout's root is inflated without a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainInquiryTravelMemoryEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the layout root that bind needs. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_train_inquiry_travel_memory_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainInquiryTravelMemoryEditBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first view that was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first null leaves the block with id still holding
      // that view's id; for example, a missing etTitle stops before llDelete is searched.
      id = R.id.clBar;
      ConstraintLayout clBar = rootView.findViewById(id);
      if (clBar == null) {
        break missingId;
      }

      // clRoot is not looked up by id: it is the root itself, cast directly, so a root of another
      // type fails with ClassCastException rather than the missing-view error.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.etContent;
      ShapeEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etTitle;
      ShapeEditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.llDelete;
      ShapeLinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llSave;
      ShapeLinearLayout llSave = rootView.findViewById(id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      ShapeTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      ShapeTextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvSave;
      ShapeTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTime;
      ShapeTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new DialogTrainInquiryTravelMemoryEditBinding((ConstraintLayout) rootView, clBar,
          clRoot, etContent, etTitle, llDelete, llSave, tvCancel, tvDelete, tvSave, tvTime);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
