/*
 * Wraps the inflated permission tip dialog layout and holds typed references to its root, its
 * background layout and four text views. Callers either go through inflate, which builds the tree
 * and hands it to bind, or pass an already inflated tree straight to bind. Bind looks each view up
 * by id once, so later access to these fields needs no further searches of the tree.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class DialogTrainInquiryPermissionTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clBackground;

  /**
   * Same object as rootView: bind passes the root for both arguments, and no separate id is looked
   * up for it.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final ShapeTextView tvContent;

  @NonNull
  public final ShapeTextView tvRefuse;

  @NonNull
  public final ShapeTextView tvTitle;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view.
   */
  private DialogTrainInquiryPermissionTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clBackground, @NonNull ConstraintLayout contentLayout,
      @NonNull ShapeTextView tvConfirm, @NonNull ShapeTextView tvContent,
      @NonNull ShapeTextView tvRefuse, @NonNull ShapeTextView tvTitle) {
    this.rootView = rootView;
    this.clBackground = clBackground;
    this.contentLayout = contentLayout;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvRefuse = tvRefuse;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrainInquiryPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container and
    // nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainInquiryPermissionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params generated from it, but attaching is
    // always false here; the root is added by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_train_inquiry_permission_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainInquiryPermissionTipBinding bind(@NonNull View rootView) {
    // On the first missing view, "id" holds its resource id for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw after it, so reaching the
    // return means every view was found.
    missingId: {
      id = R.id.cl_background;
      ShapeConstraintLayout clBackground = (ShapeConstraintLayout) rootView.findViewById(id);
      if (clBackground == null) {
        break missingId;
      }

      // This cast runs only after cl_background is found, so a missing cl_background is reported
      // as a NullPointerException even when the root is not a ConstraintLayout.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = (ShapeTextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ShapeTextView tvContent = (ShapeTextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      ShapeTextView tvRefuse = (ShapeTextView) rootView.findViewById(id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ShapeTextView tvTitle = (ShapeTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogTrainInquiryPermissionTipBinding(constraintLayout, clBackground,
          constraintLayout, tvConfirm, tvContent, tvRefuse, tvTitle);
    }
    // Example: if cl_background, tv_confirm and tv_content are found but tv_refuse is not, id
    // still holds R.id.tv_refuse, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
