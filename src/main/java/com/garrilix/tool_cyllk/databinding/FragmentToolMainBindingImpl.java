/*
 * Binds the main tool screen's layout, whose only bound content is the included default page, to a
 * Refreshable view state and a NetworkResource presenter. The constructor maps a 14-slot array,
 * hands the include and views to the superclass, and schedules a first bind. Setters and
 * whole-object changes of the include set bits in mDirtyFlags. executeBindings takes and clears
 * those bits, then forwards the view state as the include's callback and the presenter as its
 * resource, each only when its own bit or the all bit 0x8 is set.
 */
package com.garrilix.tool_cyllk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool_cyllk.BR;

public class FragmentToolMainBindingImpl extends FragmentToolMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root FrameLayout, slot 1 the default-page include inside it, and slots 2
        // to 13 the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_default_page"},
            new int[] {1},
            new int[] {com.garrilix.common.R.layout.layout_default_page});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.pull_refresh_layout, 2);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.srl, 3);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.cl_main, 4);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.fl_status_bar, 5);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.tv_add_count_down, 6);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.iv_energy, 7);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.tv_energy, 8);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.iv_rank, 9);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.iv_signIn, 10);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.cl_answer, 11);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.tv_start_answer, 12);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.tv_finish_content, 13);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentToolMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all 14 slots before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentToolMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 gives the include local field id 0, the only case onFieldChange handles.
        // The slot casts must match sViewsWithIds and the superclass parameter order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.garrilix.common.widget.PullRefreshLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.garrilix.common.widget.StrokeTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // Makes this binding the include's container, so a rebind the include requests goes
        // through this binding.
        setContainedBinding(this.layoutDefaultPage);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 0x8, the all bit, replacing the all-ones initial value.
                mDirtyFlags = 0x8L;
        }
        // The include is invalidated too, so it redraws in the same pass.
        layoutDefaultPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutDefaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Both ids map onto the superclass setters. Other ids return false, and a value of the
        // wrong type fails the cast.
        if (BR.callback == variableId) {
            setViewState((com.garrilix.common.network.Refreshable) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.garrilix.common.network.NetworkResource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(@Nullable com.garrilix.common.network.Refreshable ViewState) {
        this.viewState = ViewState;
        synchronized(this) {
            // For example, flags of 0x2 pass the 0xa test in executeBindings but not the 0xc test,
            // so only setCallback runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.garrilix.common.network.NetworkResource Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x4 is matched by the 0xc test, so the next pass calls setResource.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as this binding.
        layoutDefaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutDefaultPage(com.garrilix.common.databinding.LayoutDefaultPageBinding LayoutDefaultPage, int fieldId) {
        // A whole-object change of the include sets bit 0x1, so hasPendingBindings reports work
        // until the next pass clears the flags.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under one lock, so a setter called mid-pass leaves its
        // bit for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.Refreshable viewStateCallback = viewState;
        com.garrilix.common.network.NetworkResource presenterPresenter = presenter;
        // 0xa is view-state bit 0x2 plus the all bit 0x8, and 0xc is presenter bit 0x4 plus 0x8,
        // so after invalidateAll both tests pass.
        if ((dirtyFlags & 0xaL) != 0) {
            layoutDefaultPage.setCallback(viewStateCallback);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            layoutDefaultPage.setResource(presenterPresenter);
        }
        // The include's own bindings run after its callback and resource are set, so they apply in
        // this pass.
        executeBindingsOn(layoutDefaultPage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutDefaultPage
        flag 1 (0x2L): viewState
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
    flag mapping end*/
}
