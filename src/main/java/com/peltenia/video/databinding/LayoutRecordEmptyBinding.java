/*
 * Binds the record-empty layout by inflating it and pairing the root with its image and text
 * children. inflate builds the view tree and passes the root to bind. bind finds both children by
 * id and returns an immutable holder. If a child is missing, bind throws a NullPointerException
 * that names the first id it could not find.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class LayoutRecordEmptyBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, and it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivRecordEmpty;

  @NonNull
  public final TextView tvEmptyDesc;

  private LayoutRecordEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivRecordEmpty,
      @NonNull TextView tvEmptyDesc) {
    this.rootView = rootView;
    this.container = container;
    this.ivRecordEmpty = ivRecordEmpty;
    this.tvEmptyDesc = tvEmptyDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params until a caller adds it
   * somewhere.
   */
  @NonNull
  public static LayoutRecordEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent.
    // The parent still supplies layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_record_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout before any lookup, so a root of another type fails with
   * ClassCastException first. That one object fills both rootView and container.
   */
  @NonNull
  public static LayoutRecordEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // Each lookup searches the whole subtree under rootView. id is reassigned before each
      // lookup, so it always holds the id just tried.
      id = R.id.iv_record_empty;
      ImageView ivRecordEmpty = rootView.findViewById(id);
      if (ivRecordEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_desc;
      TextView tvEmptyDesc = rootView.findViewById(id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views.
      return new LayoutRecordEmptyBinding((ConstraintLayout) rootView, container, ivRecordEmpty,
          tvEmptyDesc);
    }
    // The message is the decoded prefix joined with the failing id's resource name. For example, a
    // missing tv_empty_desc is reported by its name in package:type/entry form.
    String missingId = StringDecoder.decode("", "");
    throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
  }
}
