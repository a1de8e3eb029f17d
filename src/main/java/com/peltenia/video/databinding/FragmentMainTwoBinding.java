/*
 * Abstract data-binding base for fragment_main_two holding one non-null FrameLayout,
 * splashContainer, set by the subclass constructor. The inflate and bind overloads delegate to
 * ViewDataBinding with the layout id. The shorter ones supply DataBindingUtil's default component.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tjxrrj.hcgtlttx.R;

public abstract class FragmentMainTwoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout splashContainer;

  /**
   * splashContainer is assigned right after super returns, before any subclass constructor code
   * runs.
   */
  protected FragmentMainTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout splashContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashContainer = splashContainer;
  }

  @NonNull
  public static FragmentMainTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Returned detached, since no parent is given.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_two, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentMainTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // The parent supplies layout params for the root. The root is attached to it only when
    // attachToRoot is true and the parent is non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_two, root, attachToRoot, _bindingComponent);
  }

  public static FragmentMainTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainTwoBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Returns the mapper's binding for this layout id, cast to this type.
    return (FragmentMainTwoBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_main_two);
  }
}
