/*
 * Keeps the challenge screen's two TextViews in step with the view model's challengeText and
 * statusText LiveData. Each change is recorded as a bit in mDirtyFlags, one bit per LiveData and
 * one for the vm itself, and requestRebind schedules executeBindings. executeBindings takes and
 * clears the flags, registers observers on the current LiveData and refreshes only the text views
 * whose bits are set.
 */
package com.quateto.shenguanji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quateto.shenguanji.BR;
import com.quateto.shenguanji.R;

public class ActivityToolStartChallengeBindingImpl extends ActivityToolStartChallengeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These become indices 1 and 2 in the bindings array; index 0 is the root layout.
        sViewsWithIds.put(R.id.tv_challenge_text, 1);
        sViewsWithIds.put(R.id.tv_status_text, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityToolStartChallengeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 3 views: the root and the two ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityToolStartChallengeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields, the two LiveData slots used by
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that the mapper checked, now that the binding exists.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the vm dirty so the first rebind fills both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the vm bit, and both text checks in executeBindings test it, so this one
                // bit refreshes both views.
                mDirtyFlags = 0x4L;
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
        // Only the vm variable is known here; any other id is reported back as not set.
        if (BR.vm == variableId) {
            setVm((com.quateto.mvvm.viewmodel.ToolStartChallengeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.quateto.mvvm.viewmodel.ToolStartChallengeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // The dirty bit is set first, then the change is announced and a rebind scheduled, so that
        // rebind sees the vm bit.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Case 0 is the challengeText slot and case 1 the statusText slot; returning true
            // requests a rebind.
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
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change that arrives during this
            // run sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quateto.mvvm.viewmodel.ToolStartChallengeViewModel vm = mVm;
        androidx.lifecycle.LiveData<java.lang.String> vmChallengeText = null;
        java.lang.String vmChallengeTextValue = null;
        if ((dirtyFlags & 0x5L) != 0) {
            if (vm != null) {
                // read vm.challengeText
                vmChallengeText = vm.getChallengeText();
            }
            // Observes the current LiveData in slot 0 and drops any previous one; with a null vm
            // the slot is left unobserved.
            updateLiveDataRegistration(0, vmChallengeText);
            if (vmChallengeText != null) {
                vmChallengeTextValue = vmChallengeText.getValue();
            }
        }
        androidx.lifecycle.LiveData<java.lang.String> vmStatusText = null;
        java.lang.String vmStatusTextValue = null;
        if ((dirtyFlags & 0x6L) != 0) {
            if (vm != null) {
                // read vm.statusText
                vmStatusText = vm.getStatusText();
            }
            updateLiveDataRegistration(1, vmStatusText);
            if (vmStatusText != null) {
                vmStatusTextValue = vmStatusText.getValue();
            }
        }
        // Example: a change to challengeText alone gives 0x1, which passes the 0x5 test but not
        // 0x6, so only the challenge text is set.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChallengeText, vmChallengeTextValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatusText, vmStatusTextValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.challengeText
        flag 1 (0x2L): vm.statusText
        flag 2 (0x4L): vm
    flag mapping end*/
}
