/*
 * Implements the complaint binding. The constructor maps the inflated tree into a ten-slot array,
 * stores the slots in the typed fields and schedules a first binding pass. Calls share the state
 * in mDirtyFlags, guarded by synchronizing on this: the setter and invalidateAll set bits, and
 * executeBindings takes and clears them, then shows or hides mboundView1 according to
 * suggestionShow.
 */
package com.peltenia.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltenia.video.BR;
import com.tjxrrj.hcgtlttx.R;

public class FragmentComplaintBindingImpl extends FragmentComplaintBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child id to its slot in the bindings array; slot 1 has no entry, so
        // mapBindings finds that container by its binding tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.starBar, 4);
        sViewsWithIds.put(R.id.tvScoreDesc, 5);
        sViewsWithIds.put(R.id.rvTags, 6);
        sViewsWithIds.put(R.id.etDescription, 7);
        sViewsWithIds.put(R.id.etContact, 8);
        sViewsWithIds.put(R.id.tvSubmit, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentComplaintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates ten slots: 0 for the root, 1 for the container without an id entry, and 2 to 9
        // for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentComplaintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each of slots 2 to 9 is passed twice, in the superclass's parameter order. For example,
        // bindings[5] arrives as both the fourth and the ninth view argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (amva.vltn.hcgtlttx.ui.widget.StarBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (amva.vltn.hcgtlttx.ui.widget.StarBar) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) root; // the root carries the tag the mapper compares, not a layout index
        // The tags only served to locate views during mapping, so they are cleared once the
        // references are held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings applies visibility even if
        // setSuggestionShow is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only suggestionShow is recognised, and any other id returns false. A value that is not
        // an Integer throws ClassCastException at the cast.
        if (BR.suggestionShow == variableId) {
            setSuggestionShow((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSuggestionShow(@Nullable Integer SuggestionShow) {
        // The field is written before the dirty bit is set, so the pass scheduled by requestRebind
        // reads the new value.
        this.mSuggestionShow = SuggestionShow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.suggestionShow);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer suggestionShow = mSuggestionShow;
        int suggestionShowVisibility = View.VISIBLE;
        if ((dirtyFlags & 0x3L) != 0) {
            // the suggestion form is hidden only when the service-centre config turns it off (0)
            suggestionShowVisibility = suggestionShow != null && safeUnbox(suggestionShow) == 0 ? View.GONE : View.VISIBLE;
            // Example: suggestionShow 0 gives GONE, while null or 3 gives VISIBLE, because null is
            // tested before unboxing.
            this.mboundView1.setVisibility(suggestionShowVisibility);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
