/*
 * Binds the dialog_backup_request_manage_file_permission layout to typed fields. Both inflate
 * overloads build the ConstraintLayout tree and call bind. bind takes the root itself as
 * rootLayout, then finds rl_content, tv_desc, tv_ok, tv_reject and tv_title in that order. Binding
 * completes only if every lookup succeeds; the first absent view ends it with a
 * NullPointerException that names the missing id.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class DialogBackupRequestManageFilePermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeConstraintLayout rlContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ShapeTextView tvOk;

  /**
   * tvReject is a plain TextView while tvOk is a ShapeTextView, so changing either widget class in
   * the layout requires changing the field, the constructor parameter and the local in bind
   * together.
   */
  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every child has been found and checked for
   * null.
   */
  private DialogBackupRequestManageFilePermissionBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootLayout, @NonNull ShapeConstraintLayout rlContent,
      @NonNull TextView tvDesc, @NonNull ShapeTextView tvOk, @NonNull TextView tvReject,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.rlContent = rlContent;
    this.tvDesc = tvDesc;
    this.tvOk = tvOk;
    this.tvReject = tvReject;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBackupRequestManageFilePermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackupRequestManageFilePermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_backup_request_manage_file_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackupRequestManageFilePermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // No lookup for rootLayout: it is rootView cast, so root and rootLayout always refer to the
      // same ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rl_content;
      ShapeConstraintLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      ShapeTextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = rootView.findViewById(id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBackupRequestManageFilePermissionBinding((ConstraintLayout) rootView,
          rootLayout, rlContent, tvDesc, tvOk, tvReject, tvTitle);
    }
    // id keeps the value from the lookup that failed; getResourceName turns it into the full
    // resource name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
