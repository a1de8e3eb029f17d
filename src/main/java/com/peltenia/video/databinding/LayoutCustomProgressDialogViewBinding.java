/*
 * Binds the layout_custom_progress_dialog_view layout, whose root is a CardView holding a tips
 * TextView and a ProgressBar. inflate creates the view tree without letting the inflater attach
 * it, adds it to the parent only when asked, and passes it to bind. bind looks up loading_tips and
 * then progressBar. It returns a binding holding both, or throws NullPointerException naming the
 * first one absent.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class LayoutCustomProgressDialogViewBinding implements ViewBinding {
  /**
   * The CardView given to bind; getRoot returns this same object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView loadingTipsText;

  @NonNull
  public final ProgressBar progressBar;

  private LayoutCustomProgressDialogViewBinding(@NonNull CardView rootView,
      @NonNull TextView loadingTipsText, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.loadingTipsText = loadingTipsText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomProgressDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomProgressDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_progress_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomProgressDialogViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order decides the error: if both views are missing, only loading_tips is reported,
    // since the block is left at the first null.
    missingId: {
      id = R.id.loading_tips;
      TextView loadingTipsText = rootView.findViewById(id);
      if (loadingTipsText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The CardView cast happens only after both lookups succeed, so a root of the wrong type
      // with a missing child reports the missing child first.
      return new LayoutCustomProgressDialogViewBinding((CardView) rootView, loadingTipsText,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
