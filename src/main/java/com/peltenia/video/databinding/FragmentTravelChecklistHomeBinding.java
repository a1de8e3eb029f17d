/*
 * Binds the travel checklist home layout, exposing its back button as an ImageView and its
 * category list as a RecyclerView. Every inflate and bind overload ends in the data binding
 * library's inflateInternal or bind, called with this layout's resource id, and the library picks
 * the concrete binding class from that id. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tjxrrj.hcgtlttx.R;

public abstract class FragmentTravelChecklistHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvCategories;

  /**
   * Called by the concrete binding with views already found in the inflated tree. The local field
   * count tells the base class how many observable fields it tracks.
   */
  protected FragmentTravelChecklistHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, RecyclerView rvCategories) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvCategories = rvCategories;
  }

  @NonNull
  public static FragmentTravelChecklistHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTravelChecklistHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates without a parent and never attaches, so layout parameters that a parent would
    // supply are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_travel_checklist_home, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentTravelChecklistHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTravelChecklistHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_travel_checklist_home, root, attachToRoot, _bindingComponent);
  }

  public static FragmentTravelChecklistHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTravelChecklistHomeBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast throws ClassCastException if the binding that the library returns for this layout
    // id is not of this type.
    return (FragmentTravelChecklistHomeBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_travel_checklist_home);
  }
}
