/*
 * Wraps the item_complaint_view layout: a RelativeLayout root and a ShapeButton with id tv_tag.
 * Whether the caller uses one of the inflate overloads or calls bind on its own view, bind is the
 * single place an instance is created, and it does so only after the button has been found.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeButton;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class ItemComplaintViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeButton tvTag;

  private ItemComplaintViewBinding(@NonNull RelativeLayout rootView, @NonNull ShapeButton tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComplaintViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplaintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the item root rather than parent; addView below attaches it only
    // on request, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_complaint_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplaintViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_tag;
      // The field is named like a text view but holds the ShapeButton found under tv_tag.
      ShapeButton tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not a RelativeLayout.
      return new ItemComplaintViewBinding((RelativeLayout) rootView, tvTag);
    }
    // Only the break leads here; the message adds the missing id's resource name after the
    // decoder's result.
    String missingId = StringDecoder.decode("", "");
    missingId = missingId.concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
