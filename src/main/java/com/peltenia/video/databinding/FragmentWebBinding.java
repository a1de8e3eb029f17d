/*
 * Binds the fragment_web layout, whose root is a RelativeLayout, to typed fields for a back image,
 * a title text, a web content LinearLayout and a ShapeLinearLayout. The inflate overloads inflate
 * the layout and pass its root to bind, and bind can also be called on a root inflated elsewhere.
 * Lookups run in field order, and the first missing id stops the binding with a
 * NullPointerException that names that id.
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
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final LinearLayout webContent;

  @NonNull
  public final ShapeLinearLayout webParent;

  private FragmentWebBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull TextView tvHeadTitle, @NonNull LinearLayout webContent,
      @NonNull ShapeLinearLayout webParent) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.tvHeadTitle = tvHeadTitle;
    this.webContent = webContent;
    this.webParent = webParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root and not parent; parent,
    // when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. After a break it names the view that was not found, for
    // example R.id.webParent when only the last lookup fails.
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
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

      id = R.id.webParent;
      ShapeLinearLayout webParent = rootView.findViewById(id);
      if (webParent == null) {
        break missingId;
      }

      // Constructed only when all four views were found. The root must be a RelativeLayout or the
      // cast throws.
      return new FragmentWebBinding((RelativeLayout) rootView, imgBack, tvHeadTitle, webContent,
          webParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
