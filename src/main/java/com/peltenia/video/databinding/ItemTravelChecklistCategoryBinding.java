/*
 * Holds typed references to the root layout, the ratio image and the name text of the
 * item_travel_checklist_category layout, with static ways to inflate or bind it through the data
 * binding library. Each convenience overload adds DataBindingUtil's default component and forwards
 * to a form that takes an explicit component. The forms that take a component pass this layout id
 * to ViewDataBinding, which returns the concrete binding, such as the Impl class, that sets these
 * final fields.
 */
package com.peltenia.video.databinding;

import amva.vltn.hcgtlttx.ui.widget.RatioImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.tjxrrj.hcgtlttx.R;

public abstract class ItemTravelChecklistCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RatioImageView imageView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ShapeConstraintLayout rootLayout;

  protected ItemTravelChecklistCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeConstraintLayout rootLayout, RatioImageView imageView,
      TextView nameView) {
    // The local field count is the number of observable fields the base class tracks; the Impl
    // subclass uses zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.nameView = nameView;
  }

  @Deprecated
  public static ItemTravelChecklistCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view that is already inflated, using this layout id, and casts
    // the result.
    return (ItemTravelChecklistCategoryBinding)bind(component, view, R.layout.item_travel_checklist_category);
  }

  @Deprecated
  @NonNull
  public static ItemTravelChecklistCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only lends its layout parameters to the new view.
    return (ItemTravelChecklistCategoryBinding)ViewDataBinding.<ItemTravelChecklistCategoryBinding>inflateInternal(inflater, R.layout.item_travel_checklist_category, root, attachToRoot, component);
  }

  public static ItemTravelChecklistCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTravelChecklistCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the new view has no layout parameters from a container.
    return (ItemTravelChecklistCategoryBinding)ViewDataBinding.<ItemTravelChecklistCategoryBinding>inflateInternal(inflater, R.layout.item_travel_checklist_category, null, false, component);
  }

  @NonNull
  public static ItemTravelChecklistCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which stays null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTravelChecklistCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the no-parent inflate, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
