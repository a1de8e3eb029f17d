/*
 * Binds a ConstraintLayout layout with one RatioImageView and three NotTouchRecyclerView children,
 * exposing them as final fields. Both inflate overloads build the tree without attaching it and
 * then call bind. bind resolves the four ids in a fixed order and throws on the first missing one.
 * Field names differ from the resource ids (tipImage comes from iv_tip, marqueeRecyclerN from
 * recycler_marqueeN), so search the layout resources by the id form.
 */
package com.peltenia.video.databinding;

import amva.vltn.hcgtlttx.ui.widget.NotTouchRecyclerView;
import amva.vltn.hcgtlttx.ui.widget.RatioImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class LayoutNewUserGuide20Step2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatioImageView tipImage;

  @NonNull
  public final NotTouchRecyclerView marqueeRecycler1;

  @NonNull
  public final NotTouchRecyclerView marqueeRecycler2;

  @NonNull
  public final NotTouchRecyclerView marqueeRecycler3;

  /**
   * The three recycler parameters share one type, so their order must match the call in bind. A
   * swap would still compile but would bind the wrong view to each field.
   */
  private LayoutNewUserGuide20Step2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RatioImageView tipImage, @NonNull NotTouchRecyclerView marqueeRecycler1,
      @NonNull NotTouchRecyclerView marqueeRecycler2,
      @NonNull NotTouchRecyclerView marqueeRecycler3) {
    this.rootView = rootView;
    this.tipImage = tipImage;
    this.marqueeRecycler1 = marqueeRecycler1;
    this.marqueeRecycler2 = marqueeRecycler2;
    this.marqueeRecycler3 = marqueeRecycler3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewUserGuide20Step2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewUserGuide20Step2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind, and parent only shapes
    // the layout params. addView attaches the view when requested, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_new_user_guide_20_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewUserGuide20Step2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run the image first, then recyclers 1 to 3. id is overwritten before each one, so
      // a break leaves it on the view that failed.
      id = R.id.iv_tip;
      RatioImageView tipImage = (RatioImageView) rootView.findViewById(id);
      if (tipImage == null) {
        break missingId;
      }

      id = R.id.recycler_marquee1;
      NotTouchRecyclerView marqueeRecycler1 = (NotTouchRecyclerView) rootView.findViewById(id);
      if (marqueeRecycler1 == null) {
        break missingId;
      }

      id = R.id.recycler_marquee2;
      NotTouchRecyclerView marqueeRecycler2 = (NotTouchRecyclerView) rootView.findViewById(id);
      if (marqueeRecycler2 == null) {
        break missingId;
      }

      id = R.id.recycler_marquee3;
      NotTouchRecyclerView marqueeRecycler3 = (NotTouchRecyclerView) rootView.findViewById(id);
      if (marqueeRecycler3 == null) {
        break missingId;
      }

      return new LayoutNewUserGuide20Step2Binding((ConstraintLayout) rootView, tipImage,
          marqueeRecycler1, marqueeRecycler2, marqueeRecycler3);
    }
    // The message carries the resource name of that id, which getResourceName resolves from the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
