/*
 * Binds the phone and code inputs in both directions to two LiveData values of the view model and
 * routes three button clicks to a handler. executeBindings reads vm.getPhone() and vm.getCode(),
 * registers them in slots 0 and 1 and copies their values into the EditTexts. Two TextWatchers
 * push each edit back with setValue. Setters set bit 0x4 or 0x8, LiveData updates reach
 * onFieldChange and set 0x1 or 0x2, and invalidateAll sets 0x10, which also attaches the click
 * listeners.
 */
package com.garrilix.answerqy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.R;

public class DialogSecurityVerificationBindingImpl extends DialogSecurityVerificationBinding implements unnamed.ClickListenerImpl.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; six ids take slots 1 to 6, with the LinearLayout root at
        // 0, which is the 7 passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.et_code, 3);
        sViewsWithIds.put(R.id.stv_get_code, 4);
        sViewsWithIds.put(R.id.tv_count_down_num, 5);
        sViewsWithIds.put(R.id.stv_confirm, 6);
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
    // inverse bindings: the inputs write back into the view model
    private final android.text.TextWatcher etPhoneTextWatcher = new android.text.TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(android.text.Editable s) {
            // The view model is read at edit time, so with no vm set the typed text stays only in
            // the EditText.
            com.garrilix.answerqy.viewmodel.AnswerHomeViewModel vm = mVm;
            if (vm != null) {
                vm.getPhone().setValue(s.toString());
            }
        }
    };
    private final android.text.TextWatcher etCodeTextWatcher = new android.text.TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(android.text.Editable s) {
            // The write to getCode() comes back through slot 1 as bit 0x2 and rebinds the same
            // text; TextViewBindingAdapter.setText leaves the EditText alone when its text is
            // unchanged, so the round trip stops there.
            com.garrilix.answerqy.viewmodel.AnswerHomeViewModel vm = mVm;
            if (vm != null) {
                vm.getCode().setValue(s.toString());
            }
        }
    };

    public DialogSecurityVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogSecurityVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields reserve the registration slots used in executeBindings, matched by
        // localFieldId 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.garrilix.common.widget.StrokeTextView) bindings[6]
            , (com.garrilix.common.widget.StrokeTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ClickListenerImpl(this, 1);
        mCallback2 = new unnamed.ClickListenerImpl(this, 2);
        mCallback3 = new unnamed.ClickListenerImpl(this, 3);
        // The watchers come from field initializers, which run before this body, so they exist
        // here; they are added after the base constructor has assigned the views.
        this.etPhone.addTextChangedListener(etPhoneTextWatcher);
        this.etCode.addTextChangedListener(etCodeTextWatcher);
        // Called last so the first pass sees the views, watchers and listeners in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask (0x19, 0x1a, 0x10), so this value alone refreshes
                // everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so only this binding's own bits count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than click and vm return false.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.garrilix.answerqy.ui.dialog.SecurityVerificationDialog.SecurityClickHandler) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.garrilix.answerqy.viewmodel.AnswerHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No mask contains 0x4; listeners read mClick when clicked, so a new handler needs no rebind.
     */
    @Override
    public void setClick(@Nullable com.garrilix.answerqy.ui.dialog.SecurityVerificationDialog.SecurityClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * 0x8 is in both 0x19 and 0x1a, so a new view model re-reads and re-registers phone and code;
     * a null vm sets both inputs to null.
     */
    @Override
    public void setVm(@Nullable com.garrilix.answerqy.viewmodel.AnswerHomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (BR._all) mark the field dirty; returning true lets the base
        // class schedule a rebind. Example: a phone update arrives as localFieldId 0, sets 0x1,
        // and 0x1 & 0x19 refreshes etPhone, while 0x1 & 0x1a is zero, so etCode is left alone.
        // LiveData updates only arrive once a lifecycle owner is set on this binding.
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
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.answerqy.ui.dialog.SecurityVerificationDialog.SecurityClickHandler click = mClick;
        com.garrilix.answerqy.viewmodel.AnswerHomeViewModel vm = mVm;
        androidx.lifecycle.LiveData<java.lang.String> vmPhone = null;
        java.lang.String vmPhoneValue = null;
        // 0x19 is full refresh (0x10), vm (0x8) and phone value (0x1).
        if ((dirtyFlags & 0x19L) != 0) {
            if (vm != null) {
                // read vm.phone
                vmPhone = vm.getPhone();
            }
            // Also called with null, which drops an earlier phone observation when the view model
            // goes away.
            updateLiveDataRegistration(0, vmPhone);
            if (vmPhone != null) {
                vmPhoneValue = vmPhone.getValue();
            }
        }
        androidx.lifecycle.LiveData<java.lang.String> vmCode = null;
        java.lang.String vmCodeValue = null;
        // 0x1a is full refresh (0x10), vm (0x8) and code value (0x2).
        if ((dirtyFlags & 0x1aL) != 0) {
            if (vm != null) {
                // read vm.code
                vmCode = vm.getCode();
            }
            updateLiveDataRegistration(1, vmCode);
            if (vmCode != null) {
                vmCodeValue = vmCode.getValue();
            }
        }
        // Writing into an EditText fires its TextWatcher, which sends the same string back to the
        // view model.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, vmPhoneValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, vmCodeValue);
        }
        // The listeners are attached only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            this.ivClose.setOnClickListener(mCallback1);
            this.stvGetCode.setOnClickListener(mCallback2);
            this.stvConfirm.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Switches on the listener's number: 1 close, 2 get code, 3 confirm; with no handler set,
        // a click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.garrilix.answerqy.ui.dialog.SecurityVerificationDialog.SecurityClickHandler click = mClick;
                if (click != null) {
                    click.onCloseClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.garrilix.answerqy.ui.dialog.SecurityVerificationDialog.SecurityClickHandler click = mClick;
                if (click != null) {
                    click.onGetCodeClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.garrilix.answerqy.ui.dialog.SecurityVerificationDialog.SecurityClickHandler click = mClick;
                if (click != null) {
                    click.onConfirmClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.vmPhone
        flag 1 (0x2L): vm.vmCode
        flag 2 (0x4L): click
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
