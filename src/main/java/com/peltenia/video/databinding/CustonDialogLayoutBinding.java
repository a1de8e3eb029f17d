/*
 * Holds typed references to the views of the custon_dialog_layout layout, whose root is a
 * FrameLayout. Either inflate overload builds the tree from the resource and passes its root to
 * bind. bind finds seven views by id in a fixed order and stores them in a new instance only when
 * all are present. The first missing id stops binding with a NullPointerException naming that
 * resource, so callers get a complete binding or none.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class CustonDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  /**
   * Typed as plain View rather than TextView, so bind accepts any widget class under
   * R.id.middle_horizontal_line, and the same holds for middleVerticalLine.
   */
  @NonNull
  public final View middleHorizontalLine;

  @NonNull
  public final View middleVerticalLine;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private CustonDialogLayoutBinding(@NonNull FrameLayout root, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull View middleHorizontalLine,
      @NonNull View middleVerticalLine, @NonNull TextView tvContent, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.middleHorizontalLine = middleHorizontalLine;
    this.middleVerticalLine = middleVerticalLine;
    this.tvContent = tvContent;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CustonDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustonDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for its layout parameters; calling with attachToParent true and a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.custon_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustonDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, the failure path below names the view
      // that was not found. For example, if btn_ok is absent, id holds R.id.btn_ok and the message
      // ends with its full resource name.
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.middle_horizontal_line;
      View middleHorizontalLine = rootView.findViewById(id);
      if (middleHorizontalLine == null) {
        break missingId;
      }

      id = R.id.middle_vertical_line;
      View middleVerticalLine = rootView.findViewById(id);
      if (middleVerticalLine == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the top of the tree to be a FrameLayout; any other root type throws
      // ClassCastException even when all seven views were found.
      return new CustonDialogLayoutBinding((FrameLayout) rootView, btnCancel, btnOk,
          middleHorizontalLine, middleVerticalLine, tvContent, tvSubtitle, tvTitle);
    }
    // getResourceName gives the full package:type/entry form of the id, which is appended to the
    // decoded prefix to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
