/*
 * Builds the daily-idiom card binding over three text views and an included
 * layout_new_single_idiom, whose own binding it manages as a child. Calls about pending work are
 * passed on to that child: invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings. executeBindings only clears the card's bits and then runs the child's pending
 * bindings. The card binds no variables of its own.
 */
package com.garrilix.tool_cyllk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool_cyllk.R;

public class ToolItemDayIdiomBindingImpl extends ToolItemDayIdiomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in all; setIncludes(0, …) places the include inside slot 0, the root, and
        // stores its binding at slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"layout_new_single_idiom"},
            new int[] {4},
            new int[] {R.layout.layout_new_single_idiom});
        sViewsWithIds = new SparseIntArray();
        // Ids dgTitleTv, dgFromTv and dgContentTv fill slots 1 to 3.
        sViewsWithIds.put(R.id.dgTitleTv, 1);
        sViewsWithIds.put(R.id.dgFromTv, 2);
        sViewsWithIds.put(R.id.dgContentTv, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ToolItemDayIdiomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToolItemDayIdiomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, which the flag mapping ties to idiomLayout.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.garrilix.tool_cyllk.databinding.LayoutNewSingleIdiomBinding) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the include to this binding as its container, so its rebind requests go through
        // this binding.
        setContainedBinding(this.idiomLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child too makes the next pass redo the included layout, not just the
        // card.
        idiomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the include still counts, so anyone waiting on the card also waits
        // for the child.
        if (idiomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include's LiveData observations follow the same owner as the card.
        idiomLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child's bindings run inside this pass, after the card's bits are cleared.
        executeBindingsOn(idiomLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): idiomLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
