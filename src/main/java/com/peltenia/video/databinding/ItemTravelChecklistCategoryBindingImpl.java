/*
 * Concrete binding for the checklist category item. It pulls the image and name views out of the
 * inflated tree into the parent class's fields and tracks whether a rebind is pending. Nothing is
 * bound from variables, so executing bindings only resets the flag word.
 */
package com.peltenia.video.databinding;

import amva.vltn.hcgtlttx.ui.widget.RatioImageView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.tjxrrj.hcgtlttx.R;

public class ItemTravelChecklistCategoryBindingImpl extends ItemTravelChecklistCategoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // ivIcon fills slot 1 and becomes imageView, and tvName fills slot 2 and becomes nameView;
    // slot 0 belongs to the root.
    sViewsWithIds.put(R.id.ivIcon, 1);
    sViewsWithIds.put(R.id.tvName, 2);
  }

  /**
   * Starts with every bit set so the binding counts as pending from creation.
   */
  private long mDirtyFlags = -1L;

  public ItemTravelChecklistCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 3 covers slots 0 to 2 and must grow if another id is added above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemTravelChecklistCategoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
    , (ShapeConstraintLayout) root // the root carries the tag the mapper compares, not a layout index
    , (RatioImageView) bindings[1]
    , (TextView) bindings[2]
    );
    // Removes the mapping tag from the root, and setRootTag then ties this binding to the root
    // view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Marks one dirty bit and asks the base class to schedule executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flags is the only work done, since no expressions are bound.
      mDirtyFlags = 0;
    }
  }
}
