/*
 * Binds the p_date layout to a holder with one field per child. The children are two image views,
 * five text views and an UpdateProgressView. inflate creates the tree under an optional parent and
 * passes its root to bind. bind resolves eight ids in a fixed order and either builds the binding
 * or throws a NullPointerException carrying the resource name of the first id it could not
 * resolve.
 */
package com.peltenia.video.databinding;

import amva.vltn.hcgtlttx.ui.widget.UpdateProgressView;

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

public final class PDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cancelTv is an ImageView, not a TextView, so callers can set images but not text on it.
   */
  @NonNull
  public final ImageView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView updateInfoTv;

  @NonNull
  public final ImageView updateIv;

  @NonNull
  public final UpdateProgressView updatePv;

  @NonNull
  public final TextView versionTv;

  @NonNull
  public final TextView waitTv;

  private PDateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancelTv,
      @NonNull TextView confirmTv, @NonNull TextView tipsTv, @NonNull TextView updateInfoTv,
      @NonNull ImageView updateIv, @NonNull UpdateProgressView updatePv,
      @NonNull TextView versionTv, @NonNull TextView waitTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.tipsTv = tipsTv;
    this.updateInfoTv = updateInfoTv;
    this.updateIv = updateIv;
    this.updatePv = updatePv;
    this.versionTv = versionTv;
    this.waitTv = waitTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the p_date root for bind. Attaching, if asked
    // for, is done by addView below.
    View root = inflater.inflate(R.layout.p_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All eight lookups must succeed before anything is built. The root is cast to ConstraintLayout
   * only at the end, so a missing child is reported before any ClassCastException from the root.
   */
  @NonNull
  public static PDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups start with cancel_tv. If both cancel_tv and wait_tv are missing, id stays
      // cancel_tv and the exception names only that one.
      id = R.id.cancel_tv;
      ImageView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = rootView.findViewById(id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.update_info_tv;
      TextView updateInfoTv = rootView.findViewById(id);
      if (updateInfoTv == null) {
        break missingId;
      }

      id = R.id.update_iv;
      ImageView updateIv = rootView.findViewById(id);
      if (updateIv == null) {
        break missingId;
      }

      id = R.id.update_pv;
      // The result is assigned to UpdateProgressView. A view under update_pv of another class
      // throws ClassCastException here instead of breaking out of the block.
      UpdateProgressView updatePv = rootView.findViewById(id);
      if (updatePv == null) {
        break missingId;
      }

      id = R.id.version_tv;
      TextView versionTv = rootView.findViewById(id);
      if (versionTv == null) {
        break missingId;
      }

      id = R.id.wait_tv;
      TextView waitTv = rootView.findViewById(id);
      if (waitTv == null) {
        break missingId;
      }

      // Reached only after all eight views were found non-null.
      return new PDateBinding((ConstraintLayout) rootView, cancelTv, confirmTv, tipsTv, updateInfoTv,
          updateIv, updatePv, versionTv, waitTv);
    }
    // The message is the decoded prefix joined with the failing id's resource name.
    String missingId = StringDecoder.decode("", "");
    throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
  }
}
