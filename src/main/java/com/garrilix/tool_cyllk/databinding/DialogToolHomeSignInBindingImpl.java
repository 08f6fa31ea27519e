/*
 * Runs the sign-in dialog binding. It locates seven views once, keeps a two-bit dirty mask, and on
 * a full invalidation attaches a click listener to the close button and another to the sign-in
 * button. Each listener carries a source id, and _internalCallbackOnClick routes id 1 to
 * onCloseClick and id 2 to onSignInClick on whatever handler is set at click time. Setting the
 * handler only marks bit 0x1 and requests a rebind, since no view update depends on it.
 */
package com.garrilix.tool_cyllk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool_cyllk.BR;

import unnamed.ClickListenerImpl;

public class DialogToolHomeSignInBindingImpl extends DialogToolHomeSignInBinding implements ClickListenerImpl.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Slots 0–2 are the tagged root, close button and sign-in
        // button, and the four ID-mapped views take slots 3–6, which gives the 7 passed to
        // mapBindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.iv_sign_in_bg, 3);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.cl_sign_list, 4);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.gv_list_one, 5);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.gv_list_two, 6);
    }
    /**
     * 0x1 means the handler changed and 0x2 means full invalidation; only 0x2 drives a view
     * update.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * The source ids 1 and 2 given to these listeners must match the case labels in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public DialogToolHomeSignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogToolHomeSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.GridView) bindings[5]
            , (android.widget.GridView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.garrilix.common.widget.StrokeTextView) bindings[2]
            );
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.closeButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.signInButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListenerImpl(this, 1);
        mCallback3 = new ClickListenerImpl(this, 2);
        // The full-invalidation bit set here makes the first pass attach both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.controller is known here. Any other id returns false, and a value that is not a
        // SignInHandler fails the cast.
        if (BR.controller == variableId) {
            setDialogHandler((com.garrilix.tool_cyllk.dialog.ToolHomeSignInDialog.SignInHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogHandler(@Nullable com.garrilix.tool_cyllk.dialog.ToolHomeSignInDialog.SignInHandler dialogHandler) {
        this.dialogHandler = dialogHandler;
        synchronized(this) {
            // Worked case: with the mask at 0, setting a handler leaves 0x1. Since 0x1 & 0x2 is 0,
            // the rebind pass changes no view, and later clicks simply pick up the new handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notification can make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set once per full invalidation and need no resetting when the handler
        // changes, because the click path reads the handler when the click happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeButton.setOnClickListener(mCallback2);
            this.signInButton.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both locals hold the same handler. Each branch checks it for null, so clicks before a
        // handler is set do nothing.
        com.garrilix.tool_cyllk.dialog.ToolHomeSignInDialog.SignInHandler dialogDataJavaLangObjectNull = null;
        com.garrilix.tool_cyllk.dialog.ToolHomeSignInDialog.SignInHandler dialogData = dialogHandler;
        com.garrilix.tool_cyllk.dialog.ToolHomeSignInDialog.SignInHandler dialogData1 = dialogHandler;
        // dialogData != null
        boolean dialogDataJavaLangObjectNull1 = false;
        // dialogData1 != null
        boolean dialogDataJavaLangObjectNull2 = false;



        // Any id other than 1 or 2 falls through without action.
        switch(sourceId) {
            // dialogData.onCloseClick()
            case 1: {

                dialogDataJavaLangObjectNull1 = (dialogData) != (dialogDataJavaLangObjectNull);
                if (dialogDataJavaLangObjectNull1) {



                    dialogData.onCloseClick();
                }
                break;
            }
            // dialogData1.onSignInClick()
            case 2: {

                dialogDataJavaLangObjectNull2 = (dialogData1) != (dialogDataJavaLangObjectNull);
                if (dialogDataJavaLangObjectNull2) {



                    dialogData1.onSignInClick();
                }
                break;
            }
        }
    }

}
