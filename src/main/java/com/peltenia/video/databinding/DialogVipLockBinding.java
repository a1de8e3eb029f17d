/*
 * Binds the views of the VIP lock dialog layout to public fields, with a FrameLayout as the root.
 * inflate always inflates detached, then adds the root to the parent when asked and hands it to
 * bind. bind resolves the six child views by id, one after another, and stops at the first null.
 * It throws a NullPointerException carrying that view's resource name, so a binding is never built
 * with a missing view.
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
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

/**
 * Only bind constructs instances, and then only after every lookup has succeeded.
 */
public final class DialogVipLockBinding implements ViewBinding {
  /**
   * Returned by getRoot; the constructor takes it from the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeImageView ivVipMark;

  @NonNull
  public final ShapeTextView tvNow;

  @NonNull
  public final TextView tvUnlockAll;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView tvVip;

  /**
   * Stores the root and the six views exactly as bind found them.
   */
  private DialogVipLockBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ShapeImageView ivVipMark, @NonNull ShapeTextView tvNow,
      @NonNull TextView tvUnlockAll, @NonNull TextView tvUpgrade, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivVipMark = ivVipMark;
    this.tvNow = tvNow;
    this.tvUnlockAll = tvUnlockAll;
    this.tvUpgrade = tvUpgrade;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipLockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout params are not taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root. Attaching is done separately and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_vip_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipLockBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first view that was not found.
    int id;
    missingId: {
      // id always holds the view currently being searched, so a break reports that view.
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_vip_mark;
      ShapeImageView ivVipMark = rootView.findViewById(id);
      if (ivVipMark == null) {
        break missingId;
      }

      id = R.id.tv_now;
      ShapeTextView tvNow = rootView.findViewById(id);
      if (tvNow == null) {
        break missingId;
      }

      id = R.id.tv_unlock_all;
      TextView tvUnlockAll = rootView.findViewById(id);
      if (tvUnlockAll == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = rootView.findViewById(id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; another root type throws
      // ClassCastException here.
      return new DialogVipLockBinding((FrameLayout) rootView, ivClose, ivVipMark, tvNow,
          tvUnlockAll, tvUpgrade, tvVip);
    }
    // Runs only after a break, and turns the failing id into its package:type/name resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
