/*
 * Keeps the user name, level name and build info texts in step with three LiveData values of the
 * view model, and turns taps on the four exam views into calls on the click handler. Setters and
 * LiveData changes only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits in one locked step, re-reads only the values whose bits are set, and
 * writes them to the text views. LiveData slots 0 to 2 map back to bits 0x1, 0x2 and 0x4 in
 * onFieldChange, and the four listeners carry ids 1 to 4, matching the cases in
 * _internalCallbackOnClick.
 */
package com.quateto.shenguanji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quateto.shenguanji.BR;
import com.quateto.shenguanji.R;

/**
 * One object serves as click target for all four listeners, which are told apart only by their id.
 */
public class FragmentToolChallengeBindingImpl extends FragmentToolChallengeBinding implements unnamed.ClickListenerImpl.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the array from mapBindings; index 0 is the root, and the
     * constructor casts indices 1 to 8 into the base fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.tv_user_name, 2);
        sViewsWithIds.put(R.id.tv_level_name, 3);
        sViewsWithIds.put(R.id.tv_build_info, 4);
        sViewsWithIds.put(R.id.tv_beginner_exam, 5);
        sViewsWithIds.put(R.id.tv_intermediate_exam, 6);
        sViewsWithIds.put(R.id.tv_advanced_exam, 7);
        sViewsWithIds.put(R.id.tv_king_exam, 8);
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
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings walks the tree once and fills a 9-slot array: the root plus the eight ids in
     * sViewsWithIds.
     */
    public FragmentToolChallengeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentToolChallengeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots used in executeBindings. The base constructor takes
        // the views in name order, not index order: tv_advanced_exam was given index 7, so
        // bindings[7] is its argument.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, which mapBindings has already read; setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ClickListenerImpl(this, 1);
        // Ids must match the cases of _internalCallbackOnClick: 1 beginner, 2 intermediate, 3
        // advanced, 4 king.
        mCallback2 = new unnamed.ClickListenerImpl(this, 2);
        mCallback3 = new unnamed.ClickListenerImpl(this, 3);
        mCallback4 = new unnamed.ClickListenerImpl(this, 4);
        // Runs last, so the first executeBindings reads all three texts and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask tested in executeBindings (0x31,
                // 0x32, 0x34, 0x20) contains 0x20.
                mDirtyFlags = 0x20L;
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
        // Returns false for an id this layout does not declare; a value of the wrong type for a
        // known id fails at the cast.
        if (BR.itemClick == variableId) {
            setItemClick((com.quateto.mvvm.ui.fragment.ToolChallengeFragment.ExamLevelClickHandler) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.quateto.mvvm.viewmodel.ToolChallengeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemClick(@Nullable com.quateto.mvvm.ui.fragment.ToolChallengeFragment.ExamLevelClickHandler ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            // No mask in executeBindings tests 0x8, so a new handler causes no view work; it still
            // takes effect because clicks read mItemClick when they happen.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.itemClick);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable com.quateto.mvvm.viewmodel.ToolChallengeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 lies inside 0x31, 0x32 and 0x34, so a new view model makes all three values be
            // re-read and re-registered: 0x10 & 0x31 = 0x10, nonzero.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 user name, 1 level
        // name, 2 build info. Only a whole-value change (BR._all) counts; returning true asks for
        // a rebind.
        switch (localFieldId) {
            case 0 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock means a change arriving during this
            // pass sets fresh bits and is applied next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the whole pass on one handler and one view model even if a setter runs
        // meanwhile.
        com.quateto.mvvm.ui.fragment.ToolChallengeFragment.ExamLevelClickHandler itemClick = mItemClick;
        com.quateto.mvvm.viewmodel.ToolChallengeViewModel vm = mVm;
        androidx.lifecycle.LiveData<java.lang.String> vmUserName = null;
        java.lang.String vmUserNameValue = null;
        // 0x31 combines the user-name bit 0x1, the view-model bit 0x10 and the full-refresh bit
        // 0x20.
        if ((dirtyFlags & 0x31L) != 0) {
            if (vm != null) {
                // read vm.userName
                vmUserName = vm.getUserName();
            }
            // Runs even when vm is null: registering null in slot 0 drops the observer on any
            // earlier LiveData, so a replaced view model stops driving this text.
            updateLiveDataRegistration(0, vmUserName);
            if (vmUserName != null) {
                vmUserNameValue = vmUserName.getValue();
            }
        }
        androidx.lifecycle.LiveData<java.lang.String> vmLevelName = null;
        java.lang.String vmLevelNameValue = null;
        if ((dirtyFlags & 0x32L) != 0) {
            if (vm != null) {
                // read vm.levelName
                vmLevelName = vm.getLevelName();
            }
            updateLiveDataRegistration(1, vmLevelName);
            if (vmLevelName != null) {
                vmLevelNameValue = vmLevelName.getValue();
            }
        }
        androidx.lifecycle.LiveData<java.lang.String> vmBuildInfo = null;
        java.lang.String vmBuildInfoValue = null;
        if ((dirtyFlags & 0x34L) != 0) {
            if (vm != null) {
                // read vm.buildInfo
                vmBuildInfo = vm.getBuildInfo();
            }
            updateLiveDataRegistration(2, vmBuildInfo);
            if (vmBuildInfo != null) {
                vmBuildInfoValue = vmBuildInfo.getValue();
            }
        }
        // Writes follow all reads and reuse the read masks, so a text changes only in a pass that
        // re-read its value.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, vmUserNameValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevelName, vmLevelNameValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuildInfo, vmBuildInfoValue);
        }
        // Listeners are fixed objects, so attaching them on the full refresh alone is enough.
        if ((dirtyFlags & 0x20L) != 0) {
            this.tvBeginnerExam.setOnClickListener(mCallback1);
            this.tvIntermediateExam.setOnClickListener(mCallback2);
            this.tvAdvancedExam.setOnClickListener(mCallback3);
            this.tvKingExam.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.quateto.mvvm.ui.fragment.ToolChallengeFragment.ExamLevelClickHandler itemClick = mItemClick;
                // A null handler makes the tap do nothing; the local copy lets the check and the
                // call use the same reference.
                if (itemClick != null) {
                    itemClick.openBeginnerExam();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.quateto.mvvm.ui.fragment.ToolChallengeFragment.ExamLevelClickHandler itemClick = mItemClick;
                if (itemClick != null) {
                    itemClick.openIntermediateExam();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.quateto.mvvm.ui.fragment.ToolChallengeFragment.ExamLevelClickHandler itemClick = mItemClick;
                if (itemClick != null) {
                    itemClick.openAdvancedExam();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.quateto.mvvm.ui.fragment.ToolChallengeFragment.ExamLevelClickHandler itemClick = mItemClick;
                if (itemClick != null) {
                    itemClick.openKingExam();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.vmUserName
        flag 1 (0x2L): vm.vmLevelName
        flag 2 (0x4L): vm.vmBuildInfo
        flag 3 (0x8L): itemClick
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
