/*
 * Implements the confirm-exit binding by wiring the cancel and confirm buttons to whatever handler
 * is set. The constructor maps six views, creates two click listeners with source ids 1 and 2, and
 * invalidates, setting bit 1 so the first executeBindings attaches both listeners. Clicks reach
 * _internalCallbackOnClick, which reads mHandler at that moment and calls cancel or confirm.
 * setHandler sets only bit 0 and requests a rebind, because the listeners read the field when
 * clicked. Every read and write of mDirtyFlags is synchronized on this.
 */
package com.garrilix.tool_cyllk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool_cyllk.BR;
import com.garrilix.tool_cyllk.R;

public class DialogConfirmExitBindingImpl extends DialogConfirmExitBinding implements unnamed.ClickListenerImpl.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The id-only views take indices 3 to 5, the buttons hold 1 and 2, and the root is 0.
        sViewsWithIds.put(R.id.stv_bg, 3);
        sViewsWithIds.put(R.id.stv_title, 4);
        sViewsWithIds.put(R.id.v_line_one, 5);
    }
    // views
    @NonNull
    private final com.hjq.shape.layout.ShapeConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogConfirmExitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the two buttons and the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogConfirmExitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            , (com.garrilix.common.widget.StrokeTextView) bindings[2]
            , (com.garrilix.common.widget.StrokeTextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Bound views have their layout tags cleared once mapping is finished.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ClickListenerImpl(this, 1);
        // Listeners carry source ids 1 and 2, which are the cases in _internalCallbackOnClick: 1
        // calls cancel and 2 calls confirm.
        mCallback2 = new unnamed.ClickListenerImpl(this, 2);
        // This must run after the listeners are created, because the bind pass it schedules
        // installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, the one bit executeBindings tests, and leaves bit 0 for the
                // handler clear.
                mDirtyFlags = 0x2L;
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
        // Lets generic code set the handler through its BR id, and returns false for any other id.
        if (BR.handler == variableId) {
            setHandler((com.garrilix.tool_cyllk.dialog.ConfirmExitDialog.ConfirmHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.garrilix.tool_cyllk.dialog.ConfirmExitDialog.ConfirmHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0 records the handler change, but executeBindings tests only bit 1, so this
            // rebind attaches nothing and just clears the flags.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the handler property changed.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set by a setter during this
            // pass survive into the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor mDirtyFlags is 0x2, so both listeners are set, while a
        // later setHandler alone yields 0x1 and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancelButton.setOnClickListener(mCallback1);
            this.confirmButton.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                com.garrilix.tool_cyllk.dialog.ConfirmExitDialog.ConfirmHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                // When no handler is set, the cancel click is ignored.
                if (handlerJavaLangObjectNull) {

                    handler.cancel();
                }
                break;
            }
            // Source id 2 belongs to the confirm button's listener.
            case 2: {
                // localize variables for thread safety
                // handler
                com.garrilix.tool_cyllk.dialog.ConfirmExitDialog.ConfirmHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.confirm();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
