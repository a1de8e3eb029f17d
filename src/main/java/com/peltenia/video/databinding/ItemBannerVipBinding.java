/*
 * Wraps the item_banner_vip layout: a RelativeLayout root and the ImageFilterView with id
 * banner_image. The overloads of inflate inflate the layout and pass its root to bind, and bind
 * can also be called on a view inflated elsewhere. The constructor is private, so each instance
 * comes from bind after the lookup has succeeded.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class ItemBannerVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageFilterView bannerImage;

  private ItemBannerVipBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageFilterView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so it returns the layout root instead of parent;
    // the optional addView does the attaching. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_banner_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerVipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.banner_image;
      ImageFilterView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // RelativeLayout.
      return new ItemBannerVipBinding((RelativeLayout) rootView, bannerImage);
    }
    // Only a failed lookup gets here; the exception message is the decoder's result with the
    // resource name of id appended.
    String missingId = StringDecoder.decode("", "");
    missingId = missingId.concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
