/*
 * Wraps the inflated second-style tip guide dialog layout, holding typed references to a button,
 * background and button layouts, three images and three NotTouchRecyclerView instances. Inflate
 * builds the view tree and forwards it to bind, or bind can take a tree inflated elsewhere. Bind
 * finds nine views by id in a fixed order and throws at the first missing one, so a returned
 * binding has no null fields.
 */
package com.peltenia.video.databinding;

import amva.vltn.hcgtlttx.ui.widget.NotTouchRecyclerView;
import amva.vltn.hcgtlttx.ui.widget.RatioImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class DialogTrainInquiryTipGuideStyle2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView button;

  @NonNull
  public final ShapeConstraintLayout clBackground;

  /**
   * Not looked up by id: bind stores the root ConstraintLayout here as well as in rootView.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final RatioImageView ivTip;

  @NonNull
  public final ShapeLinearLayout llButton;

  @NonNull
  public final NotTouchRecyclerView recyclerMarquee1;

  @NonNull
  public final NotTouchRecyclerView recyclerMarquee2;

  @NonNull
  public final NotTouchRecyclerView recyclerMarquee3;

  /**
   * Private; bind is the only caller and passes the root as both rootView and clRoot.
   */
  private DialogTrainInquiryTipGuideStyle2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView button, @NonNull ShapeConstraintLayout clBackground,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivClose, @NonNull ImageView ivGuide,
      @NonNull RatioImageView ivTip, @NonNull ShapeLinearLayout llButton,
      @NonNull NotTouchRecyclerView recyclerMarquee1,
      @NonNull NotTouchRecyclerView recyclerMarquee2,
      @NonNull NotTouchRecyclerView recyclerMarquee3) {
    this.rootView = rootView;
    this.button = button;
    this.clBackground = clBackground;
    this.clRoot = clRoot;
    this.ivClose = ivClose;
    this.ivGuide = ivGuide;
    this.ivTip = ivTip;
    this.llButton = llButton;
    this.recyclerMarquee1 = recyclerMarquee1;
    this.recyclerMarquee2 = recyclerMarquee2;
    this.recyclerMarquee3 = recyclerMarquee3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrainInquiryTipGuideStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainInquiryTipGuideStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call and done by hand below; attachToParent true therefore
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_train_inquiry_tip_guide_style2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainInquiryTipGuideStyle2Binding bind(@NonNull View rootView) {
    // On the first missing view, "id" holds its resource id for the error message.
    int id;
    // Breaking out of this labeled block skips the return and goes to the throw, with id holding
    // the failed lookup.
    missingId: {
      id = R.id.button;
      ShapeTextView button = (ShapeTextView) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cl_background;
      ShapeConstraintLayout clBackground = (ShapeConstraintLayout) rootView.findViewById(id);
      if (clBackground == null) {
        break missingId;
      }

      // Cast after the button and cl_background checks, so a missing button or cl_background is
      // reported before a wrong root type, which would throw ClassCastException here.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = (ImageView) rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      RatioImageView ivTip = (RatioImageView) rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.ll_button;
      ShapeLinearLayout llButton = (ShapeLinearLayout) rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      // The three marquee lists are checked in order 1, 2, 3; if several are missing, the
      // lowest-numbered one is reported.
      id = R.id.recycler_marquee1;
      NotTouchRecyclerView recyclerMarquee1 = (NotTouchRecyclerView) rootView.findViewById(id);
      if (recyclerMarquee1 == null) {
        break missingId;
      }

      id = R.id.recycler_marquee2;
      NotTouchRecyclerView recyclerMarquee2 = (NotTouchRecyclerView) rootView.findViewById(id);
      if (recyclerMarquee2 == null) {
        break missingId;
      }

      id = R.id.recycler_marquee3;
      NotTouchRecyclerView recyclerMarquee3 = (NotTouchRecyclerView) rootView.findViewById(id);
      if (recyclerMarquee3 == null) {
        break missingId;
      }

      // The root fills both the first and fourth argument slots, matching the constructor's
      // rootView and clRoot parameters.
      return new DialogTrainInquiryTipGuideStyle2Binding(constraintLayout, button, clBackground,
          constraintLayout, ivClose, ivGuide, ivTip, llButton, recyclerMarquee1, recyclerMarquee2,
          recyclerMarquee3);
    }
    // Example: if button through recycler_marquee1 are found but recycler_marquee2 is not, id
    // holds R.id.recycler_marquee2, whose full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
