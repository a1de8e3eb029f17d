/*
 * Binds the dialog_backup_loading layout. inflate builds the ConstraintLayout tree, and bind
 * collects the root, a PAGView from the libpag library, a ShapeConstraintLayout and a TextView.
 * The root is taken directly as rootLayout. The three children are looked up in order, and the
 * first missing one is reported through a NullPointerException carrying its resource name.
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
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

import org.libpag.PAGView;

public final class DialogBackupLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Declared as PAGView, so the layout must place that class under R.id.pag_view; bind only finds
   * and stores it and does not start or configure it.
   */
  @NonNull
  public final PAGView pagView;

  @NonNull
  public final ShapeConstraintLayout rlContent;

  @NonNull
  public final TextView tvDesc;

  private DialogBackupLoadingBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootLayout, @NonNull PAGView pagView,
      @NonNull ShapeConstraintLayout rlContent, @NonNull TextView tvDesc) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.pagView = pagView;
    this.rlContent = rlContent;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBackupLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackupLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives only layout parameters here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_backup_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackupLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root is cast rather than looked up, so rootLayout and root always point to the same
      // ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Lookup order is pag_view, rl_content, tv_desc; if both pag_view and tv_desc are absent,
      // only pag_view is named in the exception.
      id = R.id.pag_view;
      PAGView pagView = rootView.findViewById(id);
      if (pagView == null) {
        break missingId;
      }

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

      return new DialogBackupLoadingBinding((ConstraintLayout) rootView, rootLayout, pagView,
          rlContent, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
