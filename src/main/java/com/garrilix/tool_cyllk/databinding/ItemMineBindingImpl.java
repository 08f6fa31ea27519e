/*
 * Concrete binding for the item_mine row: setMineItem stores the item, sets dirty bit 0x1 and asks
 * for a rebind, and executeBindings later takes and clears the flags under the lock and copies the
 * item's text into tvText. invalidateAll uses bit 0x2 to force the same pass; setVariable is the
 * by-id route into setMineItem.
 */
package com.garrilix.tool_cyllk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool_cyllk.BR;
import com.garrilix.tool_cyllk.R;

public class ItemMineBindingImpl extends ItemMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        // Only dash_line is listed by id; tvText, which has a binding expression, comes in as
        // index 1 through its layout tag and the root as index 0, three slots in all.
        sViewsWithIds.put(R.id.dash_line, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags used for mapping are cleared once the views are held in fields.
        this.tvText.setTag(null);
        setRootTag(root);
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
        if (BR.mineItem == variableId) {
            setMineItem((com.garrilix.common.bean.ToolMineBean.MineItem) variable);
        }
        else {
            // Other ids are refused; for BR.mineItem an object of another type fails the cast with
            // ClassCastException.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMineItem(@Nullable com.garrilix.common.bean.ToolMineBean.MineItem MineItem) {
        this.mMineItem = MineItem;
        synchronized(this) {
            // Set before requestRebind so the scheduled pass finds it; notifyPropertyChanged tells
            // observers of mineItem.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mineItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing under one lock means a flag set after this point waits for the
            // next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.garrilix.common.bean.ToolMineBean.MineItem mineItem = mMineItem;
        java.lang.String mineItemText = null;

        // 0x3 covers both bits: after setMineItem the flags are 0x1, after invalidateAll 0x2, and
        // either writes the text; a null item writes null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (mineItem != null) {
                    // read mineItem.text
                    mineItemText = mineItem.getText();
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, mineItemText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mineItem
        flag 1 (0x2L): null
    flag mapping end*/
}
