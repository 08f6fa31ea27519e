/*
 * Implements the activity_web binding: it maps the inflated views into fixed slots, tracks which
 * inputs changed in a dirty-flag bit set, and on each rebind pushes the error message into the
 * error text and attaches its click listener. Setters store a value, mark its bit under the
 * object's lock and request a rebind; executeBindings takes and clears the bits, updates only what
 * they select, then runs the two included bindings. A tap on the error text arrives through
 * _internalCallbackOnClick and calls refresh on the current proxy.
 */
package com.garrilix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.BR;
import com.garrilix.common.R;

public class ActivityWebBindingImpl extends ActivityWebBinding implements unnamed.ClickListenerImpl.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all: slot 0 is the root, slots 1 and 2 hold the include_status and
        // include_title_bar bindings, and slots 3 to 7 hold the views listed in sViewsWithIds
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"include_status", "include_title_bar"},
            new int[] {1, 2},
            new int[] {com.garrilix.common.R.layout.include_status, com.garrilix.common.R.layout.include_title_bar});
        // Each id maps to the slot the private constructor casts from, e.g. R.id.web_view goes to
        // slot 5 and is read as bindings[5]; a change here must match a change there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_translucent, 3);
        sViewsWithIds.put(R.id.rl_web_view, 4);
        sViewsWithIds.put(R.id.web_view, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.tv_error, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 entries, matching the slot count above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, which is why onFieldChange never has anything to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (com.garrilix.common.databinding.IncludeStatusBinding) bindings[1]
            , (com.garrilix.common.databinding.IncludeTitleBarBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.garrilix.common.web.JLWebView) bindings[5]
            );
        // Marks the included bindings as contained, so their rebind requests go through this
        // binding instead of being scheduled on their own.
        setContainedBinding(this.includeStatus);
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked the root view for mapping; setRootTag then stores this
        // binding on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ClickListenerImpl(this, 1);
        // Sets the initial dirty bit so the first pass binds the error text and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, yet both masks in executeBindings cover it: 0x4 & 0x5 and 0x4
                // & 0x4 are both nonzero, so a full invalidate rebinds the text and the listener.
                mDirtyFlags = 0x4L;
        }
        // The included bindings hold their own dirty state, so they are invalidated separately.
        includeStatus.invalidateAll();
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's bits under the lock, then each included binding; any one pending
        // makes the result true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeStatus.hasPendingBindings()) {
            return true;
        }
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by BR id; an unknown id returns false and changes nothing, and a value of the
        // wrong type throws ClassCastException on the cast.
        boolean variableSet = true;
        if (BR.errorMessage == variableId) {
            setErrorMessage((java.lang.String) variable);
        }
        else if (BR.proxy == variableId) {
            setProxy((com.garrilix.common.web.WebActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setErrorMessage(@Nullable java.lang.String ErrorMessage) {
        // The field is written before the bit is set, so a rebind triggered by the bit reads the
        // new value.
        this.mErrorMessage = ErrorMessage;
        synchronized(this) {
            // Bit 0x1 matches the 0x5 mask only, so this rebinds the text and its visibility but
            // does not reattach the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.errorMessage);
        super.requestRebind();
    }

    @Override
    public void setProxy(@Nullable com.garrilix.common.web.WebActivity Proxy) {
        this.mProxy = Proxy;
        synchronized(this) {
            // Bit 0x2 matches neither mask in executeBindings, so setting the proxy updates no
            // view; the click handler reads mProxy when the tap happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.proxy);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both included bindings so they follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeStatus.setLifecycleOwner(lifecycleOwner);
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero observable fields there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a setter running during this pass sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String errorMessage = mErrorMessage;
        com.garrilix.common.web.WebActivity proxy = mProxy;
        // Entered after invalidateAll (0x4) or setErrorMessage (0x1); null and zero-length
        // messages both hide the view.
        if ((dirtyFlags & 0x5L) != 0) {
            // The error text shows only while there is a message.
            boolean errorMessageEmpty = android.text.TextUtils.isEmpty(errorMessage);
            this.tvError.setVisibility(errorMessageEmpty ? View.GONE : View.VISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvError, errorMessage);
        }
        // Only a full invalidate sets bit 0x4, so the same listener object is attached once per
        // invalidate, not on every message change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvError.setOnClickListener(mCallback1);
        }
        // Included bindings run after this layout's own views are updated.
        executeBindingsOn(includeStatus);
        executeBindingsOn(includeTitleBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Only source id 1, the error text's listener, is handled; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.garrilix.common.web.WebActivity proxy = mProxy;
                // With no proxy set, a tap does nothing.
                if (proxy != null) {
                    proxy.refresh();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorMessage
        flag 1 (0x2L): proxy
        flag 2 (0x4L): null
    flag mapping end*/
}
