/*
 * Abstract data-binding class for activity_main that exposes the floatButton image view. Every
 * inflate and bind overload passes the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, and the library creates the concrete instance; ActivityMainBindingImpl in
 * this package extends this class. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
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

import com.tjxrrj.hcgtlttx.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView floatButton;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the float button arrives
   * already resolved by the subclass.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView floatButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatButton = floatButton;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component, so the result is inflated
    // without a parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // root supplies layout params and, when attachToRoot is true, is the parent the inflated view
    // is added to.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, _bindingComponent);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast holds only if the binding the library resolves for R.layout.activity_main is of
    // this type, so view must be the root of that layout.
    return (ActivityMainBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_main);
  }
}
