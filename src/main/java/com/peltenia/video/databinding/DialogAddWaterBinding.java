/*
 * Binds the dialog_add_water layout, whose FrameLayout root holds a ShapeEditText, five ImageView
 * check images, two AppCompatSeekBar controls and fourteen text views, eight of them
 * ShapeTextView. The inflate overloads create the tree and defer to bind. bind looks up twenty-two
 * views by id in declaration order and constructs the binding only when every one is present. A
 * failed lookup stops at the first absent id and raises a NullPointerException ending with that
 * id's resource name. Any view added to or renamed in the layout must therefore be matched in the
 * lookup sequence, the constructor and the field list together.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class DialogAddWaterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Declared as ShapeEditText, so the view with id et_water must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeEditText etWater;

  @NonNull
  public final ImageView ivBlueChecked;

  @NonNull
  public final ImageView ivGreenChecked;

  @NonNull
  public final ImageView ivRedChecked;

  @NonNull
  public final ImageView ivWhiteChecked;

  @NonNull
  public final ImageView ivYellowChecked;

  /**
   * The object found under R.id.seekbar_alpha must be an AppCompatSeekBar at run time, or the cast
   * in bind fails; the same applies to seekbarSize.
   */
  @NonNull
  public final AppCompatSeekBar seekbarAlpha;

  @NonNull
  public final AppCompatSeekBar seekbarSize;

  @NonNull
  public final ShapeTextView tvBlue;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final ShapeTextView tvDefault;

  @NonNull
  public final ShapeTextView tvGreen;

  /**
   * tvPercent and tvPercentAlpha are plain TextView, unlike the ShapeTextView fields around them;
   * each field's declared type sets the cast applied in bind.
   */
  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPercentAlpha;

  @NonNull
  public final ShapeTextView tvRed;

  @NonNull
  public final TextView tvSubtitleAlpha;

  @NonNull
  public final TextView tvSubtitleColor;

  @NonNull
  public final TextView tvSubtitleSize;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ShapeTextView tvWhite;

  @NonNull
  public final ShapeTextView tvYellow;

  private DialogAddWaterBinding(@NonNull FrameLayout root, @NonNull ShapeEditText etWater,
      @NonNull ImageView ivBlueChecked, @NonNull ImageView ivGreenChecked,
      @NonNull ImageView ivRedChecked, @NonNull ImageView ivWhiteChecked,
      @NonNull ImageView ivYellowChecked, @NonNull AppCompatSeekBar seekbarAlpha,
      @NonNull AppCompatSeekBar seekbarSize, @NonNull ShapeTextView tvBlue,
      @NonNull ShapeTextView tvCancel, @NonNull ShapeTextView tvConfirm,
      @NonNull ShapeTextView tvDefault, @NonNull ShapeTextView tvGreen, @NonNull TextView tvPercent,
      @NonNull TextView tvPercentAlpha, @NonNull ShapeTextView tvRed,
      @NonNull TextView tvSubtitleAlpha, @NonNull TextView tvSubtitleColor,
      @NonNull TextView tvSubtitleSize, @NonNull TextView tvTitle, @NonNull ShapeTextView tvWhite,
      @NonNull ShapeTextView tvYellow) {
    this.root = root;
    this.etWater = etWater;
    this.ivBlueChecked = ivBlueChecked;
    this.ivGreenChecked = ivGreenChecked;
    this.ivRedChecked = ivRedChecked;
    this.ivWhiteChecked = ivWhiteChecked;
    this.ivYellowChecked = ivYellowChecked;
    this.seekbarAlpha = seekbarAlpha;
    this.seekbarSize = seekbarSize;
    this.tvBlue = tvBlue;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDefault = tvDefault;
    this.tvGreen = tvGreen;
    this.tvPercent = tvPercent;
    this.tvPercentAlpha = tvPercentAlpha;
    this.tvRed = tvRed;
    this.tvSubtitleAlpha = tvSubtitleAlpha;
    this.tvSubtitleColor = tvSubtitleColor;
    this.tvSubtitleSize = tvSubtitleSize;
    this.tvTitle = tvTitle;
    this.tvWhite = tvWhite;
    this.tvYellow = tvYellow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogAddWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent supplies only layout parameters; if attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_add_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddWaterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups run in the same order as the constructor parameters, and the first null ends
      // the chain. So with et_water and tv_yellow both missing, only et_water is reported.
      id = R.id.et_water;
      ShapeEditText etWater = rootView.findViewById(id);
      if (etWater == null) {
        break missingId;
      }

      id = R.id.iv_blue_checked;
      ImageView ivBlueChecked = rootView.findViewById(id);
      if (ivBlueChecked == null) {
        break missingId;
      }

      id = R.id.iv_green_checked;
      ImageView ivGreenChecked = rootView.findViewById(id);
      if (ivGreenChecked == null) {
        break missingId;
      }

      id = R.id.iv_red_checked;
      ImageView ivRedChecked = rootView.findViewById(id);
      if (ivRedChecked == null) {
        break missingId;
      }

      id = R.id.iv_white_checked;
      ImageView ivWhiteChecked = rootView.findViewById(id);
      if (ivWhiteChecked == null) {
        break missingId;
      }

      id = R.id.iv_yellow_checked;
      ImageView ivYellowChecked = rootView.findViewById(id);
      if (ivYellowChecked == null) {
        break missingId;
      }

      id = R.id.seekbar_alpha;
      AppCompatSeekBar seekbarAlpha = rootView.findViewById(id);
      if (seekbarAlpha == null) {
        break missingId;
      }

      id = R.id.seekbar_size;
      AppCompatSeekBar seekbarSize = rootView.findViewById(id);
      if (seekbarSize == null) {
        break missingId;
      }

      // ShapeTextView and TextView lookups are interleaved, and each local's declared type decides
      // the cast. Swapping a widget class in the layout means changing the field, the constructor
      // parameter and this local together.
      id = R.id.tv_blue;
      ShapeTextView tvBlue = rootView.findViewById(id);
      if (tvBlue == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_default;
      ShapeTextView tvDefault = rootView.findViewById(id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_green;
      ShapeTextView tvGreen = rootView.findViewById(id);
      if (tvGreen == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_percent_alpha;
      TextView tvPercentAlpha = rootView.findViewById(id);
      if (tvPercentAlpha == null) {
        break missingId;
      }

      id = R.id.tv_red;
      ShapeTextView tvRed = rootView.findViewById(id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_alpha;
      TextView tvSubtitleAlpha = rootView.findViewById(id);
      if (tvSubtitleAlpha == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_color;
      TextView tvSubtitleColor = rootView.findViewById(id);
      if (tvSubtitleColor == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_size;
      TextView tvSubtitleSize = rootView.findViewById(id);
      if (tvSubtitleSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_white;
      ShapeTextView tvWhite = rootView.findViewById(id);
      if (tvWhite == null) {
        break missingId;
      }

      id = R.id.tv_yellow;
      ShapeTextView tvYellow = rootView.findViewById(id);
      if (tvYellow == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups return non-null. The root cast needs a
      // FrameLayout at the top of dialog_add_water, or it throws ClassCastException.
      return new DialogAddWaterBinding((FrameLayout) rootView, etWater, ivBlueChecked,
          ivGreenChecked, ivRedChecked, ivWhiteChecked, ivYellowChecked, seekbarAlpha, seekbarSize,
          tvBlue, tvCancel, tvConfirm, tvDefault, tvGreen, tvPercent, tvPercentAlpha, tvRed,
          tvSubtitleAlpha, tvSubtitleColor, tvSubtitleSize, tvTitle, tvWhite, tvYellow);
    }
    // Runs only after a break, when id holds the last value assigned, which is the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
