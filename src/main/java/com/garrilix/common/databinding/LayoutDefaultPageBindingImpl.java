/*
 * Turns a NetworkResource into the state of the default page and routes the retry click to a
 * Refreshable. Setters store a value, set its dirty bit and request a rebind. executeBindings then
 * takes and clears the bits under the lock and updates only the views those bits cover. A resource
 * change or a full invalidation redraws visibility, image and texts, but the click listener is
 * attached only on a full invalidation. The callback itself is read at click time.
 */
package com.garrilix.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.BR;
import com.garrilix.common.network.NetworkResource;
import com.garrilix.common.network.Refreshable;
import com.garrilix.common.network.Status;

public class LayoutDefaultPageBindingImpl extends LayoutDefaultPageBinding implements unnamed.ClickListenerImpl.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LayoutDefaultPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutDefaultPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the lookup, not the argument order: ivDefault is slot 1, tvTitle 2,
        // tvDescription 3, tvRetry 4 and pbLoading 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivDefault.setTag(null);
        this.pbLoading.setTag(null);
        this.tvDescription.setTag(null);
        this.tvRetry.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ClickListenerImpl(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, yet it also falls inside the 0x5 mask, so a full rebind
                // redraws the resource views and attaches the listener.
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
        if (BR.resource == variableId) {
            setResource((NetworkResource) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((Refreshable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResource(@Nullable NetworkResource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }

    @Override
    public void setCallback(@Nullable Refreshable Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // A callback change sets only 0x2, which neither mask in executeBindings tests, so no
            // view is touched; the click handler reads the new field on its next call.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed in one locked step, so a setter that runs during the view
        // updates sets a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NetworkResource resource = mResource;
        Status resourceStatus = null;
        int resourceImageRes = 0;
        String resourceMessage = null;
        String resourceSubMessage = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // With no resource, status stays null and the image stays 0, so the page is hidden and
            // both texts are set to null.
            if (resource != null) {
                // read resource.status
                resourceStatus = resource.getStatus();
                resourceImageRes = resource.getImageRes();
                resourceMessage = resource.getMessage();
                resourceSubMessage = resource.getSubMessage();
            }
            // The page covers the screen while there is a resource that has not succeeded.
            this.mboundView0.setVisibility(resourceStatus == null || resourceStatus == Status.SUCCESS ? View.GONE : View.VISIBLE);
            this.pbLoading.setVisibility(resourceStatus == Status.LOADING ? View.VISIBLE : View.GONE);
            // Example: LOADING with image 0 shows the page and the spinner but no image and no
            // retry; ERROR with an image shows the image and retry.
            this.ivDefault.setVisibility(resourceImageRes != 0 ? View.VISIBLE : View.GONE);
            if (resourceImageRes != 0) {
                this.ivDefault.setImageResource(resourceImageRes);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, resourceMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, resourceSubMessage);
            this.tvRetry.setVisibility(resourceStatus == Status.ERROR ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full invalidation, which the constructor triggers, so the
            // listener is in place after the first bind.
            this.tvRetry.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback
        Refreshable callback = mCallback;
        // A tap before any callback is set does nothing.
        if (callback != null) {
            callback.refresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resource
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
    flag mapping end*/
}
