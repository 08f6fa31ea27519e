/*
 * Carries out the settings dialog's binding by mapping the inflated views into slots, keeping a
 * bit mask of changed variables and pushing only the affected values into the views on each
 * rebind. Setters store the value, set their bit under the lock on this, and request a rebind.
 * executeBindings later snapshots and clears the mask, updates the icons and the included default
 * page, and installs the click listeners on a full bind. The three listeners carry source ids 1, 2
 * and 3, which _internalCallbackOnClick maps to close, music and voice on the handler set at that
 * moment. The included default-page binding is kept in step through invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindingsOn.
 */
package com.garrilix.answerqy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.R;

public class DialogNewSetupBindingImpl extends DialogNewSetupBinding implements unnamed.ClickListenerImpl.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: index 0 is the root LinearLayout, index 1 is the included default page, and
        // 2 to 7 are the views with ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include sits inside the view in slot 0, and its binding is stored in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"layout_default_page"},
            new int[] {1},
            new int[] {com.garrilix.common.R.layout.layout_default_page});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_music, 3);
        sViewsWithIds.put(R.id.iv_music, 4);
        sViewsWithIds.put(R.id.tv_voice, 5);
        sViewsWithIds.put(R.id.iv_voice, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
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

    public DialogNewSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 8 in slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogNewSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: ivMusic is slot 4 while
        // tvMusic is slot 3, so each cast must stay paired with its sViewsWithIds entry.
        super(bindingComponent, root, 0
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Registers the included binding as a child of this one.
        setContainedBinding(this.defaultPage);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout left on the root view, and setRootTag then records this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ClickListenerImpl(this, 1);
        mCallback2 = new unnamed.ClickListenerImpl(this, 2);
        mCallback3 = new unnamed.ClickListenerImpl(this, 3);
        // Forces a first full bind, which is the pass that installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The 0x18, 0x12 and 0x14 masks in executeBindings all
                // include 0x10, so this single bit makes every view update and the listener
                // install run on the next bind.
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated too, so a full rebind also refreshes the default page.
        defaultPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the included one has changes not yet applied.
        if (defaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.garrilix.answerqy.ui.dialog.NewSetupDialog.SetupClickHandler) variable);
        }
        else if (BR.isMusicOn == variableId) {
            setIsMusicOn((java.lang.Boolean) variable);
        }
        else if (BR.isVoiceOn == variableId) {
            setIsVoiceOn((java.lang.Boolean) variable);
        }
        else if (BR.resource == variableId) {
            setResource((com.garrilix.common.network.NetworkResource) variable);
        }
        else {
            // Unknown ids return false, so a caller setting variables generically can tell that
            // this layout lacks them.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.garrilix.answerqy.ui.dialog.NewSetupDialog.SetupClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // The handler is read only when a click happens, so no view update depends on this
            // bit.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified first, then executeBindings is scheduled; the views change on the
        // next rebind, not during this call.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setIsMusicOn(@Nullable java.lang.Boolean IsMusicOn) {
        this.mIsMusicOn = IsMusicOn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isMusicOn);
        super.requestRebind();
    }

    @Override
    public void setIsVoiceOn(@Nullable java.lang.Boolean IsVoiceOn) {
        this.mIsVoiceOn = IsVoiceOn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isVoiceOn);
        super.requestRebind();
    }

    @Override
    public void setResource(@Nullable com.garrilix.common.network.NetworkResource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same owner as this one.
        defaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is tracked, which matches the local field
        // count of 0 given to super.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A setter that runs during the rest of this method
            // sets its bit again and requests another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.answerqy.ui.dialog.NewSetupDialog.SetupClickHandler handler = mHandler;
        java.lang.Boolean isMusicOn = mIsMusicOn;
        java.lang.Boolean isVoiceOn = mIsVoiceOn;
        com.garrilix.common.network.NetworkResource resource = mResource;
        // Resource reaches the default page when resource changed or on a full bind.
        if ((dirtyFlags & 0x18L) != 0) {
            this.defaultPage.setResource(resource);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // safeUnbox turns null into false. For example, setIsMusicOn(true) alone leaves 0x2,
            // so only this branch runs: ivMusic gets icon_voiceon_set, while ivVoice and
            // defaultPage are left untouched.
            this.ivMusic.setImageResource(androidx.databinding.ViewDataBinding.safeUnbox(isMusicOn) ? R.mipmap.icon_voiceon_set : R.mipmap.icon_voiceoff_set);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.ivVoice.setImageResource(androidx.databinding.ViewDataBinding.safeUnbox(isVoiceOn) ? R.mipmap.icon_voiceon_set : R.mipmap.icon_voiceoff_set);
        }
        // Runs only when 0x10 is set, that is after invalidateAll; the listener objects are final,
        // so one install is enough.
        if ((dirtyFlags & 0x10L) != 0) {
            this.ivClose.setOnClickListener(mCallback1);
            this.ivMusic.setOnClickListener(mCallback2);
            this.ivVoice.setOnClickListener(mCallback3);
        }
        // The included binding applies its own pending updates after this one's, so it sees the
        // resource set above.
        executeBindingsOn(defaultPage);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.garrilix.answerqy.ui.dialog.NewSetupDialog.SetupClickHandler handler = mHandler;
                if (handler != null) {
                    // A null handler makes the tap a no-op in each of the three cases.
                    handler.onCloseClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.garrilix.answerqy.ui.dialog.NewSetupDialog.SetupClickHandler handler = mHandler;
                if (handler != null) {
                    handler.toggleMusic();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.garrilix.answerqy.ui.dialog.NewSetupDialog.SetupClickHandler handler = mHandler;
                if (handler != null) {
                    handler.toggleVoice();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): isMusicOn
        flag 2 (0x4L): isVoiceOn
        flag 3 (0x8L): resource
        flag 4 (0x10L): null
    flag mapping end*/
}
