/*
 * Concrete binding for a layout with a LinearLayout root. A static table gives sixteen view ids
 * slots 1–16, and mapBindings fills a seventeen-slot array. The private constructor casts each
 * slot to the type that the superclass parameter in the same position expects. The root is stored
 * separately with its tag cleared. Rebind state is one flag word guarded by the object's lock, set
 * by invalidateAll and cleared by executeBindings, which sets no view property.
 */
package com.peltenia.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tjxrrj.hcgtlttx.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order is the superclass parameter order. ivHead at 1 reaches the first view
        // parameter, A, and tvLogout at 16 reaches the last, r. Reordering entries without
        // reordering the constructor casts would put views in the wrong fields or fail a cast.
        sViewsWithIds.put(R.id.ivHead, 1);
        sViewsWithIds.put(R.id.tvNickname, 2);
        sViewsWithIds.put(R.id.tvUserId, 3);
        sViewsWithIds.put(R.id.tvLogin, 4);
        sViewsWithIds.put(R.id.tvVipExpire, 5);
        sViewsWithIds.put(R.id.ivOpenVip, 6);
        sViewsWithIds.put(R.id.llVipInfo, 7);
        sViewsWithIds.put(R.id.llVipBadge, 8);
        sViewsWithIds.put(R.id.llCustomerService, 9);
        sViewsWithIds.put(R.id.itemPersonalRecommend, 10);
        sViewsWithIds.put(R.id.itemComplaint, 11);
        sViewsWithIds.put(R.id.itemUserAgreement, 12);
        sViewsWithIds.put(R.id.itemPrivacy, 13);
        sViewsWithIds.put(R.id.itemAbout, 14);
        sViewsWithIds.put(R.id.itemUnregister, 15);
        sViewsWithIds.put(R.id.tvLogout, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots cover indices 0–16, and 16 is the highest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class at that slot. A mismatch throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) root; // the root carries the tag the mapper compares, not a layout index
        // Clearing the tag after mapping leaves the root free for setRootTag, which links it to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flags become 0x1, so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // The local field count is 0, so there is nothing to observe and no change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
