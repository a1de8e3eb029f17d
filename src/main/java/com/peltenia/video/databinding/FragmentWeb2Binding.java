/*
 * Holds typed references to the views of the fragment_web2 layout: a ConstraintLayout root with
 * two ShapeTextView buttons, a back image, a tab RelativeLayout, a title text and a LinearLayout
 * for web content. Callers either inflate the layout through one of the inflate overloads, which
 * hand the new root to bind, or pass a root inflated elsewhere straight to bind. bind looks up
 * each child by id in a fixed order and stops at the first one absent, so an instance only exists
 * when every field is non-null.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class FragmentWeb2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnLogout;

  @NonNull
  public final ShapeTextView button;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final LinearLayout webContent;

  private FragmentWeb2Binding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView btnLogout,
      @NonNull ShapeTextView button, @NonNull ImageView imgBack, @NonNull RelativeLayout tabLayout,
      @NonNull TextView tvHeadTitle, @NonNull LinearLayout webContent) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.button = button;
    this.imgBack = imgBack;
    this.tabLayout = tabLayout;
    this.tvHeadTitle = tvHeadTitle;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeb2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeb2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent while still returning the root itself rather than parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_web2, parent, false);
    // When this is true, parent must be non-null because addView is called on it; the one-argument
    // overload passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeb2Binding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup fails and control breaks out of the labeled
    // block, id still holds the resource id of the missing view.
    int id;
    missingId: {
      id = R.id.btnLogout;
      ShapeTextView btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.button;
      ShapeTextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      RelativeLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_head_title;
      TextView tvHeadTitle = rootView.findViewById(id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.webContent;
      LinearLayout webContent = rootView.findViewById(id);
      if (webContent == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the NullPointerException below.
      return new FragmentWeb2Binding((ConstraintLayout) rootView, btnLogout, button, imgBack,
          tabLayout, tvHeadTitle, webContent);
    }
    // Reached only through a break; getResourceName returns a name in the form package:type/entry,
    // for example ending in id/tv_head_title, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
