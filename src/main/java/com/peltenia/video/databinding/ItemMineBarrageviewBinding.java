/*
 * Wraps the item_mine_barrageview layout: a ConstraintLayout root with a ShapeImageView
 * (img_barrage_head) and a plain TextView (tv_barrage_content). inflate inflates the layout
 * detached, attaches it to parent when asked, and passes the root to bind. bind looks up the head
 * image and then the text, and it builds the instance through the private constructor only if both
 * lookups return a view.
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

import com.hjq.shape.view.ShapeImageView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class ItemMineBarrageviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeImageView imgBarrageHead;

  @NonNull
  public final TextView tvBarrageContent;

  private ItemMineBarrageviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeImageView imgBarrageHead, @NonNull TextView tvBarrageContent) {
    this.rootView = rootView;
    this.imgBarrageHead = imgBarrageHead;
    this.tvBarrageContent = tvBarrageContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineBarrageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineBarrageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the item root instead of parent; a non-null parent is
    // needed when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mine_barrageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineBarrageviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The head image is checked before the content text, so when both are absent the reported id
      // is img_barrage_head.
      id = R.id.img_barrage_head;
      ShapeImageView imgBarrageHead = rootView.findViewById(id);
      if (imgBarrageHead == null) {
        break missingId;
      }

      id = R.id.tv_barrage_content;
      TextView tvBarrageContent = rootView.findViewById(id);
      if (tvBarrageContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemMineBarrageviewBinding((ConstraintLayout) rootView, imgBarrageHead,
          tvBarrageContent);
    }
    // After a break, id holds the id that returned null, and its resource name is appended to the
    // decoder's result.
    String missingId = StringDecoder.decode("", "");
    missingId = missingId.concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
