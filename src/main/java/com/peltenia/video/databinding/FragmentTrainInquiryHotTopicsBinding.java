/*
 * Binds a layout whose root is a NestedScrollView and holds eight typed views found under it.
 * inflate builds the tree and passes it to bind. bind looks each view up in turn and returns a
 * binding only when all eight are present; otherwise it throws a NullPointerException naming the
 * first missing resource.
 */
package com.peltenia.video.databinding;

import amva.vltn.hcgtlttx.ui.widget.RatioImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class FragmentTrainInquiryHotTopicsBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView here, so getRoot returns that type and bind casts the incoming
   * view to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RatioImageView ivKnowledgeItem1;

  @NonNull
  public final RatioImageView ivKnowledgeItem2;

  @NonNull
  public final RatioImageView ivKnowledgeItem3;

  @NonNull
  public final RatioImageView ivTopBg;

  @NonNull
  public final ShapeTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentTrainInquiryHotTopicsBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clBar, @NonNull ImageView ivBack,
      @NonNull RatioImageView ivKnowledgeItem1, @NonNull RatioImageView ivKnowledgeItem2,
      @NonNull RatioImageView ivKnowledgeItem3, @NonNull RatioImageView ivTopBg,
      @NonNull ShapeTextView tvSubtitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clBar = clBar;
    this.ivBack = ivBack;
    this.ivKnowledgeItem1 = ivKnowledgeItem1;
    this.ivKnowledgeItem2 = ivKnowledgeItem2;
    this.ivKnowledgeItem3 = ivKnowledgeItem3;
    this.ivTopBg = ivTopBg;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainInquiryHotTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the layout's own root comes back. A non-null parent still
   * supplies layout params, and it must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentTrainInquiryHotTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_train_inquiry_hot_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainInquiryHotTopicsBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks to the throw below with id still holding that view's
    // id.
    missingId: {
      id = R.id.cl_bar;
      ConstraintLayout clBar = (ConstraintLayout) rootView.findViewById(id);
      if (clBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_knowledge_item1;
      RatioImageView ivKnowledgeItem1 = (RatioImageView) rootView.findViewById(id);
      if (ivKnowledgeItem1 == null) {
        break missingId;
      }

      id = R.id.iv_knowledge_item2;
      RatioImageView ivKnowledgeItem2 = (RatioImageView) rootView.findViewById(id);
      if (ivKnowledgeItem2 == null) {
        break missingId;
      }

      id = R.id.iv_knowledge_item3;
      RatioImageView ivKnowledgeItem3 = (RatioImageView) rootView.findViewById(id);
      if (ivKnowledgeItem3 == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      RatioImageView ivTopBg = (RatioImageView) rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      ShapeTextView tvSubtitle = (ShapeTextView) rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // Cast to AppCompatTextView, unlike tvSubtitle, which is a ShapeTextView. A view of another
      // class under this id throws ClassCastException.
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast on rootView is unchecked, so a root of another type fails here even after all
      // eight lookups pass.
      return new FragmentTrainInquiryHotTopicsBinding((NestedScrollView) rootView, clBar, ivBack,
          ivKnowledgeItem1, ivKnowledgeItem2, ivKnowledgeItem3, ivTopBg, tvSubtitle, tvTitle);
    }
    // Resolves the failing id to its package:type/entry name, for example one ending in
    // id/iv_top_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
