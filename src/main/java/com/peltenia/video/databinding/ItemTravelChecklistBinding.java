/*
 * Holds typed references to the check box, delete icon, name text and root layout of the
 * item_travel_checklist layout, and offers static ways to inflate or bind that layout through the
 * data binding library. The overloads without a component argument fetch DataBindingUtil's default
 * component and pass it to the overloads that take one. Those overloads hand the layout id to
 * ViewDataBinding, which builds the concrete binding, such as the Impl class, that fills these
 * fields.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.tjxrrj.hcgtlttx.R;

public abstract class ItemTravelChecklistBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView deleteView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ShapeConstraintLayout rootLayout;

  protected ItemTravelChecklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ShapeConstraintLayout rootLayout, ImageView deleteView, TextView nameView) {
    // The local field count tells the base class how many observable fields this binding watches;
    // the Impl subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.rootLayout = rootLayout;
    this.deleteView = deleteView;
    this.nameView = nameView;
  }

  @Deprecated
  public static ItemTravelChecklistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated, going through the library lookup keyed by this layout
    // id, and casts the result to this type.
    return (ItemTravelChecklistBinding)bind(component, view, R.layout.item_travel_checklist);
  }

  @Deprecated
  @NonNull
  public static ItemTravelChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout parameters for
    // the inflated view.
    return (ItemTravelChecklistBinding)ViewDataBinding.<ItemTravelChecklistBinding>inflateInternal(inflater, R.layout.item_travel_checklist, root, attachToRoot, component);
  }

  public static ItemTravelChecklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTravelChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root gets no layout parameters until a container
    // adds it.
    return (ItemTravelChecklistBinding)ViewDataBinding.<ItemTravelChecklistBinding>inflateInternal(inflater, R.layout.item_travel_checklist, null, false, component);
  }

  @NonNull
  public static ItemTravelChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but uses the default component, which may be null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTravelChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates through the two-argument inflate, so the view is neither attached nor given parent
    // layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
