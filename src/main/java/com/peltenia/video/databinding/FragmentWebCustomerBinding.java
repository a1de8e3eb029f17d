/*
 * Gives typed access to the three named children of the fragment_web_customer layout: a back
 * image, a title text and a web content LinearLayout, all under a RelativeLayout root. inflate
 * builds the view tree and delegates to bind. bind resolves each child by id and either returns a
 * binding with every field set or throws, naming the first id it could not find.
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

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class FragmentWebCustomerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final LinearLayout webContent;

  private FragmentWebCustomerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull TextView tvHeadTitle, @NonNull LinearLayout webContent) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.tvHeadTitle = tvHeadTitle;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebCustomerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the failure path can name it.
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

      return new FragmentWebCustomerBinding((RelativeLayout) rootView, imgBack, tvHeadTitle,
          webContent);
    }
    // For example, if img_back and tv_head_title are found but webContent is not, id equals
    // R.id.webContent here and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
