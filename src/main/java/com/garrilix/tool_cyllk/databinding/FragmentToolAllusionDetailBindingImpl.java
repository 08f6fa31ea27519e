/*
 * Concrete binding for the allusion detail fragment. It wires two page variables into the included
 * default-page layout and keeps rebinding in step with both included bindings. Setters store the
 * value, set a dirty bit and request a rebind, and onFieldChange sets a bit when an include
 * reports a layoutState change. executeBindings takes and clears the bits under the lock, pushes
 * the changed variables into the default page, then executes both includes. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each pass through to the two includes as well.
 */
package com.garrilix.tool_cyllk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.common.R;
import com.garrilix.tool_cyllk.BR;

public class FragmentToolAllusionDetailBindingImpl extends FragmentToolAllusionDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 singleIdiomLayout layoutState, 0x2 defaultPageLayout layoutState, 0x4 pageState,
     * 0x8 pageData, 0x10 full rebind. The field starts with all bits set until invalidateAll
     * assigns 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        // 17 slots. Slot 0 (the root) includes the default page at slot 3, and slot 1
        // (clMain) includes the single-idiom layout at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[] {"layout_default_page"}, new int[] {3}, new int[] {R.layout.layout_default_page});
        sIncludes.setIncludes(1, new String[] {"layout_new_single_idiom"}, new int[] {2}, new int[] {com.garrilix.tool_cyllk.R.layout.layout_new_single_idiom});
        // Views referenced only by id, with nothing bound to them, take slots 4 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.fl_status_bar, 4);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.cl_title, 5);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.iv_back, 6);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.dgFromTv, 7);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.tv_source_title, 8);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.gp_source, 9);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.nsv_main, 10);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.tv_statement_title, 11);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.tv_statement_content, 12);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.gp_statement, 13);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.dgTitleTv, 14);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.dgContentTv, 15);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.gp_allusion, 16);
    }

    public FragmentToolAllusionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings locates all 17 slots in one pass over the inflated tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentToolAllusionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2, one per include. Id 0 is singleIdiomLayout and id 1 is
        // defaultPageLayout, matching onFieldChange.
        super(bindingComponent, root, 2, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[15], (com.hjq.shape.view.ShapeTextView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[14], (android.widget.FrameLayout) bindings[4], (androidx.constraintlayout.widget.Group) bindings[16], (androidx.constraintlayout.widget.Group) bindings[9], (androidx.constraintlayout.widget.Group) bindings[13], (com.garrilix.tool_cyllk.databinding.LayoutNewSingleIdiomBinding) bindings[2], (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[6], (androidx.core.widget.NestedScrollView) bindings[10], (com.hjq.shape.view.ShapeTextView) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[12], (androidx.appcompat.widget.AppCompatTextView) bindings[11]);
        // Clears the marker tags the mapping step used, on clMain and the root.
        this.clMain.setTag(null);
        // Both includes become children of this binding so they are rebound with it.
        setContainedBinding(this.singleIdiomLayout);
        setContainedBinding(this.defaultPageLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 is part of both masks tested in
                // executeBindings, so no pending variable is skipped.
                mDirtyFlags = 0x10L;
        }
        // Each include keeps its own dirty state, so each one is invalidated explicitly.
        singleIdiomLayout.invalidateAll();
        defaultPageLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked in order, after this binding's own bits.
        if (singleIdiomLayout.hasPendingBindings()) {
            return true;
        }
        if (defaultPageLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same lifecycle owner as the parent.
        singleIdiomLayout.setLifecycleOwner(lifecycleOwner);
        defaultPageLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.callback routes to setPageState and BR.pageState to setPageData. Any other id returns
        // false.
        if (BR.callback == variableId) {
            setPageState((com.garrilix.common.network.Refreshable) variable);
        }
        else if (BR.pageState == variableId) {
            setPageData((com.garrilix.common.network.NetworkResource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageState(@Nullable com.garrilix.common.network.Refreshable PageState) {
        this.mPageState = PageState;
        synchronized(this) {
            // Bit 0x4 selects the setCallback step in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setPageData(@Nullable com.garrilix.common.network.NetworkResource PageData) {
        this.mPageData = PageData;
        synchronized(this) {
            // Bit 0x8 selects the setResource step in executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.pageState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the order given to the base constructor: 0 for singleIdiomLayout
        // and 1 for defaultPageLayout. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSingleIdiomLayout((com.garrilix.tool_cyllk.databinding.LayoutNewSingleIdiomBinding) object, fieldId);
            case 1 :
                return onChangeDefaultPageLayout((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSingleIdiomLayout(com.garrilix.tool_cyllk.databinding.LayoutNewSingleIdiomBinding SingleIdiomLayout, int fieldId) {
        // Only a layoutState change counts. Bit 0x1 matches no mask in executeBindings; it just
        // makes hasPendingBindings true, and the next pass still executes both includes.
        if (fieldId == BR.layoutState) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDefaultPageLayout(com.garrilix.common.databinding.LayoutDefaultPageBinding DefaultPageLayout, int fieldId) {
        // Same rule for the default page, using bit 0x2.
        if (fieldId == BR.layoutState) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter racing with this pass sets new
            // bits for the next pass rather than losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.Refreshable pageState = mPageState;
        com.garrilix.common.network.NetworkResource pageData = mPageData;

        // Mask 0x14: pageState (0x4) or a full rebind. This Refreshable goes into the include's
        // setCallback.
        if ((dirtyFlags & 0x14L) != 0) {



                // read pageState
                this.defaultPageLayout.setCallback(pageState);
        }
        // Mask 0x18 means pageData (0x8) or a full rebind. Example: setPageData alone gives 0x8.
        // 0x8 & 0x14 = 0 skips setCallback, while 0x8 & 0x18 = 0x8 runs setResource.
        if ((dirtyFlags & 0x18L) != 0) {



                // read pageData
                this.defaultPageLayout.setResource(pageData);
        }
        // The includes run last so they bind with the values just set on defaultPageLayout in this
        // pass.
        executeBindingsOn(singleIdiomLayout);
        executeBindingsOn(defaultPageLayout);
    }
}
