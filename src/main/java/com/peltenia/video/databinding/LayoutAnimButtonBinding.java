/*
 * Binds the layout_anim_button layout, a FrameLayout root holding an icon image, a text view and a
 * WaveView. inflate builds the tree, attaches it if asked, then calls bind. bind finds the three
 * children in the order icon, text, wave_view and throws on the first one missing. The constructor
 * is private, so bind is the only way to get an instance.
 */
package com.peltenia.video.databinding;

import amva.vltn.hcgtlttx.ui.widget.WaveView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class LayoutAnimButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView textView;

  @NonNull
  public final WaveView waveView;

  private LayoutAnimButtonBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView textView, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.textView = textView;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnimButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnimButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts to
    // FrameLayout; attaching is left to addView below, which needs a non-null parent.
    View root = inflater.inflate(com.tjxrrj.hcgtlttx.R.layout.layout_anim_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnimButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id holds the id of the lookup in progress, so after a break it names the missing view; for
    // example, with icon present and text absent it is R.id.text.
    missingId: {
      id = R.id.icon;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.text;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = com.tjxrrj.hcgtlttx.R.id.wave_view;
      // The assignment throws ClassCastException if the view with this id is not a WaveView.
      WaveView waveView = rootView.findViewById(id);
      if (waveView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; throws ClassCastException if the root is not
      // a FrameLayout.
      return new LayoutAnimButtonBinding((FrameLayout) rootView, iconImage, textView, waveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the first missing view.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
