/*
 * Binds a search-result row whose root is a shape constraint layout holding one shape text view.
 * inflate creates the tree without attaching it, optionally adds it to the parent and hands it to
 * bind. bind looks up tv_record and either wraps it with the root or throws with the missing id's
 * resource name.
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

public final class ItemRecyclerInquirySearchResultBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView tvRecord;

  private ItemRecyclerInquirySearchResultBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView tvRecord) {
    this.rootView = rootView;
    this.tvRecord = tvRecord;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerInquirySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerInquirySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards means a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_recycler_inquiry_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerInquirySearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The sole required child; because findViewById searches the whole tree under rootView, its
      // depth in the layout does not matter.
      id = R.id.tv_record;
      ShapeTextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      // The root has to be a ShapeConstraintLayout, matching getRoot's return type, or this cast
      // throws ClassCastException.
      return new ItemRecyclerInquirySearchResultBinding((ShapeConstraintLayout) rootView, tvRecord);
    }
    // id still holds tv_record, so the exception message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
