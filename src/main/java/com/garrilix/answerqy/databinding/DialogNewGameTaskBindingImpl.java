/*
 * Concrete task-dialog binding: it maps the root, the included default page and seven id-bearing
 * views into nine slots. It keeps them in step with five variables through one bit per variable in
 * mDirtyFlags, plus 0x20 for a full refresh. Each setter sets its bit and requests a rebind;
 * executeBindings snapshots and clears the bits, updates only the views whose bits are set, and
 * finally runs the child binding's pending work. The included binding takes part in this one's
 * invalidation, pending checks and lifecycle owner, and taps come back through
 * _internalCallbackOnClick by source id.
 */
package com.garrilix.answerqy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.R;

public class DialogNewGameTaskBindingImpl extends DialogNewGameTaskBinding implements unnamed.ClickListenerImpl.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits under slot 0, the root, and occupies slot 1; it is inflated from
        // layout_default_page in the com.garrilix.common resources.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"layout_default_page"},
            new int[] {1},
            new int[] {com.garrilix.common.R.layout.layout_default_page});
        // Slots 2 to 8 follow the include, giving nine slots with the root; the constructor's
        // casts must use these same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_newer, 3);
        sViewsWithIds.put(R.id.iv_newer_red_dot, 4);
        sViewsWithIds.put(R.id.tv_grow, 5);
        sViewsWithIds.put(R.id.iv_grow_red_dot, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public DialogNewGameTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogNewGameTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.garrilix.common.widget.PullRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Registers the include as a child, so a rebind it requests is routed through this
        // binding.
        setContainedBinding(this.defaultPage);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ClickListenerImpl(this, 1);
        mCallback2 = new unnamed.ClickListenerImpl(this, 2);
        mCallback3 = new unnamed.ClickListenerImpl(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to only the full-refresh bit, replacing the all-ones start value, and
                // also invalidates the child so both redraw together.
                mDirtyFlags = 0x20L;
        }
        defaultPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The dialog counts as pending while its included page still has work, even if its own
        // bits are clear.
        if (defaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are matched against BR: click 2, type 33, vm 12, clickHandler 27, resource 10; an
        // unknown id returns false.
        if (BR.click == variableId) {
            setClick((com.garrilix.answerqy.ui.dialog.GameTaskDialog) variable);
        }
        else if (BR.type == variableId) {
            setType((java.lang.Integer) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.garrilix.answerqy.viewmodel.AnswerHomeViewModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.garrilix.answerqy.ui.dialog.GameTaskDialog.ClickHandler) variable);
        }
        else if (BR.resource == variableId) {
            setResource((com.garrilix.common.network.NetworkResource) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable com.garrilix.answerqy.ui.dialog.GameTaskDialog Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setType(@Nullable java.lang.Integer Type) {
        this.mType = Type;
        synchronized(this) {
            // Bit 0x2 for type; combined with 0x20 it forms the 0x22 mask that updates the tab
            // selection.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable com.garrilix.answerqy.viewmodel.AnswerHomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable com.garrilix.answerqy.ui.dialog.GameTaskDialog.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setResource(@Nullable com.garrilix.common.network.NetworkResource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        defaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setter that runs during this pass
        // sets its bit again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.answerqy.ui.dialog.GameTaskDialog click = mClick;
        java.lang.Integer type = mType;
        com.garrilix.answerqy.viewmodel.AnswerHomeViewModel vm = mVm;
        com.garrilix.answerqy.ui.dialog.GameTaskDialog.ClickHandler clickHandler = mClickHandler;
        com.garrilix.common.network.NetworkResource resource = mResource;
        // 0x30 is resource (0x10) or full refresh (0x20); for example, setResource alone leaves
        // dirty at 0x10, 0x10 & 0x30 is nonzero, and only the resource is pushed to the default
        // page.
        if ((dirtyFlags & 0x30L) != 0) {
            this.defaultPage.setResource(resource);
        }
        // 0x21 pairs click (0x1) with full refresh, so the page callback is sent again when the
        // click object changes and on the first pass.
        if ((dirtyFlags & 0x21L) != 0) {
            this.defaultPage.setCallback(click);
        }
        // safeUnbox turns a null type into 0; for example, type 2 leaves tvNewer unselected and
        // selects tvGrow.
        if ((dirtyFlags & 0x22L) != 0) {
            // The selected tab is the one whose type is set.
            this.tvNewer.setSelected(androidx.databinding.ViewDataBinding.safeUnbox(type) == 1);
            this.tvGrow.setSelected(androidx.databinding.ViewDataBinding.safeUnbox(type) == 2);
        }
        // Listeners are attached only on a full refresh, since taps read mClickHandler when they
        // happen.
        if ((dirtyFlags & 0x20L) != 0) {
            this.ivClose.setOnClickListener(mCallback1);
            this.tvNewer.setOnClickListener(mCallback2);
            this.tvGrow.setOnClickListener(mCallback3);
        }
        // Runs last so the default page applies the resource and callback set above in this same
        // pass.
        executeBindingsOn(defaultPage);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.garrilix.answerqy.ui.dialog.GameTaskDialog.ClickHandler clickHandler = mClickHandler;
                // With no click handler set, a tap is ignored.
                if (clickHandler != null) {
                    clickHandler.onCloseClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.garrilix.answerqy.ui.dialog.GameTaskDialog.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onNewerClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.garrilix.answerqy.ui.dialog.GameTaskDialog.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onGrowClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): type
        flag 2 (0x4L): vm
        flag 3 (0x8L): clickHandler
        flag 4 (0x10L): resource
        flag 5 (0x20L): null
    flag mapping end*/
}
