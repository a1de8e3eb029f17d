/*
 * Wraps the inflated tip guide dialog layout, whose root is a NestedScrollView, and keeps typed
 * references to two FrameLayouts, several layouts and images, and two subtitle text views. Inflate
 * builds the tree and passes it to bind; bind can also be called on an existing tree. Bind
 * resolves thirteen views by id in order and throws at the first missing one, so every public
 * field of a returned binding is non-null.
 */
package com.peltenia.video.databinding;

import amva.vltn.hcgtlttx.ui.widget.RatioImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class DialogTrainInquiryTipGuideBinding implements ViewBinding {
  /**
   * Unlike the other dialog bindings here, the root is a NestedScrollView rather than a
   * ConstraintLayout.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout adContainerParent;

  @NonNull
  public final ShapeConstraintLayout clBackground;

  @NonNull
  public final ShapeConstraintLayout clContent;

  /**
   * Looked up by its own id, so unlike the root-backed container fields in the other bindings,
   * this is a separate view below the scroll root.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivNativeClose;

  @NonNull
  public final RatioImageView ivTip1;

  @NonNull
  public final RatioImageView ivTip2;

  @NonNull
  public final ShapeLinearLayout llButton;

  @NonNull
  public final ShapeTextView tvSubtitle1;

  @NonNull
  public final ShapeTextView tvSubtitle2;

  /**
   * Private; only bind creates instances, after all thirteen lookups succeed.
   */
  private DialogTrainInquiryTipGuideBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout adContainerParent,
      @NonNull ShapeConstraintLayout clBackground, @NonNull ShapeConstraintLayout clContent,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivClose, @NonNull ImageView ivGuide,
      @NonNull ImageView ivNativeClose, @NonNull RatioImageView ivTip1,
      @NonNull RatioImageView ivTip2, @NonNull ShapeLinearLayout llButton,
      @NonNull ShapeTextView tvSubtitle1, @NonNull ShapeTextView tvSubtitle2) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adContainerParent = adContainerParent;
    this.clBackground = clBackground;
    this.clContent = clContent;
    this.clRoot = clRoot;
    this.ivClose = ivClose;
    this.ivGuide = ivGuide;
    this.ivNativeClose = ivNativeClose;
    this.ivTip1 = ivTip1;
    this.ivTip2 = ivTip2;
    this.llButton = llButton;
    this.tvSubtitle1 = tvSubtitle1;
    this.tvSubtitle2 = tvSubtitle2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrainInquiryTipGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainInquiryTipGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attaching is always false; the root is
    // added manually below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_train_inquiry_tip_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainInquiryTipGuideBinding bind(@NonNull View rootView) {
    // On the first missing view, "id" holds its resource id for the error message.
    int id;
    // A null result from any lookup breaks out of this labeled block to the throw, leaving id set
    // to that view's resource id.
    missingId: {
      // The root itself is not fetched by id; it is cast only when the binding is built, after all
      // lookups.
      id = R.id.ad_container;
      FrameLayout adContainer = (FrameLayout) rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_container_parent;
      FrameLayout adContainerParent = (FrameLayout) rootView.findViewById(id);
      if (adContainerParent == null) {
        break missingId;
      }

      id = R.id.cl_background;
      ShapeConstraintLayout clBackground = (ShapeConstraintLayout) rootView.findViewById(id);
      if (clBackground == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ShapeConstraintLayout clContent = (ShapeConstraintLayout) rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      // Example: if ad_container, ad_container_parent, cl_background and cl_content are found but
      // cl_root is not, the loop of checks stops here and id stays R.id.cl_root.
      id = R.id.cl_root;
      ConstraintLayout clRoot = (ConstraintLayout) rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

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

      id = R.id.iv_native_close;
      ImageView ivNativeClose = (ImageView) rootView.findViewById(id);
      if (ivNativeClose == null) {
        break missingId;
      }

      id = R.id.iv_tip1;
      RatioImageView ivTip1 = (RatioImageView) rootView.findViewById(id);
      if (ivTip1 == null) {
        break missingId;
      }

      id = R.id.iv_tip2;
      RatioImageView ivTip2 = (RatioImageView) rootView.findViewById(id);
      if (ivTip2 == null) {
        break missingId;
      }

      id = R.id.ll_button;
      ShapeLinearLayout llButton = (ShapeLinearLayout) rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.tv_subtitle1;
      ShapeTextView tvSubtitle1 = (ShapeTextView) rootView.findViewById(id);
      if (tvSubtitle1 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle2;
      ShapeTextView tvSubtitle2 = (ShapeTextView) rootView.findViewById(id);
      if (tvSubtitle2 == null) {
        break missingId;
      }

      // Because the cast happens last, a missing view is always reported before a wrong root type;
      // a root that is not a NestedScrollView throws ClassCastException only when all views exist.
      return new DialogTrainInquiryTipGuideBinding((NestedScrollView) rootView, adContainer,
          adContainerParent, clBackground, clContent, clRoot, ivClose, ivGuide, ivNativeClose,
          ivTip1, ivTip2, llButton, tvSubtitle1, tvSubtitle2);
    }
    // The resource name of the first missing view, looked up from the root's resources, ends the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
