/*
 * Binds the views of the travel note edit dialog layout to public fields. The inflate overloads
 * inflate the layout detached, optionally add it to a parent, and then call bind. bind resolves
 * six children by id in sequence and uses the root itself as clRoot. The first child that cannot
 * be found aborts binding with a NullPointerException naming that view's resource, so a binding
 * object never holds a null field.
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
 * Built only by bind; the field set mirrors the ids bind checks, plus the root.
 */
public final class DialogTrainInquiryTravelNoteEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout clBackground;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ShapeEditText etNoteContent;

  @NonNull
  public final ShapeEditText etNoteTitle;

  @NonNull
  public final ShapeLinearLayout llButton;

  @NonNull
  public final ShapeTextView tvContent;

  @NonNull
  public final ShapeTextView tvTitle;

  /**
   * Arguments are stored as given; bind passes the root twice, once as rootView and once as
   * clRoot.
   */
  private DialogTrainInquiryTravelNoteEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout clBackground, @NonNull ConstraintLayout clRoot,
      @NonNull ShapeEditText etNoteContent, @NonNull ShapeEditText etNoteTitle,
      @NonNull ShapeLinearLayout llButton, @NonNull ShapeTextView tvContent,
      @NonNull ShapeTextView tvTitle) {
    this.rootView = rootView;
    this.clBackground = clBackground;
    this.clRoot = clRoot;
    this.etNoteContent = etNoteContent;
    this.etNoteTitle = etNoteTitle;
    this.llButton = llButton;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrainInquiryTravelNoteEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach set to false, so the caller receives an unattached
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainInquiryTravelNoteEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is the layout root. Adding it to the
    // parent happens afterwards, which requires parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_train_inquiry_travel_note_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainInquiryTravelNoteEditBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first view that was not found.
    int id;
    missingId: {
      // Each lookup assigns id before searching, so a break always reports the id that just
      // failed.
      id = R.id.cl_background;
      ShapeLinearLayout clBackground = rootView.findViewById(id);
      if (clBackground == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root type throws
      // ClassCastException here.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.et_note_content;
      ShapeEditText etNoteContent = rootView.findViewById(id);
      if (etNoteContent == null) {
        break missingId;
      }

      id = R.id.et_note_title;
      ShapeEditText etNoteTitle = rootView.findViewById(id);
      if (etNoteTitle == null) {
        break missingId;
      }

      id = R.id.ll_button;
      ShapeLinearLayout llButton = rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ShapeTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ShapeTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogTrainInquiryTravelNoteEditBinding((ConstraintLayout) rootView, clBackground,
          clRoot, etNoteContent, etNoteTitle, llButton, tvContent, tvTitle);
    }
    // Only the failing lookup's id reaches this point, and its full resource name is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
