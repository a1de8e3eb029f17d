/*
 * Binds a function-entry row: a root LinearLayout with an icon image view and a title text view.
 * inflate builds the layout tree, optionally attaches it and passes it to bind. bind checks
 * iv_function and then tv_title, and throws naming the first one it cannot find; otherwise it
 * returns a holder with both views set.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class ItemScanFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFunction;

  @NonNull
  public final TextView tvTitle;

  private ItemScanFunctionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFunction,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFunction = ivFunction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. When attachToParent is true it
    // must be non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.item_scan_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanFunctionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The icon is checked before the title, so if both are absent the exception names
      // iv_function.
      id = R.id.iv_function;
      ImageView ivFunction = rootView.findViewById(id);
      if (ivFunction == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root other than a LinearLayout fails this cast with ClassCastException rather than the
      // missing-view exception.
      return new ItemScanFunctionBinding((LinearLayout) rootView, ivFunction, tvTitle);
    }
    // id is whichever lookup failed last, so the appended resource name pinpoints the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
