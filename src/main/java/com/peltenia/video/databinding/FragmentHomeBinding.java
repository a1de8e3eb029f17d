/*
 * Abstract data-binding base for the fragment_home layout. It holds eleven final, non-null view
 * references, set once by the constructor, which a concrete subclass calls with views it has
 * already collected. The static inflate and bind overloads never build views themselves. They pass
 * the layout id and a binding component to ViewDataBinding. The shorter forms fill in
 * DataBindingUtil's default component before delegating to the deprecated overloads that take one
 * explicitly.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tjxrrj.hcgtlttx.R;
import com.zhpan.bannerview.BannerViewPager;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager homeBanner;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView vipPromoBg;

  @NonNull
  public final ImageView vipPromoIcon;

  @NonNull
  public final TextView vipPromoTitle;

  @NonNull
  public final TextView vipPromoDesc;

  @NonNull
  public final RecyclerView rvFunction;

  @NonNull
  public final FrameLayout flRecord;

  @NonNull
  public final FrameLayout flVip;

  @NonNull
  public final FrameLayout flCamera;

  @NonNull
  public final FrameLayout flMine;

  /**
   * Views arrive in the order the concrete subclass casts them. Parameter position, not name,
   * decides which field each view fills. _localFieldCount goes to ViewDataBinding as the number of
   * observed fields it tracks.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager homeBanner, ImageView ivTop, ImageView vipPromoBg, ImageView vipPromoIcon,
      TextView vipPromoTitle, TextView vipPromoDesc, RecyclerView rvFunction, FrameLayout flRecord,
      FrameLayout flVip, FrameLayout flCamera, FrameLayout flMine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeBanner = homeBanner;
    this.ivTop = ivTop;
    this.vipPromoBg = vipPromoBg;
    this.vipPromoIcon = vipPromoIcon;
    this.vipPromoTitle = vipPromoTitle;
    this.vipPromoDesc = vipPromoDesc;
    this.rvFunction = rvFunction;
    this.flRecord = flRecord;
    this.flVip = flVip;
    this.flCamera = flCamera;
    this.flMine = flMine;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With a null parent and no attach, the root is returned detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // inflateInternal inflates through DataBindingUtil, which picks the concrete binding
    // registered for this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, _bindingComponent);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Returns the object DataBindingUtil's mapper creates for this layout id, cast to the abstract
    // type.
    return (FragmentHomeBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_home);
  }
}
