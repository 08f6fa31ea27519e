/*
 * Implements the idiom-info binding: it maps fourteen views, two of them included layouts, and
 * keeps the views in step with three variables through a six-bit dirty mask. Each setter stores
 * its value, sets its bit, notifies and requests a rebind. executeBindings copies and clears the
 * mask under the lock, pushes networkResource and callback into the included default page, and on
 * a full invalidation also attaches the close and collect listeners. Invalidation, pending checks,
 * the lifecycle owner and bind passes are all forwarded to both included bindings.
 */
package com.garrilix.tool_cyllk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool_cyllk.BR;
import com.garrilix.tool_cyllk.R;

public class DialogIdiomInfoBindingImpl extends DialogIdiomInfoBinding implements unnamed.ClickListenerImpl.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen indices: 0 is the root, 1 the container of the includes, 2 and 3 the two
        // clickable images, 4 and 5 the included layouts, and 6 to 13 the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Both layouts are included inside the view at index 1 and land at indices 4 and 5, with
        // the default page layout taken from the common module's resources.
        sIncludes.setIncludes(1, 
            new String[] {"layout_new_single_idiom", "layout_default_page"},
            new int[] {4, 5},
            new int[] {com.garrilix.tool_cyllk.R.layout.layout_new_single_idiom, com.garrilix.common.R.layout.layout_default_page});
        sViewsWithIds = new SparseIntArray();
        // Ids map to indices 6 to 13, which match the casts in the constructor.
        sViewsWithIds.put(R.id.tv_statement_title, 6);
        sViewsWithIds.put(R.id.tv_statement_content, 7);
        sViewsWithIds.put(R.id.tv_synonym_title, 8);
        sViewsWithIds.put(R.id.tv_synonym_content, 9);
        sViewsWithIds.put(R.id.gp_synonym, 10);
        sViewsWithIds.put(R.id.tv_antonym_title, 11);
        sViewsWithIds.put(R.id.tv_antonym_content, 12);
        sViewsWithIds.put(R.id.gp_antonym, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public DialogIdiomInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 14 must equal the IncludedLayouts size and cover the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogIdiomInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: field 0 is defaultPage and field 1 is singleIdiom, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[5]
            , (com.garrilix.tool_cyllk.databinding.LayoutNewSingleIdiomBinding) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Registers each included binding as contained by this one.
        setContainedBinding(this.contentBinding);
        setContainedBinding(this.singleIdiom);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.scIdiomBtnIv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new unnamed.ClickListenerImpl(this, 2);
        // Id 2 goes to the close image at index 3 and id 1 to the collect button, so the field
        // numbers do not follow the ids.
        mCallback5 = new unnamed.ClickListenerImpl(this, 1);
        // This must follow the listener setup, because the first bind pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 5, but the masks 0x30 and 0x28 both include it, so a full
                // invalidation also pushes networkResource and callback.
                mDirtyFlags = 0x20L;
        }
        // The included bindings are invalidated too, so they rebuild their own views on the next
        // pass.
        singleIdiom.invalidateAll();
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for this one.
        if (singleIdiom.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known BR id is routed to its typed setter, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.handler == variableId) {
            setHandler((com.garrilix.tool_cyllk.dialog.ToolIdiomInfoDialog.IdiomInfoHandler) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((com.garrilix.common.network.Refreshable) variable);
        }
        else if (BR.networkResource == variableId) {
            setNetworkResource((com.garrilix.common.network.NetworkResource) variable);
        }
        else {
            // Unknown ids return false to show the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.garrilix.common.network.Refreshable Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 3 (0x8) marks the callback.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable com.garrilix.tool_cyllk.dialog.ToolIdiomInfoDialog.IdiomInfoHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // executeBindings never tests bit 2 (0x4), because clicks read mHandler directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setNetworkResource(@Nullable com.garrilix.common.network.NetworkResource NetworkResource) {
        this.mNetworkResource = NetworkResource;
        synchronized(this) {
            // Bit 4 (0x10) marks networkResource.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.networkResource);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the library a watched change occurred and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
            case 1 :
                return onChangeNewSingleIdiom((com.garrilix.tool_cyllk.databinding.LayoutNewSingleIdiomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDefaultPage(com.garrilix.common.databinding.LayoutDefaultPageBinding ViewModel, int fieldId) {
        // Only the included binding's state property sets bit 0; any other property id returns
        // false.
        if (fieldId == BR.state) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewSingleIdiom(com.garrilix.tool_cyllk.databinding.LayoutNewSingleIdiomBinding ViewModel, int fieldId) {
        // Same as for contentBinding, using bit 1. That bit is also never tested when binding.
        if (fieldId == BR.state) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both included bindings receive the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.singleIdiom.setLifecycleOwner(lifecycleOwner);
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so setter calls made during this pass set bits again
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both values are read once into locals, so each setter below receives one consistent
        // value.
        com.garrilix.common.network.Refreshable callback = mCallback;
        com.garrilix.common.network.NetworkResource networkResource = mNetworkResource;
        // 0x30 is bits 5 and 4 together. Example: setNetworkResource alone gives 0x10, and 0x10 &
        // 0x30 is nonzero, so the resource is forwarded, while setCallback alone gives 0x8, which
        // skips this block.
        if ((dirtyFlags & 0x30L) != 0) {
            this.contentBinding.setResource(networkResource);
        }
        // 0x28 is bits 5 and 3 together, so the callback is forwarded after a full invalidation or
        // after setCallback.
        if ((dirtyFlags & 0x28L) != 0) {
            this.contentBinding.setCallback(callback);
        }
        // Listeners are attached only on a full invalidation, such as the one the constructor
        // makes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView3.setOnClickListener(mCallback6);
            this.scIdiomBtnIv.setOnClickListener(mCallback5);
        }
        // The included bindings run their pending bindings after this one has handed them new
        // values.
        executeBindingsOn(singleIdiom);
        executeBindingsOn(contentBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Case 2 belongs to the close image at index 3.
            case 2: {
                // localize variables for thread safety
                // handler
                com.garrilix.tool_cyllk.dialog.ToolIdiomInfoDialog.IdiomInfoHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                // When no handler is set, the close click is ignored.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onCloseClick();
                }
                break;
            }
            // Case 1 belongs to the collect button scIdiomBtnIv, and it is likewise ignored when
            // no handler is set.
            case 1: {
                // localize variables for thread safety
                // handler
                com.garrilix.tool_cyllk.dialog.ToolIdiomInfoDialog.IdiomInfoHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onCollectClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): defaultPage
        flag 1 (0x2L): newSingleIdiom
        flag 2 (0x4L): handler
        flag 3 (0x8L): callback
        flag 4 (0x10L): networkResource
        flag 5 (0x20L): null
    flag mapping end*/
}
