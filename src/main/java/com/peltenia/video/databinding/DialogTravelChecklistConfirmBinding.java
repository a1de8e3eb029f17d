/*
 * Declares the data-binding base type for the checklist confirm dialog, exposing its title,
 * message, divider, and two action views as fields. The static inflate and bind methods fill in
 * DataBindingUtil's default component when none is given. They then defer to ViewDataBinding with
 * the dialog_travel_checklist_confirm layout id. The protected constructor receives view
 * references from the concrete subclass and passes the component, root, and field count to the
 * superclass.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.tjxrrj.hcgtlttx.R;

public abstract class DialogTravelChecklistConfirmBinding extends ViewDataBinding {
  @NonNull
  public final ShapeConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  /**
   * View references are assigned in parameter order; the subclass decides which mapped view fills
   * each one.
   */
  protected DialogTravelChecklistConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeConstraintLayout clContent, ConstraintLayout rootLayout,
      TextView tvCancel, TextView tvConfirm, TextView tvMessage, TextView tvTitle,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.rootLayout = rootLayout;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static DialogTravelChecklistConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTravelChecklistConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the two-argument overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTravelChecklistConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the binding class registered for this layout; the cast relies on
    // that class extending this one.
    return (DialogTravelChecklistConfirmBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_travel_checklist_confirm, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogTravelChecklistConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with false attach returns the root detached.
    return (DialogTravelChecklistConfirmBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_travel_checklist_confirm, null, false, component);
  }

  public static DialogTravelChecklistConfirmBinding bind(@NonNull View view) {
    // view must be the root of this layout for the registered binding to be created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTravelChecklistConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binding is chosen by layout id; the result is cast to this base type.
    return (DialogTravelChecklistConfirmBinding)bind(component, view, R.layout.dialog_travel_checklist_confirm);
  }
}
