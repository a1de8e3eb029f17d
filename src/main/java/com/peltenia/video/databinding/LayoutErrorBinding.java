/*
 * Binds layout_error, a LinearLayout root with an error TextView and an ImageView. bind looks up
 * error_text, takes the root itself as containerLayout, then looks up loading_errorimg. inflate
 * creates the tree, adds it to a parent if asked and calls bind.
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

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

  /**
   * The root LinearLayout itself, the same object as rootView.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView errorImage;

  private LayoutErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView errorText,
      @NonNull LinearLayout containerLayout, @NonNull ImageView errorImage) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.containerLayout = containerLayout;
    this.errorImage = errorImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.error_text;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A missing error_text is reported before the root
      // type is checked, while a root of the wrong type fails here before loading_errorimg is
      // searched.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.loading_errorimg;
      ImageView errorImage = rootView.findViewById(id);
      if (errorImage == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as containerLayout.
      return new LayoutErrorBinding((LinearLayout) rootView, errorText, containerLayout, errorImage
          );
    }
    // At this point id is R.id.error_text or R.id.loading_errorimg, whichever lookup returned null
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
