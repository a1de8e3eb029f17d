/*
 * Declares the data-binding type for fragment_complaint: public final view fields, the bindable
 * suggestionShow variable and static factories. The factories go through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which return the generated subclass for
 * R.layout.fragment_complaint. That subclass fills the fields through the protected constructor
 * and implements setSuggestionShow. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import amva.vltn.hcgtlttx.ui.widget.StarBar;
import com.tjxrrj.hcgtlttx.R;

public abstract class FragmentComplaintBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final StarBar starBar;

  @NonNull
  public final TextView tvScoreDesc;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView H;

  @NonNull
  public final TextView q;

  @NonNull
  public final RecyclerView y;

  @NonNull
  public final EditText A;

  @NonNull
  public final StarBar x;

  @NonNull
  public final EditText s;

  @NonNull
  public final ImageView r;

  /**
   * Holds the last value passed to setSuggestionShow; it is null until first set and is read by
   * the subclass when bindings execute.
   */
  @Bindable
  protected Integer mSuggestionShow;

  /**
   * The view arguments are stored exactly as passed, so two parameters given the same view become
   * two fields referring to one object.
   */
  protected FragmentComplaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvTitle, StarBar starBar, TextView tvScoreDesc,
      RecyclerView rvTags, EditText etDescription, EditText etContact, TextView tvSubmit,
      TextView H, TextView q, RecyclerView y, EditText A, StarBar x, EditText s, ImageView r) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.starBar = starBar;
    this.tvScoreDesc = tvScoreDesc;
    this.rvTags = rvTags;
    this.etDescription = etDescription;
    this.etContact = etContact;
    this.tvSubmit = tvSubmit;
    this.H = H;
    this.q = q;
    this.y = y;
    this.A = A;
    this.x = x;
    this.s = s;
    this.r = r;
  }

  /**
   * Callers should use this setter rather than writing mSuggestionShow directly, because the
   * implementation marks the value dirty and requests a rebind.
   */
  public abstract void setSuggestionShow(@Nullable Integer suggestionShow);

  @Nullable
  public Integer getSuggestionShow() {
    return mSuggestionShow;
  }

  @NonNull
  public static FragmentComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Passes no parent, so the root stays unattached; inflateInternal's generic return supplies
    // the cast to FragmentComplaintBinding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_complaint, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_complaint, root, attachToRoot, _bindingComponent);
  }

  public static FragmentComplaintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentComplaintBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (FragmentComplaintBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_complaint);
  }
}
