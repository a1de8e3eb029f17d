/*
 * Concrete binding for the home layout. A static table pairs eleven view ids with slots 1–11, and
 * mapBindings fills a twelve-slot array from the root. The private constructor casts the slots in
 * order into the superclass's view fields, while the root LinearLayout is kept apart with its tag
 * cleared. Change tracking is one flag word guarded by the object's lock. invalidateAll sets it
 * and asks for a rebind, and hasPendingBindings reports it. executeBindings sets no view property
 * and only resets the flag to zero.
 */
package com.peltenia.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tjxrrj.hcgtlttx.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must follow the superclass constructor's parameter order. homeBanner at 1
        // is its first view argument and flMine at 11 its last.
        sViewsWithIds.put(R.id.homeBanner, 1);
        sViewsWithIds.put(R.id.ivTop, 2);
        sViewsWithIds.put(R.id.vipPromoBg, 3);
        sViewsWithIds.put(R.id.vipPromoIcon, 4);
        sViewsWithIds.put(R.id.vipPromoTitle, 5);
        sViewsWithIds.put(R.id.vipPromoDesc, 6);
        sViewsWithIds.put(R.id.rvFunction, 7);
        sViewsWithIds.put(R.id.flRecord, 8);
        sViewsWithIds.put(R.id.flVip, 9);
        sViewsWithIds.put(R.id.flCamera, 10);
        sViewsWithIds.put(R.id.flMine, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0–11, and 11 is the highest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zhpan.bannerview.BannerViewPager) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) root; // the root carries the tag the mapper compares, not a layout index
        // The root's tag is cleared once mapBindings has used it. setRootTag then tags the root
        // with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 replaces whatever was pending. With only one flag bit in use, this
                // is the same as setting that bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag is checked. sIncludes is null, so there are no included
            // child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
            // No view property is set. The pass only marks the binding clean, so
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
