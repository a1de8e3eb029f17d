/*
 * Declares the data-binding type for fragment_document with six view fields and no bindable
 * variables. Factories without a component argument fill in DataBindingUtil.getDefaultComponent()
 * and delegate to ViewDataBinding.inflateInternal or ViewDataBinding.bind. Those produce the
 * generated subclass for R.layout.fragment_document, which calls the protected constructor with
 * the mapped views.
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

import com.tjxrrj.hcgtlttx.R;

public abstract class FragmentDocumentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout selectionBar;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final ImageView hintButton;

  protected FragmentDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, LinearLayout emptyView, LinearLayout selectionBar,
      TextView countText, TextView deleteButton, ImageView hintButton) {
    // Passing _localFieldCount up lets ViewDataBinding size its tracking of observable fields
    // before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.selectionBar = selectionBar;
    this.countText = countText;
    this.deleteButton = deleteButton;
    this.hintButton = hintButton;
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_document, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here, unlike the view-binding classes, attaching is left to inflateInternal, which passes
    // attachToRoot through to the inflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_document, root, attachToRoot, _bindingComponent);
  }

  public static FragmentDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDocumentBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // ViewDataBinding.bind resolves the binding class from the layout id given here, and the cast
    // assumes the view was inflated from fragment_document.
    return (FragmentDocumentBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_document);
  }
}
