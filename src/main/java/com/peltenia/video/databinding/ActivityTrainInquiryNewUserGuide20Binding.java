/*
 * Binds the views of the activity_train_inquiry_new_user_guide_2_0 layout, including a nested
 * step-two layout that gets its own binding object. inflate builds the tree and calls bind, which
 * checks eight ids in order and wraps the step-two view with
 * LayoutNewUserGuide20Step2Binding.bind. The holder is constructed only when every view was found,
 * and a missing id ends in a NullPointerException that names that resource.
 */
package com.peltenia.video.databinding;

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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class ActivityTrainInquiryNewUserGuide20Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout adContainerParent;

  @NonNull
  public final ShapeLinearLayout buyButton;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView nativeCloseIcon;

  @NonNull
  public final NestedScrollView step1Layout;

  /**
   * Not a view but a binding for the step-two layout. Its views are reached through this object,
   * and its root is the view found under layout_step2.
   */
  @NonNull
  public final LayoutNewUserGuide20Step2Binding step2Binding;

  @NonNull
  public final ShapeTextView skipText;

  private ActivityTrainInquiryNewUserGuide20Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout adContainerParent,
      @NonNull ShapeLinearLayout buyButton, @NonNull FrameLayout flContainer,
      @NonNull ImageView nativeCloseIcon, @NonNull NestedScrollView step1Layout,
      @NonNull LayoutNewUserGuide20Step2Binding step2Binding, @NonNull ShapeTextView skipText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adContainerParent = adContainerParent;
    this.buyButton = buyButton;
    this.flContainer = flContainer;
    this.nativeCloseIcon = nativeCloseIcon;
    this.step1Layout = step1Layout;
    this.step2Binding = step2Binding;
    this.skipText = skipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainInquiryNewUserGuide20Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainInquiryNewUserGuide20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching, when asked for, happens on the
    // next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_train_inquiry_new_user_guide_2_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainInquiryNewUserGuide20Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_container_parent;
      FrameLayout adContainerParent = rootView.findViewById(id);
      if (adContainerParent == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      ShapeLinearLayout buyButton = rootView.findViewById(id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_native_close;
      ImageView nativeCloseIcon = rootView.findViewById(id);
      if (nativeCloseIcon == null) {
        break missingId;
      }

      id = R.id.layout_step1;
      NestedScrollView step1Layout = rootView.findViewById(id);
      if (step1Layout == null) {
        break missingId;
      }

      id = R.id.layout_step2;
      // Looked up as a plain View because only the nested binding uses its children. The null
      // check reports layout_step2 itself when that view is absent.
      View layout_step2 = rootView.findViewById(id);
      if (layout_step2 == null) {
        break missingId;
      }
      // If the nested bind fails, its exception propagates directly instead of reaching the throw
      // below. The message then names a view inside the step-two layout, and tv_skip is never
      // checked.
      LayoutNewUserGuide20Step2Binding step2Binding = LayoutNewUserGuide20Step2Binding.bind(layout_step2);

      id = R.id.tv_skip;
      ShapeTextView skipText = rootView.findViewById(id);
      if (skipText == null) {
        break missingId;
      }

      return new ActivityTrainInquiryNewUserGuide20Binding((ConstraintLayout) rootView, adContainer,
          adContainerParent, buyButton, flContainer, nativeCloseIcon, step1Layout, step2Binding,
          skipText);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, it holds
    // R.id.btn_buy when both ad containers exist but the button does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
