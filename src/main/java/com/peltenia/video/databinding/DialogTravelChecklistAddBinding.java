/*
 * Declares the data-binding base type for the checklist add dialog: public view fields plus static
 * factories that delegate to ViewDataBinding. The inflate overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated overloads, which call
 * inflateInternal with this dialog's layout id. bind forwards in the same way to
 * ViewDataBinding.bind. The concrete subclass for the layout supplies the view references through
 * the protected constructor.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.tjxrrj.hcgtlttx.R;

public abstract class DialogTravelChecklistAddBinding extends ViewDataBinding {
  @NonNull
  public final ShapeConstraintLayout clContent;

  @NonNull
  public final ShapeConstraintLayout clInput;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * arrive from the subclass in this order and are stored unchanged.
   */
  protected DialogTravelChecklistAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeConstraintLayout clContent, ShapeConstraintLayout clInput,
      ConstraintLayout rootLayout, EditText etName, TextView tvCancel, TextView tvConfirm,
      TextView tvTitle, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clInput = clInput;
    this.rootLayout = rootLayout;
    this.etName = etName;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static DialogTravelChecklistAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTravelChecklistAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTravelChecklistAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the binding created for this layout id is a subclass of this type.
    return (DialogTravelChecklistAddBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_travel_checklist_add, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogTravelChecklistAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the inflated root comes back detached.
    return (DialogTravelChecklistAddBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_travel_checklist_add, null, false, component);
  }

  public static DialogTravelChecklistAddBinding bind(@NonNull View view) {
    // Uses the default component; view must be the root of an inflated dialog_travel_checklist_add
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTravelChecklistAddBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create for the view.
    return (DialogTravelChecklistAddBinding)bind(component, view, R.layout.dialog_travel_checklist_add);
  }
}
