/*
 * Keeps the collection screen in step with a ToolMineCollectViewModel: its list size shows or
 * hides the star icon, its edit mode swaps that icon and toggles a Group, and its all-selected
 * flag swaps the start drawable of the count text. Two more variables are forwarded into the
 * default-page include. Setters and LiveData change callbacks set bits in mDirtyFlags, and
 * executeBindings reads and clears them, re-registers the three LiveData in observed slots 0 to 2,
 * and updates only the views whose mask overlaps. Clicks reach the view model as it stands at
 * click time.
 */
package com.garrilix.tool_cyllk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.garrilix.common.R;
import com.garrilix.tool_cyllk.BR;

import unnamed.CheckBoxBinding;
import unnamed.ClickListenerImpl;

/**
 * Binds the collection view model and the default-page include. As a ClickHandler, three
 * ClickListenerImpl instances route clicks to _internalCallbackOnClick by source id.
 */
public class FragmentToolMineCollectBindingImpl extends FragmentToolMineCollectBinding implements ClickListenerImpl.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sparseViewIds;
    /**
     * Hosts the default-page include: the static block places the include at slot 7 inside this
     * slot-2 view.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    /**
     * Shown or hidden together with edit mode in executeBindings.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView6;
    /**
     * Attached to clTitleBar with id 2, which calls toggleAllSelected.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Attached to tvEdit with id 3, which calls delete.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Attached to ivStar with id 1, which calls toggleEditMode.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    static {
        // Thirteen slots, matching the count given to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        includedLayouts.setIncludes(2, new String[]{"layout_default_page"},
            new int[]{7},
            new int[]{R.layout.layout_default_page});
        // Slots 8 to 12 hold views found by id that carry no expression of their own.
        sparseViewIds = new android.util.SparseIntArray();
        sparseViewIds.put(com.garrilix.tool_cyllk.R.id.fl_status_bar, 8);
        sparseViewIds.put(com.garrilix.tool_cyllk.R.id.cl_title, 9);
        sparseViewIds.put(com.garrilix.tool_cyllk.R.id.iv_back, 10);
        sparseViewIds.put(com.garrilix.tool_cyllk.R.id.smart_refresh_layout, 11);
        sparseViewIds.put(com.garrilix.tool_cyllk.R.id.rv_idiom, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /* flag mapping
        flag 0 (0x1L): viewModel.count
        flag 1 (0x2L): viewModel.allSelected
        flag 2 (0x4L): viewModel.editing
        flag 3 (0x8L): layoutDefaultPage
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): callback
        flag 6 (0x40L): stats
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.allSelected ? pic_all_selected : pic_all_unselected == false
        flag 9 (0x200L): viewModel.allSelected ? pic_all_selected : pic_all_unselected == true
        flag 10 (0x400L): viewModel.editing ? icon_cancel : icon_edit == false
        flag 11 (0x800L): viewModel.editing ? icon_cancel : icon_edit == true
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public FragmentToolMineCollectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, sparseViewIds));
    }

    private FragmentToolMineCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed slots: 0 to 2 for the count, all-selected and editing LiveData, 3 for the
        // include. Slot 3 is the title bar and slot 9 the inner title layout passed as clTitle.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.clTitleBar.setTag(null);
        // Lets this binding drive the include's rebinding through executeBindingsOn.
        setContainedBinding(this.layoutDefaultPage);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.Group) bindings[6];
        this.mboundView6.setTag(null);
        this.ivStar.setTag(null);
        this.tvCollectNum.setTag(null);
        this.tvEdit.setTag(null);
        setRootTag(root);
        // Ids 1 to 3 must match the cases in _internalCallbackOnClick.
        mCallback5 = new ClickListenerImpl(this, 2);
        mCallback6 = new ClickListenerImpl(this, 3);
        mCallback4 = new ClickListenerImpl(this, 1);
        // Called after the listeners exist, because the full-refresh pass it schedules attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the full-refresh bit; every mask in executeBindings contains it, so this
            // single bit updates all views and attaches the listeners.
            mDirtyFlags = 0x80L;
        }
        layoutDefaultPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.tool_cyllk.viewmodel.ToolMineCollectViewModel) variable);
        } else if (BR.callback == variableId) {
            setUserInfo((com.garrilix.common.network.Refreshable) variable);
        } else if (BR.stats == variableId) {
            setItemInfo((com.garrilix.common.network.NetworkResource) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x20, which only the 0xa0 branch tests, so only the include's callback is refreshed.
     */
    @Override
    public void setUserInfo(@Nullable com.garrilix.common.network.Refreshable UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    /**
     * Sets 0x40, which only the 0xc0 branch tests.
     */
    @Override
    public void setItemInfo(@Nullable com.garrilix.common.network.NetworkResource ItemInfo) {
        this.mItemInfo = ItemInfo;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.stats);
        super.requestRebind();
    }

    /**
     * Sets 0x10, which lies in the masks 0x91, 0x92 and 0x94, so a new view model re-reads all
     * three LiveData and moves observation off the old ones.
     */
    @Override
    public void setViewModel(@Nullable com.garrilix.tool_cyllk.viewmodel.ToolMineCollectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The include gets the same owner; LiveData bound through updateLiveDataRegistration are only
     * observed once an owner is set.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutDefaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 3:
                return onChangeLayoutDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
            case 0:
                return onChangeViewModelCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeViewModelAllSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelEditing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutDefaultPage(com.garrilix.common.databinding.LayoutDefaultPageBinding LayoutDefaultPage, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change of the count LiveData arrives as BR.all, sets 0x1 and makes the 0x91 branch run
     * again; the two handlers below do the same for 0x2 and 0x4.
     */
    private boolean onChangeViewModelCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCount, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAllSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAllSelected, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEditing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEditing, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes during this pass set new bits and trigger
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.tool_cyllk.viewmodel.ToolMineCollectViewModel viewModel = mViewModel;
        LiveData<java.lang.Integer> viewModelCount = null;
        LiveData<java.lang.Boolean> viewModelEditing = null;
        boolean viewModelEditingAndroidxDatabindingViewDataBindingSafeUnboxViewModelEditing = false;
        boolean viewModelCountGreaterThanZero = false;
        boolean viewModelAllSelectedAndroidxDatabindingViewDataBindingSafeUnboxViewModelAllSelected = false;
        com.garrilix.common.network.Refreshable userInfo = mUserInfo;
        com.garrilix.common.network.NetworkResource itemInfo = mItemInfo;
        android.graphics.drawable.Drawable ivStarAndroidxAppcompatContentResAppCompatResourcesGetDrawableIvStarAndroidxDatabindingViewDataBindingSafeUnboxViewModelEditingComGarrilixToolCyllkRDrawableIconCancelComGarrilixToolCyllkRDrawableIconEdit = null;
        android.graphics.drawable.Drawable tvCollectAndroidxDatabindingViewDataBindingSafeUnboxViewModelAllSelectedComGarrilixToolCyllkRDrawablePicAllSelectedComGarrilixToolCyllkRDrawablePicAllUnselected = null;
        LiveData<java.lang.Boolean> viewModelAllSelected = null;

        // 0x97 joins the three LiveData bits with the view-model and full-refresh bits, so no
        // LiveData is read when only a callback, stats or include bit is set.
        if ((dirtyFlags & 0x97L) != 0) {
            // 0x91: count changed, view model replaced, or full refresh.
            if ((dirtyFlags & 0x91L) != 0) {
                // read viewModel.count
                viewModelCount = (viewModel != null) ? viewModel.getListSize() : null;

                // Moves slot 0 to observe this LiveData and drops the previous one; when it is
                // null, nothing is observed.
                updateLiveDataRegistration(0, viewModelCount);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.count.getValue()) > 0
                viewModelCountGreaterThanZero = androidx.databinding.ViewDataBinding.safeUnbox((viewModelCount != null) ? viewModelCount.getValue() : null) > 0;
            }
            if ((dirtyFlags & 0x92L) != 0) {
                // read viewModel.allSelected
                viewModelAllSelected = (viewModel != null) ? viewModel.getAllSelected() : null;

                updateLiveDataRegistration(1, viewModelAllSelected);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.allSelected.getValue())
                viewModelAllSelectedAndroidxDatabindingViewDataBindingSafeUnboxViewModelAllSelected = androidx.databinding.ViewDataBinding.safeUnbox((viewModelAllSelected != null) ? viewModelAllSelected.getValue() : null);
                if ((dirtyFlags & 0x92L) != 0) {
                    // Example: allSelected true sets 0x200 and picks pic_all_selected; null or
                    // false sets 0x100 and picks pic_all_unselected.
                    if (viewModelAllSelectedAndroidxDatabindingViewDataBindingSafeUnboxViewModelAllSelected) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.allSelected.getValue()) ? R.drawable.pic_all_selected : R.drawable.pic_all_unselected
                tvCollectAndroidxDatabindingViewDataBindingSafeUnboxViewModelAllSelectedComGarrilixToolCyllkRDrawablePicAllSelectedComGarrilixToolCyllkRDrawablePicAllUnselected = AppCompatResources.getDrawable(tvCollectNum.getContext(), viewModelAllSelectedAndroidxDatabindingViewDataBindingSafeUnboxViewModelAllSelected ? com.garrilix.tool_cyllk.R.drawable.pic_all_selected : com.garrilix.tool_cyllk.R.drawable.pic_all_unselected);
            }
            if ((dirtyFlags & 0x94L) != 0) {
                // read viewModel.editing
                viewModelEditing = (viewModel != null) ? viewModel.getEditMode() : null;

                updateLiveDataRegistration(2, viewModelEditing);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.editing.getValue())
                viewModelEditingAndroidxDatabindingViewDataBindingSafeUnboxViewModelEditing = androidx.databinding.ViewDataBinding.safeUnbox((viewModelEditing != null) ? viewModelEditing.getValue() : null);
                if ((dirtyFlags & 0x94L) != 0) {
                    if (viewModelEditingAndroidxDatabindingViewDataBindingSafeUnboxViewModelEditing) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.editing.getValue()) ? R.drawable.icon_cancel : R.drawable.icon_edit
                ivStarAndroidxAppcompatContentResAppCompatResourcesGetDrawableIvStarAndroidxDatabindingViewDataBindingSafeUnboxViewModelEditingComGarrilixToolCyllkRDrawableIconCancelComGarrilixToolCyllkRDrawableIconEdit = AppCompatResources.getDrawable(ivStar.getContext(), viewModelEditingAndroidxDatabindingViewDataBindingSafeUnboxViewModelEditing ? com.garrilix.tool_cyllk.R.drawable.icon_cancel : com.garrilix.tool_cyllk.R.drawable.icon_edit);
            }
        }
        // Listeners are attached only on a full refresh; the constructor's invalidateAll covers
        // the first pass and they are never replaced afterwards.
        if ((dirtyFlags & 0x80L) != 0) {

            this.clTitleBar.setOnClickListener(mCallback5);
            this.ivStar.setOnClickListener(mCallback4);
            this.tvEdit.setOnClickListener(mCallback6);
        }
        // 0xa0: callback changed or full refresh.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.layoutDefaultPage.setCallback(userInfo);
        }
        // 0xc0: stats changed or full refresh.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.layoutDefaultPage.setResource(itemInfo);
        }
        // Edit mode drives two views in the same pass: the star's image and the Group passed to
        // CheckBoxBinding.setVisible.
        if ((dirtyFlags & 0x94L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivStar, ivStarAndroidxAppcompatContentResAppCompatResourcesGetDrawableIvStarAndroidxDatabindingViewDataBindingSafeUnboxViewModelEditingComGarrilixToolCyllkRDrawableIconCancelComGarrilixToolCyllkRDrawableIconEdit);
            CheckBoxBinding.setVisible(this.mboundView6, viewModelEditingAndroidxDatabindingViewDataBindingSafeUnboxViewModelEditing);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // ivStar also receives the count check, so its visibility follows the list size while
            // its image follows edit mode.
            CheckBoxBinding.setVisible(this.ivStar, viewModelCountGreaterThanZero);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.tvCollectNum, tvCollectAndroidxDatabindingViewDataBindingSafeUnboxViewModelAllSelectedComGarrilixToolCyllkRDrawablePicAllSelectedComGarrilixToolCyllkRDrawablePicAllUnselected);
        }
        // Runs the include's own pending bindings after it has received this pass's callback and
        // resource.
        executeBindingsOn(layoutDefaultPage);
    }

    // sourceId 1: ivStar, 2: clTitleBar, 3: tvEdit
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // mViewModel is read when the click happens; with no view model set, the click does
        // nothing.
        switch (sourceId) {
            case 1: {
                com.garrilix.tool_cyllk.viewmodel.ToolMineCollectViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.toggleEditMode();
                }
                break;
            }
            case 2: {
                com.garrilix.tool_cyllk.viewmodel.ToolMineCollectViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.toggleAllSelected();
                }
                break;
            }
            case 3: {
                com.garrilix.tool_cyllk.viewmodel.ToolMineCollectViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.delete();
                }
                break;
            }
        }
    }
}
