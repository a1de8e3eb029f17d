/*
 * Gives typed access to a collapsible tip list item made of title, time and content texts plus a
 * spread row with its own icon and label. inflate inflates the layout and hands the root to bind,
 * which resolves each child once and constructs the immutable binding. The binding stores only the
 * references; expanding or collapsing the content is up to whoever holds it.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

/**
 * getRoot lets ViewBinding consumers place this item's root into a list row.
 */
public final class ItemRecycleInquiryTravelTipsBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout containerLayout;

  /**
   * Part of the spread row together with llSpread and tvSpread.
   */
  @NonNull
  public final ImageView ivSpread;

  /**
   * llContent is a ShapeLinearLayout, while llSpread is a plain LinearLayout; bind expects exactly
   * these types.
   */
  @NonNull
  public final ShapeLinearLayout llContent;

  @NonNull
  public final LinearLayout llSpread;

  @NonNull
  public final ShapeTextView tvContent;

  @NonNull
  public final ShapeTextView tvSpread;

  @NonNull
  public final ShapeTextView tvTime;

  @NonNull
  public final ShapeTextView tvTitle;

  /**
   * Only bind calls this, after all seven child lookups have succeeded.
   */
  private ItemRecycleInquiryTravelTipsBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout containerLayout, @NonNull ImageView ivSpread,
      @NonNull ShapeLinearLayout llContent, @NonNull LinearLayout llSpread,
      @NonNull ShapeTextView tvContent, @NonNull ShapeTextView tvSpread,
      @NonNull ShapeTextView tvTime, @NonNull ShapeTextView tvTitle) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.ivSpread = ivSpread;
    this.llContent = llContent;
    this.llSpread = llSpread;
    this.tvContent = tvContent;
    this.tvSpread = tvSpread;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleInquiryTravelTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleInquiryTravelTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the item root instead of the parent.
    View root = inflater.inflate(R.layout.item_recycle_inquiry_travel_tips, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleInquiryTravelTipsBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing id is reported.
    int id;
    missingId: {
      // The root serves as containerLayout, and a root of another type throws ClassCastException
      // here.
      ShapeConstraintLayout containerLayout = (ShapeConstraintLayout) rootView;

      id = R.id.iv_spread;
      ImageView ivSpread = rootView.findViewById(id);
      if (ivSpread == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // findViewById is generic, so the assignment casts the result to ShapeLinearLayout. A view
      // of another type under ll_content throws ClassCastException rather than reaching the
      // missing-id path.
      ShapeLinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_spread;
      LinearLayout llSpread = rootView.findViewById(id);
      if (llSpread == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ShapeTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_spread;
      ShapeTextView tvSpread = rootView.findViewById(id);
      if (tvSpread == null) {
        break missingId;
      }

      id = R.id.tv_time;
      ShapeTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ShapeTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when none of the seven lookups broke out; the root fills both the rootView
      // and containerLayout slots.
      return new ItemRecycleInquiryTravelTipsBinding((ShapeConstraintLayout) rootView,
          containerLayout, ivSpread, llContent, llSpread, tvContent, tvSpread, tvTime, tvTitle);
    }
    // id holds the first missing child's id, for example ll_spread if that one is absent while
    // iv_spread and ll_content exist.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException whose message is the decoded prefix followed by
    // that resource name.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
