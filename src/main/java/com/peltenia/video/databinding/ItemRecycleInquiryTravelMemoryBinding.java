/*
 * Gives typed access to a three-text list item made of title, date and content views on a
 * ShapeConstraintLayout root. inflate inflates the layout and passes the root to bind, which
 * resolves each text view once and builds the immutable binding through the private constructor.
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
 * getRoot returns the item root so ViewBinding consumers can attach it.
 */
public final class ItemRecycleInquiryTravelMemoryBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout containerLayout;

  @NonNull
  public final ShapeTextView tvContent;

  @NonNull
  public final ShapeTextView tvDate;

  @NonNull
  public final ShapeTextView tvTitle;

  /**
   * Called only from bind, after tvContent, tvDate and tvTitle have all been found.
   */
  private ItemRecycleInquiryTravelMemoryBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout containerLayout, @NonNull ShapeTextView tvContent,
      @NonNull ShapeTextView tvDate, @NonNull ShapeTextView tvTitle) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleInquiryTravelMemoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleInquiryTravelMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the item root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_recycle_inquiry_travel_memory, parent, false);
    // When true, parent must be non-null, because the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleInquiryTravelMemoryBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing id is reported.
    int id;
    missingId: {
      // The root doubles as containerLayout, and a root that is not a ShapeConstraintLayout fails
      // this cast with ClassCastException.
      ShapeConstraintLayout containerLayout = (ShapeConstraintLayout) rootView;

      // These ids are camelCase resource names, unlike the snake_case ids of the sibling item
      // layouts.
      id = R.id.tvContent;
      ShapeTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      ShapeTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ShapeTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, so getRoot and containerLayout return the same view.
      return new ItemRecycleInquiryTravelMemoryBinding((ShapeConstraintLayout) rootView,
          containerLayout, tvContent, tvDate, tvTitle);
    }
    // id holds whichever of the three lookups failed first; for example, a missing tvDate yields
    // that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
