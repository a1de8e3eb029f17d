/*
 * Abstract data-binding base for fragment_main that exposes no view fields, only the root the
 * superclass keeps. Its inflate and bind overloads hand the layout id to ViewDataBinding. The
 * short forms supply DataBindingUtil's default component first.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tjxrrj.hcgtlttx.R;

public abstract class FragmentMainBinding extends ViewDataBinding {
  /**
   * Forwards straight to ViewDataBinding. No views are captured here.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates detached, with no parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // attachToRoot true with a null root ignores the attach flag and returns the inflated tree
    // unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, _bindingComponent);
  }

  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Casts the mapper's result for fragment_main to this abstract type.
    return (FragmentMainBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_main);
  }
}
