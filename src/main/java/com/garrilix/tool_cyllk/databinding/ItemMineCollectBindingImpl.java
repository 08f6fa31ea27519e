/*
 * Keeps one collected-idiom row in step with its idiom and view model through a long of dirty
 * bits, and sends a tap on the row to the view model. Setters and LiveData change callbacks only
 * set bits and request a rebind. executeBindings later takes and clears the bits under the lock,
 * re-subscribes to the edit-mode and all-selected LiveData, shows the mark only in edit mode and
 * picks its picture. The root's click listener is attached on passes that follow invalidateAll and
 * forwards to _internalCallbackOnClick.
 */
package com.garrilix.tool_cyllk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.LiveData;

import com.garrilix.tool_cyllk.BR;
import com.garrilix.tool_cyllk.R;

public class ItemMineCollectBindingImpl extends ItemMineCollectBinding implements unnamed.ClickListenerImpl.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {

        // Only tv_name is found by id and lands at slot 2; the root at slot 0 and ivSelect at slot
        // 1 are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemMineCollectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMineCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 watches viewModel.editMode and slot 1 viewModel.allSelected, matching
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivSelect.setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns it instead of
        // building another.
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ClickListenerImpl(this, 1);
        // Sets bit 0x10, so the first pass both computes the mark and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Ids other than idiom and viewModel return false, so a caller setting variables by BR id
        // learns this layout lacks them.
        if (BR.idiom == variableId) {
            setIdiom((com.garrilix.common.bean.ToolMineCollectIdiomsBean.Idiom) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.tool_cyllk.viewmodel.ToolMineCollectViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIdiom(@Nullable com.garrilix.common.bean.ToolMineCollectIdiomsBean.Idiom Idiom) {
        // Bit 0x4 lies inside the 0x1f mask, so the next pass recomputes the picture; it does not
        // touch 0x10, so the listener is not set again.
        this.mIdiom = Idiom;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.idiom);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.tool_cyllk.viewmodel.ToolMineCollectViewModel ViewModel) {
        // With a null view model the next pass unregisters both LiveData slots, and the mark falls
        // back to hidden and unselected.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true tells the
        // base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEditMode((LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAllSelected((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEditMode(LiveData<java.lang.Boolean> ViewModelEditMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllSelected(LiveData<java.lang.Boolean> ViewModelAllSelected, int fieldId) {
        if (fieldId == BR._all) {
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
            // Reading and zeroing the bits in one locked step means a setter running during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.tool_cyllk.viewmodel.ToolMineCollectViewModel viewModel = mViewModel;
        com.garrilix.common.bean.ToolMineCollectIdiomsBean.Idiom idiom = mIdiom;
        LiveData<java.lang.Boolean> viewModelEditMode = null;
        LiveData<java.lang.Boolean> viewModelAllSelected = null;
        boolean viewModelEditModeSafeUnbox = false;
        boolean selected = false;

        // Example: after setIdiom the bits are 0x4, and 0x4 & 0x1f is non-zero, so this block
        // runs; 0x4 & 0x10 is zero, so the listener block is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {
                if (viewModel != null) {
                    // read viewModel.editMode
                    viewModelEditMode = viewModel.getEditMode();
                    // read viewModel.allSelected
                    viewModelAllSelected = viewModel.getAllSelected();
                }
                // Called even with null values, so a null view model drops the subscriptions held
                // for the previous one.
                updateLiveDataRegistration(0, viewModelEditMode);
                updateLiveDataRegistration(1, viewModelAllSelected);
                // safeUnbox turns a missing LiveData or a null value into false, which hides the
                // mark.
                viewModelEditModeSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox((viewModelEditMode != null) ? viewModelEditMode.getValue() : null);
                // All selected stands for every row; otherwise a row is selected when it is in the list.
                selected = androidx.databinding.ViewDataBinding.safeUnbox((viewModelAllSelected != null) ? viewModelAllSelected.getValue() : null)
                        || (viewModel != null && idiom != null && viewModel.getSelectedIdioms().contains(idiom));
            this.ivSelect.setVisibility(viewModelEditModeSafeUnbox ? View.VISIBLE : View.GONE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSelect, AppCompatResources.getDrawable(ivSelect.getContext(), selected ? R.drawable.pic_all_selected : R.drawable.pic_all_unselected));
        }
        // Only invalidateAll sets 0x10 here, so variable changes never re-attach the listener.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garrilix.tool_cyllk.viewmodel.ToolMineCollectViewModel viewModel = mViewModel;
        com.garrilix.common.bean.ToolMineCollectIdiomsBean.Idiom idiom = mIdiom;
        // A row is picked only while editing.
        if (viewModel != null && idiom != null && androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getEditMode().getValue())) {
            // The selection list is not observed by this binding, so bit 0x4 and requestRebind are
            // what redraw this row after the toggle.
            viewModel.toggleIdiomSelection(idiom);
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            requestRebind();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.editMode
        flag 1 (0x2L): viewModel.allSelected
        flag 2 (0x4L): idiom
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
