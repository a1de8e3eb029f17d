/*
 * Binds the activity_train_inquiry_travel_bill_add layout, holding the bar, back image, title, a
 * money input, a date text, five tag texts and a save text. Both inflate overloads hand the
 * inflated root to bind, which looks up the eleven required children in order. When a child is
 * missing, bind throws with the resource name of the first one it did not find; otherwise the
 * private constructor receives them all, so no field is ever null.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class ActivityTrainInquiryTravelBillAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout barLayout;

  @NonNull
  public final ShapeEditText moneyInput;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ShapeTextView dateText;

  @NonNull
  public final ShapeTextView saveText;

  @NonNull
  public final ShapeTextView tag1Text;

  @NonNull
  public final ShapeTextView tag2Text;

  @NonNull
  public final ShapeTextView tag3Text;

  @NonNull
  public final ShapeTextView tag4Text;

  @NonNull
  public final ShapeTextView tag5Text;

  @NonNull
  public final AppCompatTextView titleText;

  private ActivityTrainInquiryTravelBillAddBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout barLayout, @NonNull ShapeEditText moneyInput,
      @NonNull ImageView backImage, @NonNull ShapeTextView dateText,
      @NonNull ShapeTextView saveText, @NonNull ShapeTextView tag1Text,
      @NonNull ShapeTextView tag2Text, @NonNull ShapeTextView tag3Text,
      @NonNull ShapeTextView tag4Text, @NonNull ShapeTextView tag5Text,
      @NonNull AppCompatTextView titleText) {
    this.rootLayout = rootLayout;
    this.barLayout = barLayout;
    this.moneyInput = moneyInput;
    this.backImage = backImage;
    this.dateText = dateText;
    this.saveText = saveText;
    this.tag1Text = tag1Text;
    this.tag2Text = tag2Text;
    this.tag3Text = tag3Text;
    this.tag4Text = tag4Text;
    this.tag5Text = tag5Text;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityTrainInquiryTravelBillAddBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainInquiryTravelBillAddBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root the parent's layout params; when
    // attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_train_inquiry_travel_bill_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainInquiryTravelBillAddBinding bind(@NonNull View rootView) {
    int id;
    // id always tracks the id just looked up, and any null result breaks out of this block, so the
    // code after it can name the exact missing view.
    missingId: {
      id = R.id.cl_bar;
      ConstraintLayout barLayout = rootView.findViewById(id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.et_money;
      ShapeEditText moneyInput = rootView.findViewById(id);
      if (moneyInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.tv_date;
      ShapeTextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ShapeTextView saveText = rootView.findViewById(id);
      if (saveText == null) {
        break missingId;
      }

      // The five tag views are looked up in order tv_tag1 to tv_tag5; for example, if tv_tag3 is
      // absent, tv_tag1 and tv_tag2 are found, the break leaves id at R.id.tv_tag3, and tv_tag4
      // and tv_tag5 are never looked up.
      id = R.id.tv_tag1;
      ShapeTextView tag1Text = rootView.findViewById(id);
      if (tag1Text == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      ShapeTextView tag2Text = rootView.findViewById(id);
      if (tag2Text == null) {
        break missingId;
      }

      id = R.id.tv_tag3;
      ShapeTextView tag3Text = rootView.findViewById(id);
      if (tag3Text == null) {
        break missingId;
      }

      id = R.id.tv_tag4;
      ShapeTextView tag4Text = rootView.findViewById(id);
      if (tag4Text == null) {
        break missingId;
      }

      id = R.id.tv_tag5;
      ShapeTextView tag5Text = rootView.findViewById(id);
      if (tag5Text == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Runs only when all eleven lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityTrainInquiryTravelBillAddBinding((ConstraintLayout) rootView, barLayout,
          moneyInput, backImage, dateText, saveText, tag1Text, tag2Text, tag3Text, tag4Text,
          tag5Text, titleText);
    }
    // getResourceName gives the missing view's full package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
