/*
 * Binds the date pager title layout, whose ShapeConstraintLayout root contains another
 * ShapeConstraintLayout and two TextViews. inflate builds the tree and passes it to bind, which
 * resolves the three views in order. It throws, naming the first one missing, and never returns a
 * partly filled binding.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class LayoutPagerTitleDateBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * This is found by id rather than cast from the root. findViewById also checks the view it is
   * called on, so this is a child unless the root itself carries layout_indicator.
   */
  @NonNull
  public final ShapeConstraintLayout layoutIndicator;

  @NonNull
  public final TextView tvIndicatorDate;

  @NonNull
  public final TextView tvIndicatorWeek;

  /**
   * The two TextView parameters share a type, so their order must match the call in bind, or the
   * date and week fields would be silently swapped.
   */
  private LayoutPagerTitleDateBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout layoutIndicator, @NonNull TextView tvIndicatorDate,
      @NonNull TextView tvIndicatorWeek) {
    this.rootView = rootView;
    this.layoutIndicator = layoutIndicator;
    this.tvIndicatorDate = tvIndicatorDate;
    this.tvIndicatorWeek = tvIndicatorWeek;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPagerTitleDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPagerTitleDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the layout root that bind casts,
    // and parent only supplies layout params. addView attaches the view afterward and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_pager_title_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPagerTitleDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_indicator;
      ShapeConstraintLayout layoutIndicator = (ShapeConstraintLayout) rootView.findViewById(id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.tv_indicator_date;
      TextView tvIndicatorDate = (TextView) rootView.findViewById(id);
      if (tvIndicatorDate == null) {
        break missingId;
      }

      id = R.id.tv_indicator_week;
      TextView tvIndicatorWeek = (TextView) rootView.findViewById(id);
      if (tvIndicatorWeek == null) {
        break missingId;
      }

      return new LayoutPagerTitleDateBinding((ShapeConstraintLayout) rootView, layoutIndicator,
          tvIndicatorDate, tvIndicatorWeek);
    }
    // id still holds the first lookup that returned null, and its resource name ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
