/*
 * Concrete binding for the one-idiom layout that only locates views. The constructor finds the
 * eight text views by id through mapBindings, passes them to the parent and marks the binding
 * dirty. The layout has no variables, so executeBindings has nothing to push into the views and
 * only clears the dirty flag. Text therefore has to be set by callers through the public fields.
 */
package com.garrilix.tool_cyllk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool_cyllk.R;

public class LayoutNewOneIdiomBindingImpl extends LayoutNewOneIdiomBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // None of these views carries a binding tag, so each one is located by id; slot 0 is kept
        // for the root.
        sViewsWithIds.put(R.id.tv_idiom_first_word, 1);
        sViewsWithIds.put(R.id.tv_idiom_first_pinyin, 2);
        sViewsWithIds.put(R.id.tv_idiom_second_word, 3);
        sViewsWithIds.put(R.id.tv_idiom_second_pinyin, 4);
        sViewsWithIds.put(R.id.tv_idiom_third_word, 5);
        sViewsWithIds.put(R.id.tv_idiom_third_pinyin, 6);
        sViewsWithIds.put(R.id.tv_idiom_four_word, 7);
        sViewsWithIds.put(R.id.tv_idiom_four_pinyin, 8);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1;

    public LayoutNewOneIdiomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LayoutNewOneIdiomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameters: 2 then 1 for the first pinyin and
        // word, 8 and 7 for the fourth, 4 and 3 for the second, 6 and 5 for the third.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and stands for a full rebind.
                mDirtyFlags = 1;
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
            // Nothing is stored, and true comes back for every variable id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; afterwards hasPendingBindings reports false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
