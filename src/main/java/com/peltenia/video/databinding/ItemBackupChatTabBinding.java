/*
 * Binds the item_backup_chat_tab layout: a ConstraintLayout root, exposed both through getRoot and
 * as rootLayout, with a count ShapeTextView, a title TextView and a divider view. inflate inflates
 * the layout and passes the root to bind. bind checks the three child ids in order and either
 * builds the binding or throws, naming the first missing id.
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

import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class ItemBackupChatTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeTextView tvCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so a view of any class with id view_divider satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private ItemBackupChatTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ShapeTextView tvCount,
      @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackupChatTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackupChatTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_backup_chat_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackupChatTabBinding bind(@NonNull View rootView) {
    // Records the id under lookup. After a break, for example when tv_title is absent, it equals
    // R.id.tv_title and the thrown message ends with that id's resource name.
    int id;
    missingId: {
      // Taken from the argument rather than looked up, so the root needs no id of its own.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_count;
      ShapeTextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Built only after all three children were found.
      return new ItemBackupChatTabBinding((ConstraintLayout) rootView, rootLayout, tvCount, tvTitle,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
