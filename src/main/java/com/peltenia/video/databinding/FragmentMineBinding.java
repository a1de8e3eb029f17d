/*
 * Abstract data-binding base for fragment_mine holding sixteen final view references: two
 * ImageViews, five TextViews and nine LinearLayouts, each set once by the constructor. A concrete
 * subclass supplies the views in parameter order. The inflate and bind overloads pass the layout
 * id to ViewDataBinding. The shorter forms use DataBindingUtil's default component.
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

import com.tjxrrj.hcgtlttx.R;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView A;

  @NonNull
  public final TextView J;

  @NonNull
  public final TextView K;

  @NonNull
  public final TextView q;

  @NonNull
  public final TextView M;

  @NonNull
  public final ImageView C;

  @NonNull
  public final LinearLayout s;

  @NonNull
  public final LinearLayout H;

  @NonNull
  public final LinearLayout G;

  @NonNull
  public final LinearLayout v;

  @NonNull
  public final LinearLayout u;

  @NonNull
  public final LinearLayout y;

  @NonNull
  public final LinearLayout w;

  @NonNull
  public final LinearLayout t;

  @NonNull
  public final LinearLayout x;

  @NonNull
  public final TextView r;

  /**
   * Parameter order, not field names, decides which view lands in which field. A subclass must
   * pass views in exactly this order and with these types.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView A, TextView J, TextView K, TextView q, TextView M, ImageView C, LinearLayout s,
      LinearLayout H, LinearLayout G, LinearLayout v, LinearLayout u, LinearLayout y,
      LinearLayout w, LinearLayout t, LinearLayout x, TextView r) {
    // Each field is assigned once, after super returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.A = A;
    this.J = J;
    this.K = K;
    this.q = q;
    this.M = M;
    this.C = C;
    this.s = s;
    this.H = H;
    this.G = G;
    this.v = v;
    this.u = u;
    this.y = y;
    this.w = w;
    this.t = t;
    this.x = x;
    this.r = r;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With no parent, the root is inflated detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Delegates inflation of fragment_mine to ViewDataBinding with the caller's component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, _bindingComponent);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Casts the mapper's binding for fragment_mine to this abstract type.
    return (FragmentMineBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_mine);
  }
}
