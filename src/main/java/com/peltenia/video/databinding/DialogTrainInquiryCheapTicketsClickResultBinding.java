/*
 * Holds typed references to the views of the dialog_train_inquiry_cheap_tickets_click_result
 * layout. The inflate overloads build the tree and hand it to bind. bind finds all nine child
 * views by id before the private constructor stores them, so a binding exists only for a complete
 * layout. The ConstraintLayout root serves as both rootView and clRoot. The first absent id ends
 * bind with a NullPointerException naming that resource.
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
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class DialogTrainInquiryCheapTicketsClickResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout adContainerParent;

  @NonNull
  public final ShapeConstraintLayout clBackground;

  @NonNull
  public final ShapeConstraintLayout clContent;

  /**
   * Filled by bind from a cast of the root view, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RatioImageView ivClickResultTip;

  @NonNull
  public final ImageView ivNativeClose;

  @NonNull
  public final ShapeLinearLayout llButton;

  @NonNull
  public final ShapeTextView tvContent;

  @NonNull
  public final ShapeTextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance; every argument is stored unchanged.
   */
  private DialogTrainInquiryCheapTicketsClickResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout adContainerParent,
      @NonNull ShapeConstraintLayout clBackground, @NonNull ShapeConstraintLayout clContent,
      @NonNull ConstraintLayout clRoot, @NonNull RatioImageView ivClickResultTip,
      @NonNull ImageView ivNativeClose, @NonNull ShapeLinearLayout llButton,
      @NonNull ShapeTextView tvContent, @NonNull ShapeTextView tvTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adContainerParent = adContainerParent;
    this.clBackground = clBackground;
    this.clContent = clContent;
    this.clRoot = clRoot;
    this.ivClickResultTip = ivClickResultTip;
    this.ivNativeClose = ivNativeClose;
    this.llButton = llButton;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrainInquiryCheapTicketsClickResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainInquiryCheapTicketsClickResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always gets the layout's own root. The parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_train_inquiry_cheap_tickets_click_result, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainInquiryCheapTicketsClickResultBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so on a break it names the first view, in this order, that was
    // not found. If both iv_native_close and tv_title were missing, iv_native_close would be
    // reported.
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

      id = R.id.cl_background;
      ShapeConstraintLayout clBackground = rootView.findViewById(id);
      if (clBackground == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ShapeConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      // The cast runs after four lookups pass; a root of another type throws ClassCastException
      // here.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_click_result_tip;
      RatioImageView ivClickResultTip = rootView.findViewById(id);
      if (ivClickResultTip == null) {
        break missingId;
      }

      id = R.id.iv_native_close;
      ImageView ivNativeClose = rootView.findViewById(id);
      if (ivNativeClose == null) {
        break missingId;
      }

      id = R.id.ll_button;
      ShapeLinearLayout llButton = rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ShapeTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ShapeTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new DialogTrainInquiryCheapTicketsClickResultBinding((ConstraintLayout) rootView,
          adContainer, adContainerParent, clBackground, clContent, clRoot, ivClickResultTip,
          ivNativeClose, llButton, tvContent, tvTitle);
    }
    // Only reached via a break; getResourceName gives the full package:type/entry name of the
    // missing id for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
