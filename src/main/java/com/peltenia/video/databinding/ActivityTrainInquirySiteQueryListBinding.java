/*
 * Binds the activity_train_inquiry_site_query_list layout: the bar, back image, title, and a
 * RecyclerView shown alongside an empty view and a network error view. Both inflate overloads
 * route the inflated root into bind, which looks up the six required children in order. bind
 * throws with the resource name of the first missing child, or wraps them all in a new binding
 * through the private constructor.
 */
package com.peltenia.video.databinding;

import amva.vltn.hcgtlttx.ui.widget.EmptyView;
import amva.vltn.hcgtlttx.ui.widget.NetworkErrorView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class ActivityTrainInquirySiteQueryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout barLayout;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final NetworkErrorView networkErrorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  private ActivityTrainInquirySiteQueryListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout barLayout, @NonNull EmptyView emptyView,
      @NonNull ImageView backImage, @NonNull NetworkErrorView networkErrorView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView titleText) {
    this.rootLayout = rootLayout;
    this.barLayout = barLayout;
    this.emptyView = emptyView;
    this.backImage = backImage;
    this.networkErrorView = networkErrorView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityTrainInquirySiteQueryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainInquirySiteQueryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView below attaches when asked and needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_train_inquiry_site_query_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainInquirySiteQueryListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks here with id still set to the missing view's id; only a
    // full run of six successful lookups reaches the return.
    missingId: {
      id = R.id.cl_bar;
      ConstraintLayout barLayout = rootView.findViewById(id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.empty;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.net_error;
      NetworkErrorView networkErrorView = rootView.findViewById(id);
      if (networkErrorView == null) {
        break missingId;
      }

      // The view with id rv_site is held in the field recyclerView.
      id = R.id.rv_site;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException at this point.
      return new ActivityTrainInquirySiteQueryListBinding((ConstraintLayout) rootView, barLayout,
          emptyView, backImage, networkErrorView, recyclerView, titleText);
    }
    // Example: if the layout has no net_error view, id equals R.id.net_error here, and the thrown
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
