/*
 * Binds the answer screen's views to a ToolAnswerViewModel and a ToolAnswerFragment. Setters and
 * LiveData callbacks OR bits into mDirtyFlags under a lock and request a rebind. executeBindings
 * later takes and clears those bits and uses bit masks to decide what to refresh. It re-reads up
 * to five LiveData values into three plain text views, one HTML-parsed text view and a pair of
 * container visibilities. Four ClickListenerImpl instances carry ids 1 to 4 and route taps back
 * through _internalCallbackOnClick to whatever fragment is set at that moment. The constructor
 * wires views and listeners before calling invalidateAll, because the first full pass is what
 * attaches those listeners.
 */
package com.garrilix.tool_cyllk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.tool_cyllk.BR;
import com.garrilix.tool_cyllk.R;

import unnamed.ClickListenerImpl;

/**
 * Implements ClickHandler so each ClickListenerImpl built with this instance calls back into
 * _internalCallbackOnClick with its own id.
 */
public class FragmentToolAnswerBindingImpl extends FragmentToolAnswerBinding implements ClickListenerImpl.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null tells mapBindings that this layout has no included layouts to bind.
        sIncludes = null;
        // Views that carry only an id get fixed slots 11 to 20 in the bindings array; slots 0 to
        // 10 hold the eleven views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 11);
        sViewsWithIds.put(R.id.liveIconIv, 12);
        sViewsWithIds.put(R.id.answerTopBg, 13);
        sViewsWithIds.put(R.id.idiomRv, 14);
        sViewsWithIds.put(R.id.keyRv, 15);
        sViewsWithIds.put(R.id.topPicIv, 16);
        sViewsWithIds.put(R.id.resultLevelTv, 17);
        sViewsWithIds.put(R.id.resultIdiomBgIv, 18);
        sViewsWithIds.put(R.id.resultDesTv, 19);
        sViewsWithIds.put(R.id.resultIdiomRv, 20);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView answerScrollView;
    /**
     * answerContainer and resultContainer are switched as a pair by the collected value in
     * executeBindings.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout answerContainer;
    @NonNull
    private final com.garrilix.common.widget.StrokeTextView contentText;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout resultContainer;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener3;
    /**
     * Each listener is created once in the constructor and attached only on a full rebind (bit
     * 0x80); its id selects the case in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    @Nullable
    private final android.view.View.OnClickListener clickListener4;
    @Nullable
    private final android.view.View.OnClickListener clickListener2;

    /**
     * mapBindings walks the inflated tree once and fills a 21-slot array (indices 0 to 20), which
     * the private constructor then unpacks.
     */
    public FragmentToolAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The count 5 reserves LiveData slots 0 to 4, which updateLiveDataRegistration and
     * onFieldChange use. Each cast must match the view actually found in that slot, or
     * construction throws ClassCastException.
     */
    private FragmentToolAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (com.hjq.shape.view.ShapeTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            );
        // Clears the marker tag that mapBindings used to locate each bound view.
        this.backgroundImage.setTag(null);
        this.answerImage.setTag(null);
        this.closeImage.setTag(null);
        this.submitButton.setTag(null);
        this.titleText.setTag(null);
        this.confirmButton.setTag(null);
        this.answerScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.answerScrollView.setTag(null);
        this.answerContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.answerContainer.setTag(null);
        this.contentText = (com.garrilix.common.widget.StrokeTextView) bindings[5];
        this.contentText.setTag(null);
        this.resultContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.resultContainer.setTag(null);
        this.hintImage.setTag(null);
        // Stores this binding on the root view so a later lookup on the same root finds this
        // instance.
        setRootTag(root);
        // listeners
        clickListener3 = new ClickListenerImpl(this, 3);
        clickListener1 = new ClickListenerImpl(this, 1);
        clickListener4 = new ClickListenerImpl(this, 4);
        clickListener2 = new ClickListenerImpl(this, 2);
        // Requests the first full pass, which fills every view and attaches all four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces rather than ORs the flags. Every mask tested in executeBindings
                // includes 0x80, so this single bit refreshes every view and reattaches the
                // listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit, including one set by a LiveData change, has not yet been
     * consumed by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic BR id to the typed setter. Ids this layout does not declare return false so
     * the caller can tell the value was ignored; a value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.tool_cyllk.viewmodel.ToolAnswerViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.garrilix.tool_cyllk.fragment.ToolAnswerFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 appears in all five LiveData masks (0xa1, 0xa2, 0xa4, 0xa8, 0xb0). A new view model
     * therefore re-registers all five sources and refreshes every text and visibility, without
     * reattaching listeners.
     */
    @Override
    public void setViewModel(@Nullable com.garrilix.tool_cyllk.viewmodel.ToolAnswerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x40 lies outside every mask executeBindings tests, so a new fragment updates no view;
     * it is read only when a tap arrives.
     */
    @Override
    public void setFragment(@Nullable com.garrilix.tool_cyllk.fragment.ToolAnswerFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    /**
     * Called for the LiveData slots registered in executeBindings; the slot number picks the dirty
     * bit to set. A true result asks for a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onIdiomChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onHintChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onResultLevelChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification, which is what a LiveData change reports, sets the bit; any
     * other field id leaves the flags alone. Slot 0 feeds titleText.
     */
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2, drives the visibility of the two containers.
     */
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCollected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4, feeds confirmButton.
     */
    private boolean onIdiomChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstChar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8, feeds the HTML text of submitButton.
     */
    private boolean onHintChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSecondChar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10, feeds contentText.
     */
    private boolean onResultLevelChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFourthChar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a change arriving while views update sets
        // fresh bits and schedules another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFirstCharGetValue = null;
        java.lang.String viewModelFourthCharGetValue = null;
        java.lang.Boolean viewModelCollectedGetValue = null;
        boolean viewModelCollectedSafeUnbox = false;
        int resultContainerAndroidVisibilityTempAnswerContainerAndroidVisibility = 0;
        android.text.Spanned stringValueOfViewModelFourthCharGetValue = null;
        int answerContainerAndroidVisibilityTempAnswerContainerAndroidVisibility = 0;
        java.lang.String viewModelTitleGetValue = null;
        // Reads mViewModel once, so every block in this pass uses the same view model even if
        // setViewModel runs meanwhile.
        com.garrilix.tool_cyllk.viewmodel.ToolAnswerViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCollected = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstChar = null;
        java.lang.String viewModelThirdCharGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFourthChar = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelThirdChar = null;

        // 0xbf is every low bit except 0x40 (the fragment), so when only the fragment changed, no
        // LiveData is read.
        if ((dirtyFlags & 0xbfL) != 0) {


            // 0xa1 = 0x80 | 0x20 | 0x1, that is a full rebind, a new view model or a slot-0
            // change. For example, after setViewModel the flags are 0x20, and 0x20 & 0xa1 = 0x20,
            // so this block runs.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getFirstChar();
                    }
                    // Registering, even with null, swaps the observer held in slot 0, so a
                    // previous view model's LiveData stops marking this binding dirty.
                    updateLiveDataRegistration(0, viewModelTitle);


                    // A null view model or LiveData leaves the text null, which clears titleText.
                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.collected
                        viewModelCollected = viewModel.getCollected();
                    }
                    updateLiveDataRegistration(1, viewModelCollected);


                    // A missing LiveData or a null value unboxes to false, which shows
                    // answerContainer and hides resultContainer. INVISIBLE keeps the hidden
                    // container's layout space.
                    if (viewModelCollected != null) {
                        // read viewModel.collected.getValue()
                        viewModelCollectedGetValue = viewModelCollected.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.collected.getValue())
                    viewModelCollectedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCollectedGetValue);
                // Records which branch the collected value took, in the local flag copy, using
                // bits 0x100 to 0x800 from the flag mapping below.
                if((dirtyFlags & 0xa2L) != 0) {
                    if(viewModelCollectedSafeUnbox) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                // read safeUnbox(viewModel.collected.getValue()) ? View.VISIBLE : View.INVISIBLE
                resultContainerAndroidVisibilityTempAnswerContainerAndroidVisibility = (viewModelCollectedSafeUnbox) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                // read safeUnbox(viewModel.collected.getValue()) ? View.INVISIBLE : View.VISIBLE
                answerContainerAndroidVisibilityTempAnswerContainerAndroidVisibility = (viewModelCollectedSafeUnbox) ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondChar
                        viewModelFirstChar = viewModel.getSecondChar();
                    }
                    // Slot 2 tracks the LiveData returned by getSecondChar.
                    updateLiveDataRegistration(2, viewModelFirstChar);


                    if (viewModelFirstChar != null) {
                        // read viewModel.secondChar.getValue()
                        viewModelFirstCharGetValue = viewModelFirstChar.getValue();
                    }
            }
            // The value is parsed as HTML here, inside the mask, so parsing happens only on a
            // slot-3 change, a new view model or a full rebind.
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fourthChar
                        viewModelFourthChar = viewModel.getFourthChar();
                    }
                    updateLiveDataRegistration(3, viewModelFourthChar);


                    if (viewModelFourthChar != null) {
                        // read viewModel.fourthChar.getValue()
                        viewModelFourthCharGetValue = viewModelFourthChar.getValue();
                    }


                    // read android.text.Html.fromHtml(viewModel.fourthChar.getValue(), 63)
                    stringValueOfViewModelFourthCharGetValue = android.text.Html.fromHtml(viewModelFourthCharGetValue, 63);
            }
            // 0xb0 = 0x80 | 0x20 | 0x10.
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.thirdChar
                        viewModelThirdChar = viewModel.getThirdChar();
                    }
                    updateLiveDataRegistration(4, viewModelThirdChar);


                    if (viewModelThirdChar != null) {
                        // read viewModel.thirdChar.getValue()
                        viewModelThirdCharGetValue = viewModelThirdChar.getValue();
                    }
            }
        }
        // Listener assignment: backgroundImage gets id 1, answerImage id 3, closeImage id 2 and
        // hintImage id 4.
        if ((dirtyFlags & 0x80L) != 0) {

            this.backgroundImage.setOnClickListener(clickListener1);
            this.answerImage.setOnClickListener(clickListener3);
            this.closeImage.setOnClickListener(clickListener2);
            this.hintImage.setOnClickListener(clickListener4);
        }
        // Each view update reuses the mask of the read that produced its value, so a view is
        // written only when its own source, the view model or the full-rebind bit changed.
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, stringValueOfViewModelFourthCharGetValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, viewModelFirstCharGetValue);
        }
        // Both visibilities come from one boolean with opposite results, so exactly one container
        // is VISIBLE after each update.
        if ((dirtyFlags & 0xa2L) != 0) {

            this.answerContainer.setVisibility(answerContainerAndroidVisibilityTempAnswerContainerAndroidVisibility);
            this.resultContainer.setVisibility(resultContainerAndroidVisibilityTempAnswerContainerAndroidVisibility);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, viewModelThirdCharGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment.onLifeCheck()
        boolean fragmentJavaLangObjectNull = false;
        // fragment.exitPage()
        boolean fragmentJavaLangObjectNull1 = false;
        // fragment
        com.garrilix.tool_cyllk.fragment.ToolAnswerFragment fragment = mFragment;



        // Trace of each id: closeImage (id 2) calls onTipsClicked; backgroundImage (1) and
        // answerImage (3) both call exitPage; hintImage (4) calls onLifeCheck. A null fragment or
        // an id with no case does nothing.
        switch(sourceId) {
            case 3: {
                // fragment != null
                fragmentJavaLangObjectNull1 = (fragment) != (null);
                if (fragmentJavaLangObjectNull1) {

                    fragment.exitPage();
                }
                break;
            }
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.exitPage();
                }
                break;
            }
            case 4: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onLifeCheck();
                }
                break;
            }
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull1 = (fragment) != (null);
                if (fragmentJavaLangObjectNull1) {

                    fragment.onTipsClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.collected
        flag 2 (0x4L): viewModel.secondChar
        flag 3 (0x8L): viewModel.fourthChar
        flag 4 (0x10L): viewModel.thirdChar
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): fragment
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.collected is false
        flag 9 (0x200L): viewModel.collected is true
        flag 10 (0x400L): viewModel.collected is false
        flag 11 (0x800L): viewModel.collected is true
    flag mapping end*/
}
