/*
 * Fills in the binding for fragment_tool_user_mvvm by recording what changed as bits in
 * mDirtyFlags and applying only those parts on the next executeBindings pass. Four things each set
 * a bit and request a rebind: setting the handler, setting the view model, a change in one of the
 * three observed LiveData values reported through onFieldChange, and invalidateAll.
 * executeBindings takes and clears the bits under the lock, re-registers the LiveData it reads and
 * writes the three texts. Clicks on heardIcon return through _internalCallbackOnClick, which reads
 * the current handler at that moment.
 */
package com.quateto.shenguanji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quateto.shenguanji.BR;
import com.quateto.shenguanji.R;

public class FragmentToolUserMvvmBindingImpl extends FragmentToolUserMvvmBinding implements unnamed.ClickListenerImpl.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // which is why 6 slots are requested while the ids use slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.heard_icon, 1);
        sViewsWithIds.put(R.id.tv_user_name, 2);
        sViewsWithIds.put(R.id.tv_level_name, 3);
        sViewsWithIds.put(R.id.list_layout, 4);
        sViewsWithIds.put(R.id.tv_build_info, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentToolUserMvvmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentToolUserMvvmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields, matching the LiveData slots 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root view is bindings[0]; its tag is cleared, and setRootTag then ties this binding
        // to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ClickListenerImpl(this, 1);
        // Leaves only bit 0x20 set, so the first pass binds all three texts and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone is enough, because every mask tested in
                // executeBindings includes it.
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
        // Returns false for any id other than handler or viewModel, so a caller can tell the
        // variable is not part of this layout. A value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.quateto.mvvm.ui.fragment.ToolUserMvvmFragment.HeadClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.quateto.mvvm.viewmodel.ToolUserMvvmViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.quateto.mvvm.ui.fragment.ToolUserMvvmFragment.HeadClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No branch in executeBindings tests bit 0x8, because the handler is only read when a
            // click arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.quateto.mvvm.viewmodel.ToolUserMvvmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of the masks 0x31, 0x32 and 0x34, so a new view model makes all
            // three LiveData fields be read again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a BR._all change marks a slot dirty. Returning true tells the base class a rebind
        // is needed, and an unknown slot or field id returns false.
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
            // Reading and zeroing the flags in one locked step means a change arriving during the
            // pass sets fresh bits that the following pass applies.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quateto.mvvm.ui.fragment.ToolUserMvvmFragment.HeadClickHandler handler = mHandler;
        com.quateto.mvvm.viewmodel.ToolUserMvvmViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUserName = null;
        java.lang.String viewModelUserNameValue = null;
        // Example: when only the userName LiveData changes, the flags are 0x1. 0x1 & 0x31 is
        // nonzero while 0x1 & 0x32 and 0x1 & 0x34 are zero, so only tvUserName is rewritten.
        if ((dirtyFlags & 0x31L) != 0) {
            if (viewModel != null) {
                // read viewModel.userName
                viewModelUserName = viewModel.getUserName();
            }
            // Runs even when viewModelUserName is null, so slot 0 stops observing a LiveData held
            // by a replaced or cleared view model.
            updateLiveDataRegistration(0, viewModelUserName);
            if (viewModelUserName != null) {
                // A null view model or LiveData leaves the value null, and the text view is then
                // given null text.
                viewModelUserNameValue = viewModelUserName.getValue();
            }
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelLevelName = null;
        java.lang.String viewModelLevelNameValue = null;
        if ((dirtyFlags & 0x32L) != 0) {
            if (viewModel != null) {
                // read viewModel.levelName
                viewModelLevelName = viewModel.getLevelName();
            }
            updateLiveDataRegistration(1, viewModelLevelName);
            if (viewModelLevelName != null) {
                viewModelLevelNameValue = viewModelLevelName.getValue();
            }
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelBuildInfo = null;
        java.lang.String viewModelBuildInfoValue = null;
        if ((dirtyFlags & 0x34L) != 0) {
            if (viewModel != null) {
                // read viewModel.buildInfo
                viewModelBuildInfo = viewModel.getBuildInfo();
            }
            updateLiveDataRegistration(2, viewModelBuildInfo);
            if (viewModelBuildInfo != null) {
                viewModelBuildInfoValue = viewModelBuildInfo.getValue();
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, viewModelUserNameValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevelName, viewModelLevelNameValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuildInfo, viewModelBuildInfoValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full invalidation, since mCallback1 is created once in the
            // constructor and does not change.
            this.heardIcon.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids other than 1 are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.quateto.mvvm.ui.fragment.ToolUserMvvmFragment.HeadClickHandler handler = mHandler;
                // With no handler set, a tap on the icon does nothing.
                if (handler != null) {
                    handler.onClickHead();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewModelUserName
        flag 1 (0x2L): viewModel.viewModelLevelName
        flag 2 (0x4L): viewModel.viewModelBuildInfo
        flag 3 (0x8L): handler
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
