/*
 * Maps a ProgressBar and a message TextView, found under a given root view, to fields. There is
 * only bind and no inflate, so the caller must create the view tree first. The root is kept as a
 * plain View with no cast, so any root type is accepted.
 */
package com.peltenia.video.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class LayoutFotterLoadmoreBinding implements ViewBinding {
  /**
   * Stored without a cast; getRoot returns it as a View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView messageText;

  private LayoutFotterLoadmoreBinding(@NonNull View rootView, @NonNull ProgressBar loadingView,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFotterLoadmoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loading_view;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // No cast of the root here, unlike the bindings with a typed root.
      return new LayoutFotterLoadmoreBinding(rootView, loadingView, messageText);
    }
    // id is R.id.loading_view or R.id.tv_message, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
