/*
 * Binds the travel tips pager title layout: a ConstraintLayout root with a ShapeView and a
 * TextView. Both inflate overloads end in bind. bind resolves the ShapeView and then the TextView,
 * and it throws on the first one missing.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class LayoutPagerTitleTravelTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView indicatorLine;

  @NonNull
  public final TextView indicatorTitle;

  private LayoutPagerTitleTravelTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeView indicatorLine, @NonNull TextView indicatorTitle) {
    this.rootView = rootView;
    this.indicatorLine = indicatorLine;
    this.indicatorTitle = indicatorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPagerTitleTravelTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPagerTitleTravelTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than parent, which is what
    // bind expects. addView performs any requested attachment, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_pager_title_travel_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPagerTitleTravelTipsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks past the return to the throw. A view found under the id but of another
    // type throws ClassCastException at the cast instead.
    missingId: {
      id = R.id.indicator_line;
      ShapeView indicatorLine = (ShapeView) rootView.findViewById(id);
      if (indicatorLine == null) {
        break missingId;
      }

      id = R.id.tv_indicator_title;
      TextView indicatorTitle = (TextView) rootView.findViewById(id);
      if (indicatorTitle == null) {
        break missingId;
      }

      return new LayoutPagerTitleTravelTipsBinding((ConstraintLayout) rootView, indicatorLine,
          indicatorTitle);
    }
    // The message ends with the resource name of the id that failed, resolved through the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
