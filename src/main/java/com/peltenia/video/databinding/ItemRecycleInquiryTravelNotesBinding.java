/*
 * Gives typed access to a list item with a title and three action texts for delete, edit and see
 * on a ShapeConstraintLayout root. inflate inflates the layout and calls bind; bind finds the four
 * texts once and builds the binding through the private constructor. Click handling for the action
 * texts is left to the code holding the binding; this class only stores the references.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

/**
 * getRoot supplies the item root to any ViewBinding consumer.
 */
public final class ItemRecycleInquiryTravelNotesBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout containerLayout;

  @NonNull
  public final ShapeTextView tvDelete;

  @NonNull
  public final ShapeTextView tvEdit;

  @NonNull
  public final ShapeTextView tvSee;

  @NonNull
  public final ShapeTextView tvTitle;

  /**
   * bind invokes this only after all four lookups have returned non-null views.
   */
  private ItemRecycleInquiryTravelNotesBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout containerLayout, @NonNull ShapeTextView tvDelete,
      @NonNull ShapeTextView tvEdit, @NonNull ShapeTextView tvSee, @NonNull ShapeTextView tvTitle) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvSee = tvSee;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleInquiryTravelNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params, so the caller must attach the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleInquiryTravelNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root and lets parent supply only
    // layout params.
    View root = inflater.inflate(R.layout.item_recycle_inquiry_travel_notes, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleInquiryTravelNotesBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing id is reported.
    int id;
    missingId: {
      // A root of another type fails this cast with ClassCastException before any lookup.
      ShapeConstraintLayout containerLayout = (ShapeConstraintLayout) rootView;

      id = R.id.tv_delete;
      // Assigning the found view to ShapeTextView throws ClassCastException if tv_delete names a
      // view of another type.
      ShapeTextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      ShapeTextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_see;
      ShapeTextView tvSee = rootView.findViewById(id);
      if (tvSee == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ShapeTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root fills both the rootView and containerLayout slots.
      return new ItemRecycleInquiryTravelNotesBinding((ShapeConstraintLayout) rootView,
          containerLayout, tvDelete, tvEdit, tvSee, tvTitle);
    }
    // For example, if tv_see is absent while tv_delete and tv_edit exist, id holds tv_see and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
