/*
 * Keeps the idiom lookup dialog in step with its inputs by recording what changed in one bit mask
 * and applying only the affected updates. Setters and included-binding change callbacks OR a bit
 * into mDirtyFlags and request a rebind. executeBindings then takes and clears the mask in one
 * step, forwards the page state and idiom data to the included default page, wires the refresh
 * button, and runs both included bindings. Refresh button clicks end in _internalCallbackOnClick,
 * which reads the close handler current at click time. Every read and write of the mask is
 * synchronized on the instance.
 */
package com.garrilix.tool_cyllk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool_cyllk.BR;

import unnamed.ClickListenerImpl;

public class DialogLookupIdiomBindingImpl extends DialogLookupIdiomBinding implements ClickListenerImpl.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 13 slots. Slots 0–2 are the tagged root, content layout and
        // refresh button. The two layouts included inside slot 1 land in slots 3 and 4, and the
        // eight views found by ID fill slots 5–12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"layout_new_single_idiom", "layout_default_page"},
            new int[] {3, 4},
            new int[] {com.garrilix.tool_cyllk.R.layout.layout_new_single_idiom, com.garrilix.common.R.layout.layout_default_page});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.tv_statement_title, 5);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.tv_statement_content, 6);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.tv_synonym_title, 7);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.tv_synonym_content, 8);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.gp_synonym, 9);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.tv_antonym_title, 10);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.tv_antonym_content, 11);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.gp_antonym, 12);
    }
    /**
     * Bit meanings: 0x1 default page changed, 0x2 single idiom changed, 0x4 close handler, 0x8
     * idiom data, 0x10 page state, 0x20 full invalidation. The -1 start value is replaced by
     * invalidateAll() at the end of construction.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView refreshButton;
    /**
     * The single click listener, created once and attached to the refresh button only when the
     * full-invalidation bit is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogLookupIdiomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 13-element array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogLookupIdiomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[4]
            , (com.garrilix.tool_cyllk.databinding.LayoutNewSingleIdiomBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Makes the included bindings part of this one, so their rebind requests are routed
        // through this binding.
        setContainedBinding(this.defaultPage);
        setContainedBinding(this.singleIdiom);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.refreshButton = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.refreshButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListenerImpl(this, 1);
        // Sets the full-invalidation bit, so the first executeBindings applies every update,
        // including the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x20 alone satisfies every test in
                // executeBindings and any other bit would be redundant.
                mDirtyFlags = 0x20L;
        }
        // Included bindings are invalidated too, since executeBindingsOn below only refreshes what
        // they have marked dirty.
        singleIdiom.invalidateAll();
        defaultPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own mask first and then each included binding, so a pending change in a
            // child alone also reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (singleIdiom.hasPendingBindings()) {
            return true;
        }
        if (defaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.controller carries the close handler and BR.callback the idiom data. An unknown id
        // returns false, so callers can tell the variable is not in this layout. A value of the
        // wrong type throws ClassCastException at the cast.
        if (BR.controller == variableId) {
            setDialogHandler((com.garrilix.tool_cyllk.dialog.LookupIdiomDialog.CloseHandler) variable);
        }
        else if (BR.callback == variableId) {
            setIdiomData((com.garrilix.common.network.Refreshable) variable);
        }
        else if (BR.pageState == variableId) {
            setPageState((com.garrilix.common.network.NetworkResource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIdiomData(@Nullable com.garrilix.common.network.Refreshable idiomData) {
        this.idiomData = idiomData;
        synchronized(this) {
            // Marks only the idiom data bit. executeBindings then re-sends the callback (0x8 is in
            // mask 0x28) but leaves the page state alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setDialogHandler(@Nullable com.garrilix.tool_cyllk.dialog.LookupIdiomDialog.CloseHandler dialogHandler) {
        this.dialogHandler = dialogHandler;
        synchronized(this) {
            // No step in executeBindings tests this bit, because the click path reads
            // dialogHandler directly; setting it still causes a rebind pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }
    @Override
    public void setPageState(@Nullable com.garrilix.common.network.NetworkResource pageState) {
        this.pageState = pageState;
        synchronized(this) {
            // Worked case: after the first bind the mask is 0, so this leaves 0x10. 0x10 & 0x30 is
            // nonzero and the page state is re-sent, while 0x10 & 0x28 is 0 and the callback is
            // not.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.pageState);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings observe with the same lifecycle owner as this one.
        singleIdiom.setLifecycleOwner(lifecycleOwner);
        defaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 belongs to the default page and slot 1 to the single idiom; any other slot is
        // ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
            case 1 :
                return onChangeSingleIdiom((com.garrilix.tool_cyllk.databinding.LayoutNewSingleIdiomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDefaultPage(com.garrilix.common.databinding.LayoutDefaultPageBinding DefaultPage, int fieldId) {
        // Only a whole-binding change (BR._all) marks the slot. Returning true tells the base
        // class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSingleIdiom(com.garrilix.tool_cyllk.databinding.LayoutNewSingleIdiomBinding SingleIdiom, int fieldId) {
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
            // Copying and clearing under the lock means a setter that runs during the updates
            // below sets a fresh bit and gets its own pass, instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so every update in this pass uses the same values.
        com.garrilix.common.network.Refreshable callback = idiomData;
        com.garrilix.common.network.NetworkResource pageState = this.pageState;
        if ((dirtyFlags & 0x30L) != 0) {
            // A null page state is passed through as it is; the default page binding decides how
            // to show it.
            this.defaultPage.setResource(pageState);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.defaultPage.setCallback(callback);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.refreshButton.setOnClickListener(mCallback2);
        }
        // The included bindings run after their inputs are set, so they see this pass's page state
        // and callback.
        executeBindingsOn(singleIdiom);
        executeBindingsOn(defaultPage);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because the refresh button is the only listener. A null close
        // handler makes the click do nothing; otherwise cancel() is called on the handler current
        // at click time.
        com.garrilix.tool_cyllk.dialog.LookupIdiomDialog.CloseHandler dialogDataJavaLangObjectNull = null;
        // dialogData != null
        boolean dialogDataJavaLangObjectNull1 = false;
        com.garrilix.tool_cyllk.dialog.LookupIdiomDialog.CloseHandler dialogData = dialogHandler;

        dialogDataJavaLangObjectNull1 = (dialogData) != (dialogDataJavaLangObjectNull);
        if (dialogDataJavaLangObjectNull1) {



            dialogData.cancel();
        }
    }

}
