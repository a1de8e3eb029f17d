/*
 * Declares the data-binding base for the travel checklist detail layout, holding its header image,
 * container, list, two buttons and two text views as public fields. The abstract class only stores
 * what its constructor receives, and the instance itself is created inside ViewDataBinding. Every
 * inflate overload reaches ViewDataBinding.inflateInternal with this layout, and both bind
 * overloads go through ViewDataBinding.bind; overloads without a component argument supply
 * DataBindingUtil's default one.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

public abstract class ActivityTravelChecklistDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ShapeTextView leftButton;

  @NonNull
  public final ShapeTextView rightButton;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  protected ActivityTravelChecklistDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView headerImage, LinearLayout container, RecyclerView listView,
      ShapeTextView leftButton, ShapeTextView rightButton, TextView primaryText,
      TextView secondaryText) {
    // Passes the binding component, root view and local field count to ViewDataBinding before the
    // view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImage = headerImage;
    this.container = container;
    this.listView = listView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @NonNull
  public static ActivityTravelChecklistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTravelChecklistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_travel_checklist_detail, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityTravelChecklistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTravelChecklistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Unlike the no-parent overload, parent and attachToRoot are passed through, so
    // ViewDataBinding decides both layout params and attachment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_travel_checklist_detail, root, attachToRoot, _bindingComponent);
  }

  public static ActivityTravelChecklistDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTravelChecklistDetailBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // ViewDataBinding.bind resolves the binding for this layout id and view, and the result is
    // cast to this class.
    return (ActivityTravelChecklistDetailBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_travel_checklist_detail);
  }
}
