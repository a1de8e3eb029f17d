/*
 * Binds layout_empty, a LinearLayout root with one ImageView inside. bind exposes the root twice,
 * as getRoot and as containerLayout, and looks up only the image. inflate creates the tree, adds
 * it to a parent if asked and then calls bind.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; it is the root itself, not a separate child found by id.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView loadingEmptyImage;

  private LayoutEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull ImageView loadingEmptyImage) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.loadingEmptyImage = loadingEmptyImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when the image is present.
    LinearLayout containerLayout = (LinearLayout) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    // There is only one lookup, so on a break id is always R.id.loading_emptyimg.
    missingId: {
      id = R.id.loading_emptyimg;
      ImageView loadingEmptyImage = rootView.findViewById(id);
      if (loadingEmptyImage == null) {
        break missingId;
      }

      // Passes the root in both the rootView and the containerLayout slots.
      return new LayoutEmptyBinding((LinearLayout) rootView, containerLayout, loadingEmptyImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
