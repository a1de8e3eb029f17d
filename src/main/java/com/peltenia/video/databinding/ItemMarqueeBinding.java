/*
 * Wraps the item_marquee layout, whose root is itself a ShapeTextView. bind reads no children: it
 * casts the root view and stores it as both the root and marqueeText, so both fields refer to the
 * same object. inflate inflates the layout detached, adds it to parent on request, and then binds
 * the root.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class ItemMarqueeBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView marqueeText;

  private ItemMarqueeBinding(@NonNull ShapeTextView rootView, @NonNull ShapeTextView marqueeText) {
    this.rootView = rootView;
    this.marqueeText = marqueeText;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the ShapeTextView root instead of parent; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_marquee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarqueeBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the decoder's result as its message.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("", ""));
    }

    // No findViewById is used because the root is the text view; a root of any other type throws
    // ClassCastException here.
    ShapeTextView marqueeText = (ShapeTextView) rootView;

    return new ItemMarqueeBinding((ShapeTextView) rootView, marqueeText);
  }
}
